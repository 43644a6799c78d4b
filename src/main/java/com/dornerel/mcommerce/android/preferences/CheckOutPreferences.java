/*
 * Keeps checkout data in a private SharedPreferences file, one getter and setter pair per key:
 * delivery and payment info URLs, delivery date and time, order-edit info, checkout cookies and a
 * minimum basket value. Setters write with apply(). Getters return null for missing strings and
 * for the cookie set, and MINIMUM_AMOUNT for the basket value.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.mcommerce.android.util.Settings;

import java.util.Set;

public class CheckOutPreferences
{
    private static final String PREFERENCE_CHECKOUT = "paymentInfourl" ;
    private static final String TAG = "CheckOutPreferences";
    private static final String CHECKOUT_COOKIES= "checkoutcookies";
    private static final String DELIVERY_INFO_URL = "deliveryInfoUrl";
    private static final String PAYMENT_INFO_URL = "paymentInfourl";
    private static final String DELIVERY_DATE_AND_TIME = "deliverydatetime";
    private static final String MINIMUM_BASKET_VALUE="minimumbasket";
    /**
     * Default returned by getCartMinimumBasketValue until a value is stored.
     */
    public static final int MINIMUM_AMOUNT=30;
    public static final int MINIMUM_FREE_DELIVERY_AMOUNT=150;
    private static final String ORDER_EDIT_INFO="orderEdit";
    private SharedPreferences settings;
    /**
     * The file name passed is PAYMENT_INFO_URL, which holds the same text as PREFERENCE_CHECKOUT,
     * so the file and the payment URL key share one name. A null context falls back to the
     * application context.
     */
    public CheckOutPreferences(Context context){

        if (context == null)
        {
            context = Settings.GetSingltone().getAppContext();
        };

        this.settings = context.getSharedPreferences( PAYMENT_INFO_URL, 0);

    }

    public String getDeliveryInfoUrl()
    {
        return settings.getString( DELIVERY_INFO_URL,  null);
    }

    public void setDeliveryInfoUrl( String url)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( DELIVERY_INFO_URL , url );
        editor.apply();

    }

    public String getpaymentInfourl()
    {
        return settings.getString( PAYMENT_INFO_URL,  null);
    }

    public void setpaymentInfourl( String url)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( PAYMENT_INFO_URL , url );
        editor.apply();

    }

    public String getOrderEditInfo()
    {
        return settings.getString( ORDER_EDIT_INFO,  null);
    }

    public void setOrderEditInfo( String orderId)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( ORDER_EDIT_INFO , orderId );
        editor.apply();

    }

    /**
     * Returns null when no cookies were stored. Under the SharedPreferences contract the returned
     * set must not be modified, so copy it before making changes.
     */
    public Set<String>getCheckoutCookies()
    {
        return settings.getStringSet( CHECKOUT_COOKIES, null);
    }

    public void setCheckoutCookies(Set<String> cookie)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet( CHECKOUT_COOKIES, cookie );
        editor.apply();

    }

    /**
     * Removes every key, so afterwards the URLs and cookies read null and the basket value reads
     * MINIMUM_AMOUNT.
     */
    public void clear()  {
        settings.edit().clear().apply();
    }

    public String getDeliveryDateAndTime()
    {
        return settings.getString(DELIVERY_DATE_AND_TIME,  null);
    }

    public void setDeliveryDateAndTime(String url)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( DELIVERY_DATE_AND_TIME , url );
        editor.apply();
    }

    /**
     * Example: before any call to setCartMinimumBasketValue this returns 30.
     */
    public int getCartMinimumBasketValue() {
        return settings.getInt(MINIMUM_BASKET_VALUE,MINIMUM_AMOUNT);
    }
    public void setCartMinimumBasketValue(int minimumvalue){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(MINIMUM_BASKET_VALUE , minimumvalue );
        editor.apply();
    }
}
