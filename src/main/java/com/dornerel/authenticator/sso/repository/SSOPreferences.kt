/*
 * Persists SSO state in a private SharedPreferences file: the local account's email, banner and
 * encrypted refresh token, the JSON-encoded list of SSO-enabled packages, and the time of the last
 * package sync. Every write goes through apply, so writes are asynchronous.
 */
package com.dornerel.authenticator.sso.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.dornerel.authenticator.token.data.BaseSharedPreferences
import com.dornerel.authenticator.util.KeyStoreUtility

class SSOPreferences(context: Context) : BaseSharedPreferences(context) {

    var settings: SharedPreferences = context.getSharedPreferences(PREFERENCE_SSO, Context.MODE_PRIVATE)

    fun getLocalEmail(): String? = settings.getString(LOCAL_EMAIL, null)

    fun setLocalEmail(value: String?) {
        val editor = settings.edit()
        // A null value removes the key, so getLocalEmail then returns null.
        if (value == null || editor.putString(LOCAL_EMAIL, value) == null) {
            editor.remove(LOCAL_EMAIL)
        }
        editor.apply()
    }

    fun getLocalRefreshToken(): String? {

        val txt = settings.getString(LOCAL_REFRESH_TOKEN, null)

        // Stored text is decrypted with the SSO key alias, and a missing key yields null.
        return txt?.let { dCrypt(it, KeyStoreUtility.ALIAS_SSO) }
    }

    fun setLocalRefreshToken(value: String?) {
        val editor = settings.edit()
        // Null is stored as the encryption of an empty string, so the key is kept rather than
        // removed.
        editor.putString(LOCAL_REFRESH_TOKEN, nCrypt(value ?: "", KeyStoreUtility.ALIAS_SSO))
        editor.apply()
    }

    fun getLocalBanner(): String? = settings.getString(LOCAL_BANNER, null)

    fun setLocalBanner(value: String?) {
        val editor = settings.edit()
        if (value == null || editor.putString(LOCAL_BANNER, value) == null) {
            editor.remove(LOCAL_BANNER)
        }
        editor.apply()
    }

    fun getAppPackage(): List<String> {
        var list: List<String> = arrayListOf()
        // Missing and empty strings both mean no packages. Stored text such as ["p1","p2"] is
        // parsed into an ArrayList, whose class serves as the Gson target type.
        if (!settings.getString(SSO_APP_PACKAGE_LIST, "").isNullOrEmpty())
            list = Gson().fromJson(settings.getString(SSO_APP_PACKAGE_LIST, ""), list.javaClass)
        return list
    }

    fun saveAppPackages(value: List<String>) {
        if (value.isNullOrEmpty()) {
            clearAppPackages()
        } else {
            with(settings.edit()) {
                this?.putString(SSO_APP_PACKAGE_LIST, Gson().toJson(value))
                this?.apply()
            }
        }
    }

    fun clearAppPackages() {
        with(settings.edit()) {
            // An empty string rather than removal marks a cleared list, and getAppPackage treats
            // both the same.
            this?.putString(SSO_APP_PACKAGE_LIST, "")
            this?.apply()
        }
    }

    fun getPackageSyncTime(): Long? {
        // Defaults to 0 when unset, so the result is never null in practice.
        return settings.getLong(SSO_APP_PACKAGE_SYNC_TIME, 0)
    }

    /**
     * Null stores 0, the same value as never synced.
     */
    fun setPackageSyncTime(value: Long?) {
        if (value != null) {
            with(settings.edit()) {
                this?.putLong(SSO_APP_PACKAGE_SYNC_TIME, value)
                this?.apply()
            }
        } else {
            with(settings.edit()) {
                this?.putLong(SSO_APP_PACKAGE_SYNC_TIME, 0)
                this?.apply()
            }
        }
    }

    companion object {
        private const val PREFERENCE_SSO = "ssopref"
        private const val LOCAL_EMAIL = "local_email"
        private const val LOCAL_REFRESH_TOKEN = "local_refresh_token"
        private const val LOCAL_BANNER = "banner"
        const val SSO_APP_PACKAGE_SYNC_TIME = "sso_app_package_sync_time"
        const val SSO_APP_PACKAGE_LIST = "sso_app_package_list"
    }
}
