/*
 * Keeps the user's name, address, contact, card and store details as key-value pairs in one
 * private SharedPreferences file, with a getter and setter for each key. Setters write through
 * Editor.apply(), which updates the in-memory values at once and saves to disk in the background,
 * so a getter called right after a setter sees the new value. Most missing string keys read as
 * null, but the store ID and user type read as an empty string. Booleans read false and the order
 * count reads 0. getCustomerStatusBasedOnOrders derives a label from the stored order count.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.Set;

public class UserPreferences {
    /**
     * This is the name of the preferences file itself, not a key inside it. Changing it would
     * leave every value saved under the old name unreachable.
     */
    private static final String PREFERENCE_LOGGEDOUT = "loggedout";
    private static final String AGGREGATE_ID = "aggregateId";
    private static final String SECURITY_QUESTION = "securityanswer";
    private static final String IS_REGISTERED = "is_registered";
    private static final String FIRST_NAME = "fname";
    private static final String LAST_NAME = "lname";
    private static final String CLUB_CARD = "clubcard";
    private static final String COREMA_CLUB_CARD = "coremaclubcard";
    private static final String ADDRESS1 = "address1";
    private static final String ADDRESS2 = "address2";
    private static final String CITY = "city";
    private static final String STATE = "state";
    private static final String EMAIL = "email";
    private static final String PHONE_NO = "phoneno";
    private static final String STORE_ID = "storeid";
    private static final String DELIVERY_STORE_ID = "deliverystoreid";
    /**
     * Key for a string set, read and written with getStringSet and putStringSet rather than as a
     * single string.
     */
    private static final String STORE_IDS = "storeids";
    private static final String GUID = "guid";
    private static final String HHID = "hhid";
    private static final String TITLE = "title";
    private static final String POSTAL_CODE = "postalcode";
    private static final String PRIMARY_PHONE_NO = "primary_phone_no";
    private static final String POPULAR_ITEMS_ID = "popular_items_id";
    private static final String CATALOG_STORE_ID = "catalog_store_id";
    private static final String TEMPORARY_ZIP = "temp_zip";
    private static final String ACCOUNT_BRAND = "brand";
    private static final String BOXTOP_OPT_IN_FLAG = "UserBoxTopOfferOptInFlag";
    private static final String ORDER_COUNT = "orderCount";
    private static final String USER_TYPE = "userType";
    private static final String TAG = "UserPreferences";

    /**
     * Opened once in the constructor and shared by every accessor, so all reads and writes go
     * through this one file.
     */
    private SharedPreferences settings;

    /**
     * Constructor.
     *
     * @param context - Context
     */
    public UserPreferences(Context context) {
        // A null context falls back to the one from Settings. Code without a Context can still
        // build this object and reach the same file.
        if (context == null) {
            context = Settings.GetSingltone().getAppContext();
        }
        settings = context.getSharedPreferences(PREFERENCE_LOGGEDOUT, Context.MODE_PRIVATE);
    }

    public String getAggregateId() {
        // Returns null when no ID has been saved, so callers must null-check before using it.
        return settings.getString(AGGREGATE_ID, null);
    }

    public void setAggregateId(String id) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(AGGREGATE_ID, id);
        editor.apply();
    }

    public String getTemporaryZip() {
        return settings.getString(TEMPORARY_ZIP, null);
    }

    public void setTemporaryZip(String zip) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(TEMPORARY_ZIP, zip);
        editor.apply();
    }

    public boolean getIsRegistered() {
        // Defaults to false, so a fresh install or a cleared file reads as not registered.
        return settings.getBoolean(IS_REGISTERED, false);
    }

    public void setIsRegistered(boolean isRegistered) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(IS_REGISTERED, isRegistered);
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in this file, including the store choices and the order count. After
        // clear(), getStoreId returns an empty string, getOrderCount returns 0 and
        // getCustomerStatusBasedOnOrders gives the new-customer text.
        editor.clear().apply();
    }

    public String getAddress1() {
        return settings.getString(ADDRESS1, null);
    }

    public void setAddress1(String address) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(ADDRESS1, address);
        editor.apply();
    }

    public String getAddress2() {
        return settings.getString(ADDRESS2, null);
    }

    public void setAddress2(String address) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(ADDRESS2, address);
        editor.apply();
    }

    public String getCity() {
        return settings.getString(CITY, null);
    }

    public void setCity(String city) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CITY, city);
        editor.apply();
    }

    /**
     * Writes the same key that getClubCard reads, so these two methods form a pair despite their
     * different names.
     */
    public void setSafeWayCard(String swayCard) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CLUB_CARD, swayCard);
        editor.apply();
    }

    public String getClubCard() {
        return settings.getString(CLUB_CARD, null);
    }

    /**
     * Kept under its own key, separate from the club card value that getClubCard reads.
     */
    public String getCoremaClubCardNumber() {
        return settings.getString(COREMA_CLUB_CARD, null);
    }

    public void setCoremaClubCardNumber(String coremaClubCardNumber) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(COREMA_CLUB_CARD, coremaClubCardNumber);
        editor.apply();
    }

    public String getEmail() {
        return settings.getString(EMAIL, null);
    }

    public void setEmail(String email) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(EMAIL, email);
        editor.apply();
    }

    public String getFirstName() {
        return settings.getString(FIRST_NAME, null);
    }

    public void setFirstName(String fname) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(FIRST_NAME, fname);
        editor.apply();
    }

    public String getSafeCustGuID() {
        return settings.getString(GUID, null);
    }

    public void setSafeCustGuID(String guID) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(GUID, guID);
        editor.apply();
    }

    public void setHhid(String hhid) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(HHID, hhid);
        editor.apply();
    }

    /**
     * Reads the value stored by setHhid, or null when none was saved.
     */
    public String getHHID() {
        return settings.getString(HHID, null);
    }


    public void setUserBoxTopOfferOptInFlag(boolean userBoxTopOfferOptInFlag) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(BOXTOP_OPT_IN_FLAG, userBoxTopOfferOptInFlag);
        editor.apply();
    }

    public boolean isUserBoxTopOfferOptInFlag() {
        // Defaults to false when the flag was never stored.
        return settings.getBoolean(BOXTOP_OPT_IN_FLAG, false);
    }

    public String getLastName() {
        return settings.getString(LAST_NAME, null);
    }

    public void setLastName(String lname) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(LAST_NAME, lname);
        editor.apply();
    }

    public String getPhoneNumber() {
        return settings.getString(PHONE_NO, null);
    }

    public void setPhoneNumber(String phoneno) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PHONE_NO, phoneno);
        editor.apply();
    }

    public String getState() {
        return settings.getString(STATE, null);
    }

    public void setState(String state) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(STATE, state);
        editor.apply();
    }

    public String getStoreId() {
        // Unlike most string getters here, the default is an empty string, so a missing store ID
        // reads as an empty string rather than null.
        return settings.getString(STORE_ID, "");
    }

    public void setStoreId(String storeid) {
        // Logs each saved store ID at verbose level under this class's TAG before the edit is
        // applied.
        LogAdapter.verbose(TAG, "Store ID saved: " + storeid, true);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(STORE_ID, storeid);
        editor.apply();
    }

    public String getDeliveryStoreId() {
        // Stored separately from the store ID above, and it defaults to null, not an empty string.
        return settings.getString(DELIVERY_STORE_ID, null);
    }

    public void setDeliveryStoreId(String deliveryStoreID) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DELIVERY_STORE_ID, deliveryStoreID);
        editor.apply();
    }

    public Set<String> getStores() {
        // Returns null when no set is stored. Under the SharedPreferences contract the returned
        // set must not be modified in place, so copy it before changing it.
        return settings.getStringSet(STORE_IDS, null);
    }

    public void setStores(Set<String> storeIds) {
        SharedPreferences.Editor editor = settings.edit();
        // The stored set replaces the previous one as a whole. To add one ID, read the set, copy
        // it, add the ID and save the copy.
        editor.putStringSet(STORE_IDS, storeIds);
        editor.apply();
    }

    public String getTitle() {
        return settings.getString(TITLE, null);
    }

    public void setTitle(String title) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(TITLE, title);
        editor.apply();
    }

    public String getPostalCode() {
        return settings.getString(POSTAL_CODE, null);
    }

    public void setPostalCode(String postalcode) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(POSTAL_CODE, postalcode);
        editor.apply();
    }

    public String getAccountBrand() {
        return settings.getString(ACCOUNT_BRAND, null);
    }

    public void setAccountBrand(String accountBrand) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(ACCOUNT_BRAND, accountBrand);
        editor.apply();
    }

    public int getOrderCount() {
        // Defaults to 0 when unset, which getCustomerStatusBasedOnOrders treats as a new customer.
        return settings.getInt(ORDER_COUNT, 0);
    }

    public void setOrderCount(int orderCount) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(ORDER_COUNT, orderCount);
        editor.apply();
    }

    public String getCustomerStatusBasedOnOrders() {
        String customerStatus;
        // Any count above zero, for example 3, gives the returning-customer string. A count of 0,
        // a missing value or a negative count gives the new-customer string.
        if (getOrderCount() > 0){
            // The text is resolved through the context from Settings rather than the context
            // passed to the constructor.
            customerStatus =  Settings.GetSingltone().getAppContext().getString(R.string.returning_customer);
        } else {
            customerStatus = Settings.GetSingltone().getAppContext().getString(R.string.new_customer);
        }
        return customerStatus;
    }

    public String getUserType() {
        return settings.getString(USER_TYPE, "");
    }

    public void setUserType(String userType) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(USER_TYPE, userType);
        editor.apply();
    }
}
