package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.PickUpModel
import com.dornerel.mcommerce.android.model.PickupConfig
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LocationTypePreference

/**
 * Pickup location types (WUG): a store lists its pickup locations in pickupConfig, and the
 * disclaimer feed saves one PickUpModel per location name (LocationTypePreference) with the
 * texts to show for it.
 */
object WUGUtil {

    /**
     * The location name (for example "LOCKER-INSIDE") of the store's first pickup location by
     * priority; null when the store has none.
     */
    @JvmStatic
    fun getLocationName(locationType: List<PickupConfig>?): String? =
        locationType?.filterNotNull()
            ?.minByOrNull { it.priority ?: Int.MAX_VALUE }
            ?.locationType

    /**
     * The display name of the store's first pickup location, from the saved pickup model; null
     * when the store has no pickup location or no model is saved for it.
     */
    @JvmStatic
    fun getLocationType(locationType: List<PickupConfig>?): String? =
        getLocationName(locationType)?.let { doLocationMapping(it)?.pickuptype }

    /**
     * The saved pickup model for a location name, or null.
     */
    @JvmStatic
    fun doLocationMapping(locationName: String): PickUpModel? =
        LocationTypePreference(Settings.GetSingltone().appContext).getPickUpModel(locationName)

    /**
     * A disclaimer text with its "%@" placeholders filled with the display name of the selected
     * store's pickup location; with no location saved the placeholders are removed.
     */
    @JvmStatic
    fun getFormattedWugDataFromPref(text: String): String {
        val wugType = DeliveryTypePreferences(Settings.GetSingltone().appContext).getWUGType()
        val pickupType = wugType?.let { doLocationMapping(it)?.pickuptype } ?: ""
        return text.replace("%@", pickupType)
    }
}
