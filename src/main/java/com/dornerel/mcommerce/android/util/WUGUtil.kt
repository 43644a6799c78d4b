package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.PickUpModel
import com.dornerel.mcommerce.android.model.PickupConfig
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LocationTypePreference

/**
 * Pickup location helpers for stores with other pickup points than the drive-up (lockers, in-store
 * counters). A store names its pickup points in its pickup configuration; the texts of each kind
 * come from the banner disclaimers, stored under the kind's name (e.g. "DRIVEUP", "LOCKER-INSIDE").
 */
object WUGUtil {

    private const val LOCATION_PLACEHOLDER = "%@"

    /**
     * The texts of a pickup kind, or null when none are stored for it.
     */
    @JvmStatic
    fun doLocationMapping(locationType: String?): PickUpModel? =
        locationType?.let { LocationTypePreference(Settings.GetSingltone().appContext).getPickUpModel(it) }

    /**
     * The kind of the store's first pickup point (lowest priority number), e.g. "LOCKER-INSIDE".
     */
    @JvmStatic
    fun getLocationName(locationType: List<PickupConfig>?): String? =
        locationType?.minByOrNull { it.priority ?: Int.MAX_VALUE }?.locationType

    /**
     * The shown type of the store's first pickup point, from the texts of its kind.
     */
    @JvmStatic
    fun getLocationType(locationType: List<PickupConfig>?): String? =
        doLocationMapping(getLocationName(locationType))?.pickuptype

    /**
     * A stored disclaimer text with its location placeholder filled with the shown type of the
     * user's pickup kind.
     */
    @JvmStatic
    fun getFormattedWugDataFromPref(text: String): String {
        val wugType = DeliveryTypePreferences(Settings.GetSingltone().appContext).getWUGType()
        // Every "%@" is replaced. With no stored kind, or no texts for it, the placeholder becomes
        // empty text.
        return text.replace(LOCATION_PLACEHOLDER, doLocationMapping(wugType)?.pickuptype ?: "")
    }
}
