/*
 * Saves a list of Mbox objects as one JSON string under a single key and reads it back through a
 * TypeToken so Gson can rebuild the element type.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.carousel.Mbox
import com.dornerel.mcommerce.android.util.Settings

class MBoxPreferences(context: Context = Settings.GetSingltone().appContext) {
    private var settings: SharedPreferences? =
        context.getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )

    fun getMboxList(): List<Mbox> {
        return try {
            val json = Gson()
            // The anonymous TypeToken subclass keeps the List<Mbox> generic type that erasure
            // would otherwise lose at runtime.
            val typeOfObj = object : TypeToken<List<Mbox>>() {}.type
            json.fromJson(settings?.getString(MBOX_LIST, "{}"), typeOfObj)
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }

    fun setMboxList(list: List<Mbox>) {
        settings?.edit()?.apply {
            putString(MBOX_LIST, Gson().toJson(list))
            apply()
        }
    }

    companion object {
        private var PREFERENCE_NAME = "mbox_prefs"
        private var MBOX_LIST = "mbox_lisr"
    }
}
