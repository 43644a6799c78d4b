/*
 * Holds one store's record as Gson reads it from JSON: each field is bound to the key named in its
 * @SerializedName, and the time zone, store features and pickup feature are filled from nested
 * objects under their keys. The public no-argument constructor lets Gson build an instance before
 * it sets fields, and callers then read or change values through the accessors. A key missing from
 * the JSON leaves its field at the Java default, so strings and nested objects stay null, booleans
 * false and storeId 0.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

public class Store {

	/**
	 * The JSON keys for the two address lines start with a capital letter, unlike the field names,
	 * so input must spell them exactly AdrsLine1 and AdrsLine2 or these fields stay null.
	 */
	@SerializedName("AdrsLine1")
	private String adrsLine1;
	@SerializedName("AdrsLine2")
	private String adrsLine2;
	@SerializedName("city")
	private String city;
	@SerializedName("phone")
	private String phone;
	/**
	 * This TimeZone is the model class from this package, not java.util.TimeZone, since no import
	 * names another.
	 */
	@SerializedName("timeZone")
	private TimeZone timeZone;
	@SerializedName("storeName")
	private String storeName;
	@SerializedName("state")
	private String state;
	@SerializedName("isActive")
	private boolean isActive;
	@SerializedName("zipCode")
	private String zipCode;
	@SerializedName("sellsAlcohol")
	private boolean sellsAlcohol;
	@SerializedName("storeFeatures")
	private StoreFeatures storeFeatures;
	@SerializedName("pickupFeature")
	private PickUpFeature pickupFeature;
	@SerializedName("is3PLStore")
	private boolean is3PLStore;	
	@SerializedName("isPickupStore")
	private boolean isPickupStore;
	@SerializedName("isHybridStore")
	private boolean isHybridStore;
	@SerializedName("isPremiumStore")
	private boolean isPremiumStore;
	@SerializedName("storeId")
	private int storeId;
	@SerializedName("banner")
	private String banner;
	
	public Store() {
	}

	public void setAdrsLine1(String adrsLine1) {
        this.adrsLine1 = adrsLine1;
    }
    
    public String getAdrsLine1() {
        return adrsLine1;
    }
    
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
    
    public String getZipCode() {
        return zipCode;
    }

    public void setAdrsLine2(String adrsLine2) {
        this.adrsLine2 = adrsLine2;
    }
    
    public String getAdrsLine2() {
        return adrsLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }
    
    public String getCity() {
        return city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public String getPhone() {
        return phone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
    
    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    
    public String getStoreName() {
        return storeName;
    }

    public void setState(String state) {
        this.state = state;
    }
    
    public String getState() {
        return state;
    }

    /**
     * Despite its name, this setter and getErumData below replace and return the whole nested
     * StoreFeatures object read from the storeFeatures key.
     */
    public void setErumData(StoreFeatures storeFeatures) {
        this.storeFeatures = storeFeatures;
    }
    
    public StoreFeatures getErumData() {
        return storeFeatures;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }
    
    /**
     * Returns false when the isActive key was absent from the JSON.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setSellsAlcohol(boolean sellsAlcohol) {
        this.sellsAlcohol = sellsAlcohol;
    }
    
    public boolean isSellsAlcohol() {
        return sellsAlcohol;
    }
    
    public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
	
	public int getStoreId() {
		return storeId;
	}
	
	public boolean isPremiumStore() {
		return isPremiumStore;
	}
	
	public void setPremiumStore(boolean isPremiumStore) {
		this.isPremiumStore = isPremiumStore;
	}

	public boolean isHybridStore() {
		return isHybridStore;
	}

	public void setHybridStore(boolean isHybridStore) {
		this.isHybridStore = isHybridStore;
	}

	/**
	 * The class has no setter for this flag, so its value comes from Gson filling the field from
	 * the is3PLStore key.
	 */
	public boolean is3PLStore() {
		return is3PLStore;
	}
	
	/**
	 * @return the banner
	 */
	public String getBanner() {
		return banner;
	}

	/**
	 * @param banner the banner to set
	 */
	public void setBanner(String banner) {
		this.banner = banner;
	}

	public boolean isPickupStore() {
		return isPickupStore;
	}

	public void setPickupStore(boolean isPickupStore) {
		this.isPickupStore = isPickupStore;
	}

	public PickUpFeature getPickupFeature() {
		return pickupFeature;
	}

	public void setPickupFeature(PickUpFeature pickupFeature) {
		this.pickupFeature = pickupFeature;
	}
}
