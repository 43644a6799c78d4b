/*
 * Serializable order summary that converts to and from a JSON string with org.json. toJson and
 * fromJson use the same key names, so renaming a key in one must be matched in the other. The
 * store id key comes from EcommDBConstants rather than a literal. Both conversions log and return
 * null on failure instead of throwing.
 */
package com.dornerel.mcommerce.android.model;

import android.text.TextUtils;
import android.util.Log;

import com.dornerel.mcommerce.android.db.EcommDBConstants;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderObject implements Serializable {

    /**
     * The restriction flag is an int, used as 0 or 1 by the JSON conversions below.
     */
    public int isOrderRestricted() {
        return isOrderRestricted;
    }

    public void setOrderRestricted(int isOrderRestriced) {
        this.isOrderRestricted = isOrderRestriced;
    }

	private static String TAG = "OrderObject";
	private int orderNumber;
	private String date;
	private String address;
	private double price;
	private String storeId;
    private int isOrderRestricted;
	private String serviceType;
	private String deliveryType;
	public static String DATE_FORMAT = "EEE MM/dd";
	
	public int getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(int orderNumber) {
		this.orderNumber = orderNumber;
	}
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	/**
	 * Returns the stored date string whatever the boolean argument is.
	 */
	public String getDate(boolean today) {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}

	public String getStoreId() {
		return storeId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("number", getOrderNumber());
			json.put("address", getAddress());
			// The key is the store id column name, so the JSON key matches that constant.
			json.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_STORE_ID(), getStoreId());
			json.put("price", getPrice());
			json.put("date", getDate(true));
            // Written as the int 0 or 1; fromJson reads a 1 back as restricted.
            json.put("hasRestrictedItems", isOrderRestricted());
			json.put("serviceType",serviceType);
			json.put("deliveryType",deliveryType);
			// toString(2) pretty-prints with a two-space indent.
			return json.toString(2);
		} catch (JSONException e) {
			Log.e(TAG, "Unable to serialize order object to JSON", e);
			return null;
		}
	}
	
	public static OrderObject fromJson(String jsonString) {
		// A string made only of digits, such as "12345", gives null without any attempt to parse
		// it.
		if (TextUtils.isDigitsOnly(jsonString))
			return null;
		
		try {
			JSONObject json = new JSONObject(jsonString);
			OrderObject orderObject = new OrderObject();
			// The opt getters return defaults for missing keys: 0 for the order number, an empty
			// string for address, store id and date, and NaN for price.
			orderObject.setOrderNumber(json.optInt("number"));
			orderObject.setAddress(json.optString("address"));
			orderObject.setStoreId(json.optString(EcommDBConstants.INSTANCE.getCOLUMN_NAME_STORE_ID()));
			orderObject.setPrice(json.optDouble("price"));
			orderObject.setDate(json.optString("date"));
            // A case-insensitive "true" or the number 1 sets the flag; any other value or a missing
            // key gives 0.
            orderObject.setOrderRestricted(json.optString("hasRestrictedItems", "false").equalsIgnoreCase("true") || json.optInt("hasRestrictedItems", 0) == 1 ? 1 : 0);
			// serviceType and deliveryType default to an empty string when their keys are absent.
			orderObject.setServiceType(json.optString("serviceType",""));
			orderObject.setDeliveryType(json.optString("deliveryType",""));
			return orderObject;
		} catch (Exception e) {
			Log.e(TAG, "Unable to parse OrderObject style string " + jsonString, e);
			return null;
		}
	}
	

}
