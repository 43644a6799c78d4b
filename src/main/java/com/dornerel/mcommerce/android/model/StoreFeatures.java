/*
 * Holds the two feature flags Gson reads from a store's storeFeatures object, bound to the keys
 * isErumStore and isMFC.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

public class StoreFeatures {

	@SerializedName("isErumStore")
	private boolean erumStore;
	@SerializedName("isMFC")
	private boolean isMFC;

	/**
	 * Gson runs this constructor, so erumStore starts false before any key is read.
	 */
	public StoreFeatures() {
		this.erumStore = false;
	}
	
    public void setIsErumStore(boolean erumStore) {
        this.erumStore = erumStore;
    }
    
    public boolean isErumStore() {
        return erumStore;
    }
    
    public boolean isMFC() {
		return isMFC;
	}

	public void setMFC(boolean isMFC) {
		this.isMFC = isMFC;
	}
}
