/*
 * Stores remotely controlled app settings and small cached values in a SharedPreferences file
 * whose name carries the app version. The constructor builds that name and opens the file once.
 * Each get/set pair then reads or writes a single key. Every getter gives the same default whether
 * the key is absent or settings is null, so callers never receive null.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.dornerel.mcommerce.android.util.Features

/**
 * Setters use apply(), so writes are asynchronous but visible at once to later getters in the same
 * process.
 */
class AEMSupportPreferences(context: Context){

    companion object {
        const val ENABLE_EDIT_ORDER = "enable_edit_order"
        const val MAX_QUANTITY = "max_quantity"
        const val MAX_SLOT_DAYS = "max_slot_days"
        const val AEM_SUPPORT_RESPONSE = "aem_support_response"
        const val LOCATION_PERMISSION = "location_permission"
        const val DUG_STORE_PHONE_NUMBER = "dug_store_phone_number"
        const val IS_SMS_OPENED_APP = "is_sms_opened_app"
        const val DUG_SMS_INVITE_CODE = "dug_sms_invite_code"
        const val ENABLE_CHAT = "enable_chat"
        const val CHAT_URL = "chat_url"
        const val IMG_HOST_URL = "image_host_url"
        const val ADOBE_LAUNCH_ENABLED = "adobe_launch_enabled"
        private const val DEFAULT_MAX_QUANTITY  = 99
        private const val DEFAULT_MAX_SLOT_DAYS = 7
        const val DEFAULT_IMG_HOST_URL = "https://s7d2.scene7.com/is/image/ABS"
        const val IMPERVA_ENABLED = "imperva_enabled"

        const val DUG_ARRIVAL_PREFERENCES = "dug_arrival_preferences"
    }

    /**
     * Public and mutable. Every accessor reads it at call time, so reassigning it redirects all
     * later reads and writes.
     */
    var settings: SharedPreferences? = null
    /**
     * Starts as the base name. The init block extends it with the version before the file is
     * opened.
     */
    private var FILENAME = "AEM_SUPPORT_PREFERENCES"
    var mContext : Context?

    init {
        mContext = context
        var pInfo: PackageInfo? = null
        try {
            // With versionName "5.2" and versionCode 120, the file becomes
            // AEM_SUPPORT_PREFERENCES_5.2_120. Each installed version therefore gets its own file
            // and starts from defaults, not from values written by an earlier version. If
            // packageManager is null, an empty PackageInfo is used instead.
            pInfo = context.packageManager?.getPackageInfo(context.packageName, 0) ?: PackageInfo()
            val appVersion = pInfo.versionName + "_" + pInfo.versionCode
            FILENAME = FILENAME + "_"+ appVersion
        } catch (e: PackageManager.NameNotFoundException) {
            // On NameNotFoundException, the base file name without a version suffix is kept.
            e.printStackTrace()
        }
        // Opened only after FILENAME is final. Opening it earlier would bind to the unversioned
        // file.
        settings = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
    }

    /**
     *  Remote control for Edit order feature in Shop Page.
     */
    fun isEditOrderEnabled(): Boolean {
        // Defaults to false until a value has been stored.
        return settings?.getBoolean(ENABLE_EDIT_ORDER, false) ?: false
    }

    /**
     * To modify the Remote control for Edit Order feature in Shop Page.
     */
    fun setEditOrderEnabled(enabled: Boolean) {
        settings?.edit()?.run {
            putBoolean(ENABLE_EDIT_ORDER, enabled)
            apply()
        }
    }

    /**
     * Remote control for uptil what quantity number can be shown in Cart page
     */
    fun getMaxQuantity(): Int {
        // Returns 99 when nothing is stored. setMaxQuantity applies no range check, so any stored
        // integer, including zero or a negative number, comes back unchanged.
        return settings?.getInt(MAX_QUANTITY, DEFAULT_MAX_QUANTITY) ?: DEFAULT_MAX_QUANTITY
    }

    fun setMaxQuantity(quantity: Int) {
        settings?.edit()?.run {
            putInt(MAX_QUANTITY, quantity)
            apply()
        }
    }

    /**
     * Remote control for uptil how many days after current day time slot should be shown in Reserve Time Slot Dialog
     */
    fun getMaxSlotDays(): Int {
        // Returns 7 days when nothing is stored.
        return settings?.getInt(MAX_SLOT_DAYS, DEFAULT_MAX_SLOT_DAYS) ?: DEFAULT_MAX_SLOT_DAYS
    }

    fun setMaxSlotDays(max: Int) {
        settings?.edit()?.run {
            putInt(MAX_SLOT_DAYS, max)
            apply()
        }
    }

    /**
     *  Stored AEM support response.
     */
    fun getAemSupportResponse(): String {
        // Returns the raw stored string, or an empty string when nothing is stored. It is not
        // parsed here.
        return settings?.getString(AEM_SUPPORT_RESPONSE, "")?:""
    }

    /**
     * To store the AEM support response.
     */
    fun setAemSupportResponse(exists: String) {
        settings?.edit()?.run {
            putString(AEM_SUPPORT_RESPONSE, exists)
            apply()
        }
    }

    /**
     * To check location permission first time or not
     */
   fun isFirstTimeLocationEnablePermission(): Boolean {
        // Defaults to true, so a fresh file reports a first-time request until
        // setFirstTimeLocationEnablePermission stores false.
        return settings?.getBoolean(LOCATION_PERMISSION, true) ?: true
    }

    /**
     * To enable first time location permission popup
     */
    fun setFirstTimeLocationEnablePermission(exists: Boolean) {
        settings?.edit()?.run {
            putBoolean(LOCATION_PERMISSION, exists)
            apply()
        }
    }

    /**
     * To get the Dug store phone number
     */
    fun getDugStorePhoneNumber(): String
    {
        return  settings?.getString(DUG_STORE_PHONE_NUMBER,"")?:""
    }

    fun setDugStorePhoneNumber(exists: String)
    {
        settings?.edit()?.run {
            putString(DUG_STORE_PHONE_NUMBER, exists)
            apply()
        }
    }

    /**
     * To get the Dug Arrival SMS opened app
     */
    fun isDugArrivalSMSOpenedApp(): Boolean
    {
        // Defaults to false until setDugArrivalSMSOpenedApp stores true.
        return  settings?.getBoolean(IS_SMS_OPENED_APP, false)?:false
    }

    fun setDugArrivalSMSOpenedApp(exists : Boolean)
    {
        settings?.edit()?.run {
            putBoolean(IS_SMS_OPENED_APP, exists)
            apply()
        }
    }

    fun getDugSMSInviteCode(): String
    {
        return  settings?.getString(DUG_SMS_INVITE_CODE,"")?:""
    }

    fun setDugSMSInviteCode(exists: String)
    {
        settings?.edit()?.run {
            putString(DUG_SMS_INVITE_CODE, exists)
            apply()
        }
    }


    fun isSHowChat(): Boolean
    {
        return  settings?.getBoolean(ENABLE_CHAT, false)?:false
    }

    fun setSHowChat(exists : Boolean)
    {
        settings?.edit()?.run {
            putBoolean(ENABLE_CHAT, exists)
            apply()
        }
    }

    fun getChatUrl(): String
    {
        return  settings?.getString(CHAT_URL,"")?:""
    }

    fun setChatUrl(exists: String?)
    {
        settings?.edit()?.run {
            // putString with null removes the key, after which getChatUrl returns an empty string
            // again.
            putString(CHAT_URL, exists)
            apply()
        }
    }

    fun getImageHostUrl(): String {
        // Falls back to DEFAULT_IMG_HOST_URL when unset. Calling setImageHostUrl(null) removes the
        // key, so this getter returns the default afterwards.
        return settings?.getString(IMG_HOST_URL, DEFAULT_IMG_HOST_URL) ?: DEFAULT_IMG_HOST_URL
    }

    fun setImageHostUrl(exists: String?)
    {
        settings?.edit()?.run {
            putString(IMG_HOST_URL, exists)
            apply()
        }
    }

    fun getImpervaEnabled(): Boolean {
        // When nothing is stored, the answer comes from Features.IMPERVA_SDK. A stored value
        // overrides that default in either direction.
        return settings?.getBoolean(IMPERVA_ENABLED, Features.IMPERVA_SDK) ?: Features.IMPERVA_SDK
    }

    fun setImpervaEnabled(exists: Boolean){
        settings?.edit()?.run {
            putBoolean(IMPERVA_ENABLED, exists)
            apply()
        }
    }

    /**
     * To get the Dug Arrival Preferences
     */
    fun getDugArrivalPreferences(): String {
        // Returns the stored string as is, or an empty string. Any structure it carries is
        // interpreted by the caller.
        return settings?.getString(DUG_ARRIVAL_PREFERENCES, "") ?: ""
    }

    fun setDugArrivalPreferences(exists: String) {
        settings?.edit()?.run {
            putString(DUG_ARRIVAL_PREFERENCES, exists)
            apply()
        }
    }
}
