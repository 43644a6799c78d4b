/*
 * Saves the Cache-Control, ETag and Last-Modified HTTP header values as strings in a private
 * SharedPreferences file. Each getter returns an empty string when nothing is stored, and each
 * setter, like clear(), writes through Editor.apply().
 */
package com.dornerel.mcommerce.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.mcommerce.android.util.Settings;

public class UcaResponseHeaderPreferences {
    private static final String PREFERENCE_RESP_HEADER = "ucarespheadprefs";
    private static final String CACHE_CONTROL = "Cache-Control";
    private static final String E_TAG = "ETag";
    private static final String LAST_MODIFIED = "Last-Modified";

    private SharedPreferences settings;

    /**
     * Constructor.
     *
     * @param context - Context
     */
    public UcaResponseHeaderPreferences(Context context) {
        // Callers may pass null. The fallback context from Settings then opens the same named
        // file, so both paths see the same stored headers.
        if (context == null) {
            context = Settings.GetSingltone().getAppContext();
        }
        settings = context.getSharedPreferences(PREFERENCE_RESP_HEADER, Context.MODE_PRIVATE);
    }

    public String geteTag() {
        // An empty string, not null, marks a missing value, so callers can test with isEmpty()
        // without a null check.
        return settings.getString(E_TAG, "");
    }

    public void seteTag(String eTag) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(E_TAG, eTag);
        editor.apply();
    }

    public String getCacheControl() {
        return settings.getString(CACHE_CONTROL, "");
    }

    public void setCacheControl(String cacheControl) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CACHE_CONTROL, cacheControl);
        editor.apply();
    }

    public String getLastModified() {
        return settings.getString(LAST_MODIFIED, "");
    }

    public void setLastModified(String lastModified) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(LAST_MODIFIED, lastModified);
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = settings.edit();
        // Removes every header key in this file in one edit. Other preference files are untouched.
        editor.clear().apply();
    }
}
