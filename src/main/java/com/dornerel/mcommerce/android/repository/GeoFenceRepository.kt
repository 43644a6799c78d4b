/*
 * Gives access to geofence preferences, built from the app context only on the first read of
 * geoPrefs.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import com.dornerel.mcommerce.android.util.Settings

class GeoFenceRepository {
    val geoPrefs:GeoFencePreferences by lazy {
        GeoFencePreferences(Settings.GetSingltone().appContext)
    }


}
