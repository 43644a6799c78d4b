/*
 * Persists Boolean flags in a preferences file whose name carries the app version, and mirrors
 * them into Features. setFlag writes one flag and updates Features at once, toggleSavedFlags
 * replays all stored flags into Features, and getAllValues lists them as DevSettingsObject
 * entries.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build

import com.dornerel.mcommerce.android.model.DevSettingsObject
import com.dornerel.mcommerce.android.util.Features

import java.util.ArrayList

class LocalFlagsPreferences(context: Context) {
    var settings: SharedPreferences
    var fileName = "localFlagPreferences"

    init {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
            val appVersion = "${packageInfo.versionName}_$versionNumber"
            // For example, versionName 5.2 with version code 120 gives
            // localFlagPreferences_5.2_120, so flags saved under another app version are not read.
            fileName += "_$appVersion"
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the file name stays without a version suffix.
            e.printStackTrace()
        }
        settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    fun setFlag(name: String, value: Boolean) {
        val editor = settings.edit()
        editor?.apply {
            putBoolean(name, value)
            apply()
        }
        Features.setFlagValue(name, value)
    }

    fun toggleSavedFlags() {
        // Entries whose value is not a Boolean are skipped, here and in getAllValues.
        settings.all.forEach { setting ->
            val value = setting.value
            if (value is Boolean)
                Features.setFlagValue(setting.key, value)
        }
    }

    fun getAllValues(): ArrayList<DevSettingsObject> {
        val settingsList = arrayListOf<DevSettingsObject>()
        settings.all.forEach {
            val value = it.value
            if (value is Boolean)
                settingsList.add(DevSettingsObject(it.key,value))
        }
        return settingsList
    }
}
