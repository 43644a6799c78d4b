/*
 * Persists the current cart's state in a private SharedPreferences file named by PREFERENCE_CART,
 * with one key per value and a fixed default for each key that was never written. Each setter
 * opens its own editor and calls apply(), so later reads see the new value at once while the disk
 * write happens in the background. A counter and a timestamp work together as a rolling count of
 * updates that restarts after 30 minutes without one. clear() wipes every key in the file at once.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.mcommerce.android.util.Settings;

public class CartPreferences
{
    private static final String PREFERENCE_CART = "cartpreferences";
    private static final String CART_ID = "cartId";
    private static final String STORE_ID = "storeid";
    private static final String IS_MFC = "isMFC";
    private static final String STORE_TYPE = "storetype";
    private static final String STATUS = "status";
    private static final String SERVICE_TYPE = "serviceType";
    private static final String CREATE_DATE = "createDate";
    private static final String UPDATE_DATE = "updateDate";
    private static final String CART_HAS_OOS_ITEM = "isCartHasOOSItem";
    private static final String REMOVED_ITEM_POSITION = "removedItemPosition";
    private static final String CART_SOURCE = "cartSource";
    private static final String IS_GLOBAL_SUB_CHECKED = "isGlobalSubEnabled";
    private static final String IS_ERUMS_ENABLED = "iserumenabled";
    private static final String IS_ERUMS_CHECKOUT_ENABLED = "iserumcheckoutenabled";
    /**
     * Window used by setTopProductsSequentialCounter: 30 * 60 * 1000 = 1,800,000 ms. An update
     * within this span of the last one continues the count, and a later one restarts it.
     */
    private static final int COUNTER_MAX_WAIT_TIME = 30 * 60 * 1000; // 1 minute = 60 sec = 60 * 1000 mil-sec. So 30 min = 60 * 30 * 1000 milli-secs
    private static final String CART_UPDATE_COUNTER = "cartUpdateCounter";
    private static final String LAST_UPDATED_ITEM_IN_CART = "lastUpdatedTimeStamp";
    private static final String CART_ITEMS_COUNT = "cartItemsCount";
    /**
     * Backing store for every accessor. SharedPreferences objects with the same name are shared
     * within a process, so values written through one instance are seen by every other instance.
     */
    private SharedPreferences settings;

    /**
     * Falls back to the application context held by Settings when given null, so code without an
     * Activity can still build one. Mode 0 is Context.MODE_PRIVATE.
     */
    public CartPreferences(Context context)
    {
        if (context == null)
        {
            context = Settings.GetSingltone().getAppContext();
        }
        ;
        this.settings = context.getSharedPreferences(PREFERENCE_CART, 0);
    }

    /**
     * Returns 0 when no position was stored, which cannot be told apart from a stored position of
     * 0.
     */
    public int getRemovedItemPosition()
    {
        return settings.getInt(REMOVED_ITEM_POSITION, 0);
    }

    public void setRemovedItemPosition(int newPosition)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(REMOVED_ITEM_POSITION, newPosition);
        editor.apply();
    }
    public boolean getIsGlobalSubChecked()
    {
        return settings.getBoolean(IS_GLOBAL_SUB_CHECKED, false);
    }

    public void setIsGlobalSubChecked(Boolean selectedstate)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_GLOBAL_SUB_CHECKED, selectedstate);
        editor.apply();
    }

    public String getStoreId()
    {
        return settings.getString(STORE_ID, null);
    }

    /**
     * Passing null to putString is treated as removing the key, so setStoreId(null) makes
     * getStoreId return its null default again.
     */
    public void setStoreId(String storeId)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(STORE_ID, storeId);
        editor.apply();
    }

    public String getCartSource()
    {
        return settings.getString(CART_SOURCE, null);
    }

    public void setCartSource(String cartSource)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CART_SOURCE, cartSource);
        editor.apply();
    }

    /**
     * -1 marks "no cart". It is returned when the key is absent and is also the value clearCartId
     * writes.
     */
    public int getCartId()
    {
        return settings.getInt(CART_ID, -1);
    }
    public void setCartItemsCount(int cartCount)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(CART_ITEMS_COUNT, cartCount);
        editor.apply();
    }
    public int getCartItemsCount()
    {
        return settings.getInt(CART_ITEMS_COUNT, 0);
    }

    public void setCartId(int cartId)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(CART_ID, cartId);
        editor.apply();
    }

    /**
     * Writes the -1 sentinel instead of removing the key, so getCartId reads the same either way.
     * Every other cart key is left untouched.
     */
    public void clearCartId()
    {
        setCartId(-1);
    }

    public void setIsMFC(boolean ismfc)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_MFC, ismfc);
        editor.apply();
    }

    public boolean getIsMFC()
    {
        return settings.getBoolean(IS_MFC, false);
    }

    public void setStoreType(int storeType)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(STORE_TYPE, storeType);
        editor.apply();
    }

    /**
     * -1 when no store type was stored.
     */
    public int getStoreType()
    {
        return settings.getInt(STORE_TYPE, -1);
    }

    public String getStatus() {
        return settings.getString(STATUS, null);
    }

    public void setStatus(String status) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(STATUS, status);
        editor.apply();
    }

    public String getServiceType() {
        return settings.getString(SERVICE_TYPE, null);
    }

    public void setServiceType(String serviceType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SERVICE_TYPE, serviceType);
        editor.apply();
    }

    public String getCreateDate() {
        return settings.getString(CREATE_DATE, null);
    }

    public void setCreateDate(String createDate) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CREATE_DATE, createDate);
        editor.apply();
    }

    public String getUpdateDate() {
        return settings.getString(UPDATE_DATE, null);
    }

    public void setUpdateDate(String updateDate) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(UPDATE_DATE, updateDate);
        editor.apply();
    }

    /**
     * Count of updates in the current 30-minute run. It is 0 before the first call to
     * setTopProductsSequentialCounter and after clear().
     */
    public Integer getTopProductsSequentialCounter(){
        return settings.getInt(CART_UPDATE_COUNTER, 0);
    }

    /**
     * Adds one to the run count if the last stamped update was at most COUNTER_MAX_WAIT_TIME ago,
     * otherwise restarts at 1, then stamps the current time. Example: last stamp 10 minutes ago
     * with count 3 gives 4, while a stamp 40 minutes ago gives 1. With no stamp stored the
     * timestamp reads 0, so elapsed time is the whole epoch offset and the count starts at 1.
     */
    public void setTopProductsSequentialCounter(){
        int previousCount = 0;
        Long elapsedTime = System.currentTimeMillis() - getUpdatedTopProductsTimeStamp();
        if( elapsedTime <= COUNTER_MAX_WAIT_TIME) {
            previousCount = getTopProductsSequentialCounter();
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(CART_UPDATE_COUNTER, previousCount + 1);
        editor.apply();

        // Must come after the counter write. Stamping first would make the elapsed time near zero,
        // so every call would continue the run.
        updateTopProductsTimeStamp();
    }

    /**
     * Epoch milliseconds of the last counted update, or 0 if none was stamped.
     */
    public Long getUpdatedTopProductsTimeStamp(){
        return settings.getLong(LAST_UPDATED_ITEM_IN_CART, 0);
    }

    /**
     * Public, so a caller can move the window start without changing the count.
     */
    public void updateTopProductsTimeStamp(){
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(LAST_UPDATED_ITEM_IN_CART, System.currentTimeMillis());
        editor.apply();
    }

    public void setCartHasOOSItem(boolean isOutOfStock)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(CART_HAS_OOS_ITEM, isOutOfStock);
        editor.apply();
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isCartHasOOSItem()
    {
        return settings.getBoolean(CART_HAS_OOS_ITEM, false);
    }

    /**
     * Removes every key in this file, including the cart id, counter and timestamp. Afterwards
     * getCartId returns -1 and the next counted update starts at 1.
     */
    public void clear()
    {
        settings.edit().clear().apply();
    }
}
