/*
 * Holds a store's time zone as Gson reads it: an abbreviation string and a daylight-saving flag,
 * each bound to its JSON key.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

public class TimeZone {

	/**
	 * The key is capitalised as IgnoreDST; if it is absent, the flag stays false.
	 */
	@SerializedName("IgnoreDST")
	private boolean ignoreDST;
	@SerializedName("timeZoneAbbreviation") 
	private String timeZoneAbbreviation;

	public TimeZone() {
	}

    public void setTimeZoneAbbreviation(String timeZoneAbbreviation) {
        this.timeZoneAbbreviation = timeZoneAbbreviation;
    }
    
    public String getTimeZoneAbbreviation() {
        return timeZoneAbbreviation;
    }

    public void setIgnoreDST(boolean ignoreDST) {
        this.ignoreDST = ignoreDST;
    }
    
    public boolean isIgnoreDST() {
        return ignoreDST;
    }

}
