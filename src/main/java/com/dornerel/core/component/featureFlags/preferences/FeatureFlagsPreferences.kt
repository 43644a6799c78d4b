/*
 * Caches server feature flags as a JSON list in a SharedPreferences file and answers on/off
 * queries from it. saveFeatures overwrites the whole stored list. Every featureEnabled call parses
 * that JSON again, so a query sees the last saved list and nothing is held in memory between
 * calls.
 */
package com.dornerel.core.component.featureFlags.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse

class FeatureFlagsPreferences(context: Context) {

    companion object {
        const val FEATURES_LIST = "features_list"
    }

    private var FILENAME = "FEATURE_FLAG_PREFERENCES"
    private val settings: SharedPreferences

    init {
        // Preferences file name carries the app version, so each build keeps its own flags
        try {
            val pm = context.packageManager
            // With no package manager, the empty PackageInfo gives versionName null and
            // versionCode 0, so the file becomes FEATURE_FLAG_PREFERENCES_null_0. Version "1.2"
            // with code 5 gives FEATURE_FLAG_PREFERENCES_1.2_5.
            val packageInfo: PackageInfo = pm?.getPackageInfo(context.packageName, 0) ?: PackageInfo()
            val versionString = "${packageInfo.versionName}_${packageInfo.versionCode}"
            FILENAME = "${FILENAME}_$versionString"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        settings = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
    }

    var mContext: Context? = context

    private fun getFeatures(): List<FeatureFlagsAPIResponse> {
        // A missing key, malformed JSON or a null parse result all yield an empty list.
        return try {
            val json = settings.getString(FEATURES_LIST, "[]")
            Gson().fromJson(json, object : TypeToken<List<FeatureFlagsAPIResponse>>() {}.type)
                ?: emptyList()
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }

    @JvmOverloads
    fun featureEnabled(featureName: String, defaultValue: Boolean = true): Boolean {
        // The first flag whose name matches, ignoring case, wins. Its value counts as on only if
        // it equals "true", ignoring case, and a missing flag or null value falls back to
        // defaultValue.
        return getFeatures().find {
            featureName.equals(it.featureFlagName, true)
        }?.featureFlagValue?.equals("true", true) ?: defaultValue
    }

    fun saveFeatures(list: List<FeatureFlagsAPIResponse>) {
        val editor = settings.edit()
        editor?.putString(FEATURES_LIST, Gson().toJson(list))
        editor?.apply()
    }
}
