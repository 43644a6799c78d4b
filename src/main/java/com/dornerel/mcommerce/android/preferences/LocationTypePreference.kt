/*
 * Caches PickUpModel objects as JSON strings, keyed by pickup name, in a private preferences file.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.mcommerce.android.model.PickUpModel
import com.dornerel.mcommerce.android.util.Settings

class LocationTypePreference(context: Context?) {

    private val LOCATION_TYPE_PREF = "location_type_prefs"

    private var settings: SharedPreferences? = (context
        ?: Settings.GetSingltone().getAppContext())?.getSharedPreferences(
        LOCATION_TYPE_PREF,
        Context.MODE_PRIVATE
    )

    fun savePickUpModel(value: PickUpModel) {
        settings?.edit()?.apply {
            // A null pickup name is stored under the empty key, and a later model with the same
            // name overwrites the earlier one.
            putString(value.pickupname ?: "", Gson().toJson(value))
        }?.apply()
    }
    fun getPickUpModel(key: String): PickUpModel? {
        try {
            // A missing key reads as the empty string, which Gson turns into null; unparsable JSON
            // also returns null instead of throwing.
            return Gson().fromJson(settings?.getString(key, ""), PickUpModel::class.java)
        } catch (e: JsonSyntaxException) {
            return null
        }
    }


}
