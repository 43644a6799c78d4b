/*
 * Parcelable set of location states for the UI, where three variants carry a Location and Nothing
 * is the idle value that GeoHelper.locationState starts with.
 */
package com.dornerel.fulfillment.geofence

import android.location.Location
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class LocationState : Parcelable {

    /**
     * UI notification class to track location updates.
     */
    @Parcelize
    data class InAppNotification(var location: Location): LocationState()

    @Parcelize
    data class DugArrivalPage(var location: Location): LocationState()

    @Parcelize
    data class Update(var location: Location): LocationState()

    @Parcelize
    object Nothing: LocationState()
}
