/*
 * Stores the customer's delivery and pickup choices in a private SharedPreferences file. These
 * include home and pickup addresses and ZIP codes, the chosen slot and its type, flags about the
 * store and cart, slot start, end and expiry times, and banner data for delivery stores. Most
 * values are plain strings, ints or booleans written with apply(). The three slot times pass
 * through one date formatter as text, and the banner response is stored as Gson JSON. String
 * getters default either to an empty string or to null depending on the key, so callers must check
 * for the right form; clear() removes everything.
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornerel.mcommerce.android.model.order.BannerDeliveryStoresResponse;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeliveryTypePreferences
{
    /**
     * Changing this file name or any key text below leaves values saved under the old text
     * unreachable.
     */
    private static final String PREFERENCE_DELIVERY = "deliverypreferences";
    private static final String DELIVERY_HOME_ADDRESS = "deliveryhomeaddress";
    private static final String DELIVERY_HOME_ADDRESS_TYPE = "deliveryhomeaddresstype";
    private static final String FILTERED_DELIVERY_ZIP = "filtereddeliveryzip";
    private static final String IS_DELIVERY_ZIP_FILTERED = "isdeliveryzipfiltered";
    private static final String IS_CART_RESTRICTED = "iscartrestricted";
    private static final String TAG = "DeliveryTypePreferences";
    private static final String ATTENDED_SELECTION_TYPE = "unattendedselectionlocal";
    private static final String SLOT_ID = "slotid";
    private static final String SLOT_TYPE_ID = "slotTypeId";
    private static final String IS_DELIVERY_SLOT_SELECTED = "isdeliveryslotselected";
    private static final String DELIVERY_SLOT_TYPE = "deliveryslottype";
    private static final String CUSTOMER_DELIVERY_TYPE = "deliverytype";
    private static final String SELECTED_WINDOW = "selectedwindow";
    private static final String DRIVE_UP_AND_GO_ADDRESS = "driveupandgoaddress";
    private static final String SHOW_DRIVE_UP_AND_GO_FRAGMENT = "showdriveupandgofragment";
    private static final String SELECTED_START_DT_TIME = "deliveryslotstart";
    private static final String SELECTED_END_DT_TIME = "deliveryslotend";
    private static final String SELECTED_EXPIRE_DT_TIME = "deliveryslotexpire";
    private static final String IS_DELIVERY_TYPE_WUG = "isdeliverytypewug";
    private static final String WUG_TYPE = "wugtype";
    /**
     * Shared by all accessors, and by every other instance opened on the same file name within the
     * process.
     */
    private SharedPreferences settings;
    private static final String HOME_ADDRESS_ZIP_CODE = "homeAddressZipCode";
    private static final String SELECTED_DUG_STORE_NUMBER="selecteddugstorenumber";
    private static final String SELECTED_DUG_STORE_ZIP="selecteddugstorezip";
    /**
     * Formats and parses the slot start, end and expiry times. The pattern has no fraction of a
     * second and no zone, so times are written and read in the device's default time zone and
     * milliseconds are dropped: a Date with 750 ms comes back with 0 ms.
     */
    private SimpleDateFormat servicedf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static final String STORE_HAS_ONLY_DUG="storehasonlydug";
    public static final String UNATTENDED = "Unattended";
    public static final String ATTENDED = "Attended";
    public static final String DRIVE_UP_AND_GO = "DriveUpAndGo";
    public static final String DRIVE_UP = "DriveUp";
    public static final String DELIVERY = "Delivery";
    public static final String NONE = "None";
    /**
     * DUG and DRIVE_UP_AND_GO_SEL_SLOT hold the same text, while DUG_TYPE is lower case.
     * String.equals is case-sensitive, so DUG_TYPE does not match the other two.
     */
    public static final String DUG = "DUG";
    public static final String DRIVE_UP_AND_GO_SEL_SLOT = "DUG";
    public static final String DUG_TYPE = "dug";

    /**
     * A null context falls back to the application context from Settings. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public DeliveryTypePreferences(Context context){

        if (context == null)
        {
            context = Settings.GetSingltone().getAppContext();
        };

        this.settings = context.getSharedPreferences( PREFERENCE_DELIVERY, 0);

    }

    public void setDeliveryHomeAddress(String address)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( DELIVERY_HOME_ADDRESS, address );
        editor.apply();

    }

    public void setDeliveryHomeAddressType(String addressType)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( DELIVERY_HOME_ADDRESS_TYPE, addressType );
        editor.apply();

    }

    public void setHomeAddressZipCode(String zipCode){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( HOME_ADDRESS_ZIP_CODE, zipCode );
        editor.apply();
    }

    /**
     * Returns an empty string, not null, when no ZIP is stored. The home address, DUG store number
     * and ZIP, filtered ZIP and slot id getters default the same way.
     */
    public String getHomeAddressZipCode(){
        return settings.getString( HOME_ADDRESS_ZIP_CODE,  "" );
    }

    public String getDeliveryHomeAddress()
    {
        return settings.getString( DELIVERY_HOME_ADDRESS,  "" );
    }

    /**
     * Unlike getDeliveryHomeAddress, this getter defaults to null.
     */
    public String getDeliveryHomeAddressType()
    {
        return settings.getString( DELIVERY_HOME_ADDRESS_TYPE,  null );
    }
    public String getSelectedDugStoreNumber()
    {
        return settings.getString( SELECTED_DUG_STORE_NUMBER,  "" );
    }

    public void setSelectedDugStoreNumber(String storeNumber)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( SELECTED_DUG_STORE_NUMBER, storeNumber );
        editor.apply();
    }

    public String getSelectedDugStoreZip()
    {
        return settings.getString( SELECTED_DUG_STORE_ZIP,  "" );
    }
    public void setSelectedDugStoreZip(String storeZip)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( SELECTED_DUG_STORE_ZIP, storeZip );
        editor.apply();
    }
    public boolean isDeliveryZipFiltered()
    {
        return settings.getBoolean( IS_DELIVERY_ZIP_FILTERED,  false );
    }

    public void setDeliveryZipFiltered(boolean setFiltered)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean( IS_DELIVERY_ZIP_FILTERED, setFiltered );
        editor.apply();
    }

    public String getFilteredZip()
    {
        return settings.getString( FILTERED_DELIVERY_ZIP,  "" );
    }

    public void setFilteredZip(String filteredZip)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( FILTERED_DELIVERY_ZIP, filteredZip );
        editor.apply();
    }

    public String getSlotId() {
        return settings.getString( SLOT_ID, "" );
    }

    public void setSlotId(String slotId ){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( SLOT_ID , slotId );
        editor.apply();
    }

    /**
     * Returns -1 when nothing was selected. The value is stored under key text that differs from
     * the constant's name.
     */
    public int getSelectedDeliveryPreferenceType() {
       return  settings.getInt( ATTENDED_SELECTION_TYPE,-1);
     }
     public void setSelectedDeliveryPreferenceType(int type ){
         SharedPreferences.Editor editor = settings.edit();
         editor.putInt( ATTENDED_SELECTION_TYPE , type );
         editor.apply();
    }

    public boolean getIsCartRestricted(){
        return settings.getBoolean( IS_CART_RESTRICTED,false);
    }

    public void setIsCartRestricted(boolean checkValue ){
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean( IS_CART_RESTRICTED , checkValue );
        editor.apply();
    }
    public boolean getIsDeliverySlotSelected(){

        return settings.getBoolean( IS_DELIVERY_SLOT_SELECTED,false );

    }

    public void setIsDeliverySlotSelected(boolean value)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean( IS_DELIVERY_SLOT_SELECTED , value );
        editor.apply();
    }

    /**
     * Returns -1 when no slot type was stored.
     */
    public int getDeliverySlotType() {
        return settings.getInt( DELIVERY_SLOT_TYPE,-1);
    }

    public void setDeliverySlotType(int selectedSlotFrequencyId ){
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt( DELIVERY_SLOT_TYPE , selectedSlotFrequencyId );
        editor.apply();
    }

    /**
     * Null until a delivery type is stored.
     */
    public String getDeliveryType()
    {
        return settings.getString(CUSTOMER_DELIVERY_TYPE, null);
    }

    public void setDeliveryType( String deliveryType)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( CUSTOMER_DELIVERY_TYPE , deliveryType);
        editor.apply();
    }

    public String getSelectedWindow()
    {
        return settings.getString(SELECTED_WINDOW, null);
    }

    public void setSelectedWindow( String selectedWindow)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( SELECTED_WINDOW , selectedWindow);
        editor.apply();
    }

    public String getDriveUpAndGoAddress()
    {
        return settings.getString(DRIVE_UP_AND_GO_ADDRESS, null);
    }

    public void setDriveUpAndGoAddress( String address)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( DRIVE_UP_AND_GO_ADDRESS , address);
        editor.apply();
    }

    public boolean getDriveUpAndGoShowFlag()
    {
        return settings.getBoolean(SHOW_DRIVE_UP_AND_GO_FRAGMENT, false);
    }

    public void setDriveUpAndGoShowFlag(boolean showFlag)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean( SHOW_DRIVE_UP_AND_GO_FRAGMENT , showFlag);
        editor.apply();
    }

    /**
     * Returns false until setIsOnlyDUG stores a value.
     */
    public boolean getIsOnlyDUG()
    {
        return settings.getBoolean(STORE_HAS_ONLY_DUG, false);
    }

    public void setIsOnlyDUG(boolean showFlag)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean( STORE_HAS_ONLY_DUG , showFlag);
        editor.apply();
    }

    /**
     * Returns null both when no start time is stored and when the stored text does not match the
     * formatter's pattern. A parse failure is only logged at debug level.
     */
    public Date getStartDate()
    {
        String cdate = settings.getString(SELECTED_START_DT_TIME, null);
        if( cdate == null)
        {
            return null;
        }

        try
        {
            return servicedf.parse(cdate);

        } catch (ParseException e)
        {
            LogAdapter.debug(TAG, "Unable to parse date " + cdate);
            return null;
        }
    }

    /**
     * A null date is ignored instead of removing the key, so an earlier start time stays in place
     * until clear().
     */
    public void setStartDate( Date startDate)
    {
        if( startDate != null)
        {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString( SELECTED_START_DT_TIME , servicedf.format(startDate));
            editor.apply();
        }
    }

    /**
     * Same lookup and null cases as getStartDate, applied to the slot end time.
     */
    public Date getEndDate()
    {
        String cdate = settings.getString(SELECTED_END_DT_TIME, null);
        if( cdate == null)
        {
            return null;
        }

        try
        {
            return servicedf.parse(cdate);

        } catch (ParseException e)
        {
            LogAdapter.debug(TAG, "Unable to parse date " + cdate);
            return null;
        }
    }

    /**
     * Null is ignored here too, so the previous end time remains.
     */
    public void setEndDate( Date endDate)
    {
        if( endDate != null)
        {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString( SELECTED_END_DT_TIME , servicedf.format(endDate));
            editor.apply();
        }
    }

    /**
     * Same lookup and null cases as getStartDate, applied to the slot expiry time.
     */
    public Date getExpireDate()
    {
        String cdate = settings.getString(SELECTED_EXPIRE_DT_TIME, null);
        if( cdate == null)
        {
            return null;
        }
        try
        {
            return servicedf.parse(cdate);

        } catch (ParseException e)
        {
            LogAdapter.debug(TAG, "Unable to parse date " + cdate);
            return null;
        }
    }

    /**
     * Writes the expiry key despite the parameter name. Null is ignored, as in the other date
     * setters.
     */
    public void setExpireDate( Date endDate)
    {
        if( endDate != null)
        {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString( SELECTED_EXPIRE_DT_TIME , servicedf.format(endDate));
            editor.apply();
        }
    }

    public boolean getIsWUGStore()
    {
        return settings.getBoolean(IS_DELIVERY_TYPE_WUG, false);
    }

    public void setIsWUGStore(boolean showFlag)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean( IS_DELIVERY_TYPE_WUG , showFlag);
        editor.apply();
    }

    public String getWUGType()
    {
        return settings.getString(WUG_TYPE, null);
    }

    public void setWUGType( String wugType)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( WUG_TYPE , wugType);
        editor.apply();
    }

    /**
     * These banner keys sit in the same file as the keys above, so clear() removes them too.
     */
    private static final String BANNER_DELIVERY_STORES_WINDOW = "bannerdeliverystoreswindow";

    private static final String BANNER_DELIVERY_STORES_ONEHOUR_TEXT = "bannerdeliverystoresonehourtext";
    private static final String BANNER_DELIVERY_STORES_TWOHOUR_TEXT = "bannerdeliverystorestwohourtext";
    private static final String BANNER_DELIVERY_STORES_FOURHOUR_TEXT = "bannerdeliverystoresfourhourtext";


    /**
     * Removes every delivery key, including slot times and banner JSON. Afterwards the date
     * getters and the banner getter return null, and the ZIP and address getters return empty
     * strings.
     */
    public void clear()  {
        settings.edit().clear().apply();
    }

    /**
     * Serialises the whole response to JSON with Gson. A null argument is written as the text
     * "null", which reads back as null.
     */
    public void setBannerDeliveryStoresWindowData(BannerDeliveryStoresResponse bannerDeliveryStoresResponse)
    {
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        editor.putString( BANNER_DELIVERY_STORES_WINDOW, gson.toJson(bannerDeliveryStoresResponse) );
        editor.apply();
    }

    /**
     * Returns null when nothing is stored, because Gson yields null for an empty string.
     */
    public BannerDeliveryStoresResponse getBannerDeliveryStoresWindowData()
    {
        Gson gson = new Gson();
        try {
            return gson.fromJson(settings.getString(BANNER_DELIVERY_STORES_WINDOW, ""), BannerDeliveryStoresResponse.class);
        } catch (Exception e) {
            // The fallback with three null fields is used only when the stored text fails to
            // parse, so callers must handle both this object and a plain null.
            return new BannerDeliveryStoresResponse(null, null, null);
        }
    }

    public void setBannerDeliveryStoreOneHourText( String text  )
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( BANNER_DELIVERY_STORES_ONEHOUR_TEXT, text );
        editor.apply();
    }

    /**
     * Null until set. The two-hour and four-hour texts behave the same way.
     */
    public String getBannerDeliveryStoreOneHourText()
    {
        return settings.getString( BANNER_DELIVERY_STORES_ONEHOUR_TEXT, null );
    }

    public void setBannerDeliveryStoreTwoHourText( String  text )
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( BANNER_DELIVERY_STORES_TWOHOUR_TEXT, text );
        editor.apply();
    }

    public String getBannerDeliveryStoreTwoHourText()
    {
        return settings.getString( BANNER_DELIVERY_STORES_TWOHOUR_TEXT, null );
    }

    public void setBannerDeliveryStoreFourHourText( String text )
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( BANNER_DELIVERY_STORES_FOURHOUR_TEXT, text );
        editor.apply();
    }

    public String getBannerDeliveryStoreFourHourText()
    {
        return settings.getString( BANNER_DELIVERY_STORES_FOURHOUR_TEXT, null );
    }
}
