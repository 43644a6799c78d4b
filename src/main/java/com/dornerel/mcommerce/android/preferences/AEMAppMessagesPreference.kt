/*
 * Keeps a list of Experience objects as one JSON string in a private SharedPreferences file.
 * setExperienceList serializes the whole list and replaces the stored value. getExperienceList
 * parses it back with Gson.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.Experience
import com.dornerel.mcommerce.android.util.Settings

class AEMAppMessagesPreference(context: Context = Settings.GetSingltone().appContext) {

    companion object{
        private const val EXPERIENCE_PREFERENCE = "experience_prefs"
        private const val EXPERIENCE_LIST = "experience_list"
    }

    /**
     * Nullable, so every read and write goes through safe calls. A null here makes writes no-ops.
     */
    private val settings: SharedPreferences? =
            context.getSharedPreferences(EXPERIENCE_PREFERENCE, Context.MODE_PRIVATE)

    fun getExperienceList(): List<Experience> {
        return try {
            val gson = Gson()
            // A missing key falls back to "[]", which parses to an empty list. Malformed JSON
            // throws JsonSyntaxException and also yields an empty list.
            gson.fromJson(
                settings?.getString(EXPERIENCE_LIST, "[]"),
                object : TypeToken<List<Experience>>() {}.type
            )
        } catch (exception: JsonSyntaxException) {
            emptyList()
        }
    }

    fun setExperienceList(list: List<Experience>) {
        val editor = settings?.edit()
        editor?.putString(
            EXPERIENCE_LIST,
            Gson().toJson(list)
        )
        // apply() writes asynchronously. A following getExperienceList in the same process still
        // sees the new value through the in-memory preferences.
        editor?.apply()
    }
}
