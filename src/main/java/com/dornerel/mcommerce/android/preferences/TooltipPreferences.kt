/*
 * Keeps one Boolean flag for the deals toggle in a private preferences file, falling back to the
 * Settings application context when no context is given.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences

import com.dornerel.mcommerce.android.util.Settings

class TooltipPreferences(context: Context?) {

    private var settings: SharedPreferences? = (context
        ?: Settings.GetSingltone().appContext)
        ?.getSharedPreferences(PREFERENCE_TOOLTIPS, Context.MODE_PRIVATE)

    /**
     * Reads true until a value has been stored, and null only when no preferences file could be
     * opened.
     */
    fun getDealsToggle(): Boolean? = settings?.getBoolean(DEALS_TOGGLE, true)

    fun setDealsToggle(isTurnedOn: Boolean) {
        settings?.edit()?.apply {
            putBoolean(DEALS_TOGGLE, isTurnedOn)
        }?.apply()
    }

    companion object {

        private var PREFERENCE_TOOLTIPS = "tooltip_prefs"
        private var DEALS_TOGGLE = "deals_toggle_search"
    }
}
