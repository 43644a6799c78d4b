package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents subscription details for a customer.
 */
public class SubscriptionDetails {
	/**
	 * Value of Subscription code representing WEEKLY ad.
	 */
	public static final String WEEKLY = "EmailSave";
	
	/**
	 * Value of Subscription code representing J4U ad.
	 */
	public static final String J4U = "J4U";
	
	/**
	 * Value of Subscription code representing Recalls.
	 */
	public static final String RECALLS = "ProdRecall";
	
	/**
	 * Value of Subscription code representing DELIVERY.
	 */
	public static final String DELIVERY = "GroceryDel";
	/**
	 * Value of Subscription status code representing Subscribed.
	 */
	public static final String SUBSCRIBED = "S";
	/**
	 * Value of Subscription status code representing Unsubscribed.
	 */
	public static final String UNSUBSCRIBED = "U";
	/**
	 * Expected to hold one of the code constants above, such as WEEKLY or J4U; nothing here
	 * enforces it, so any string is accepted.
	 */
	@SerializedName("subscriptionCode")
	private String subscriptionCode;
	/**
	 * Expected to hold SUBSCRIBED or UNSUBSCRIBED; compare with equals against those constants,
	 * since the value may also be null.
	 */
	@SerializedName("subscriptionStatusCode")
	private String subscriptionStatusCode;

	
    public void setSubscriptionCode(String subscriptionCode) {
        this.subscriptionCode = subscriptionCode;
    }
    
    /**
	 * Gets subscription code.
	 * 
	 * @return the subscriptionCode
	 */
    public String getSubscriptionCode() {
        return subscriptionCode;
    }
    
    public void setSubscriptionStatusCode(String subscriptionStatusCode) {
        this.subscriptionStatusCode = subscriptionStatusCode;
    }
    
    /**
	 * Gets subscription status code - whether the subscription is subscribed or 
	 * unsubscribed.
	 * 
	 * @return the subscriptionStatusCode
	 */
    public String getSubscriptionStatusCode() {
        return subscriptionStatusCode;
    }
}
