/*
 * Bundles configuration (phase, flags, fragment host, order identifiers, timing intervals,
 * geofence radius, analytics and location state) into one Parcelable value that Android components
 * can pass around. writeToParcel and CREATOR.createFromParcel form a fixed-order pair that writes
 * and reads every field in the same sequence. Nullable ints carry a presence flag, analytics data
 * is written inline, and location state is a nested Parcelable. Adding or reordering a field means
 * changing both methods together.
 */
package com.dornerel.fulfillment.dugarrival.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.fulfillment.base.model.FulfillmentAnalyticsData
import com.dornerel.fulfillment.geofence.LocationState

data class DugArrivalSetting(
    val phase: DugArrivalPhase = DugArrivalPhase.PHASE_1,
    val debugEnabled: Boolean = false,
    val canShowError: Boolean = false,
    val shopErrorDirectly: Boolean = false,
    val fragmentContainer: Int,
    val currentFragmentTag: String,
    var storeId : String?=null,
    val orderId: String? = null,
    val fulfillmentOrderId: String? = null,
    val etaTimeIntervalInMinutes: Int? = null,
    val customerArrivedWaitTimeInMinutes: Int? = null,
    val apiCallFrequencyInSeconds: Int? = null,
    val banner: String? = null,
    val locationShareApiCallFrequency: Int? = null,
    val geoFenceCircleRadius: Int? = null,
    val analyticsSettings: FulfillmentAnalyticsData = FulfillmentAnalyticsData(),
    val locationState: LocationState? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DugArrivalSetting> {
        override fun createFromParcel(parcel: Parcel): DugArrivalSetting {
            // Reads must mirror writeToParcel field for field, because one missed or extra read
            // shifts every later value. The phase string and currentFragmentTag are asserted
            // non-null, so a parcel without them throws.
            return DugArrivalSetting(
                phase = DugArrivalPhase.valueOf(parcel.readString()!!),
                debugEnabled = parcel.readInt() != 0,
                canShowError = parcel.readInt() != 0,
                shopErrorDirectly = parcel.readInt() != 0,
                fragmentContainer = parcel.readInt(),
                currentFragmentTag = parcel.readString()!!,
                storeId = parcel.readString(),
                orderId = parcel.readString(),
                fulfillmentOrderId = parcel.readString(),
                etaTimeIntervalInMinutes = if (parcel.readInt() != 0) parcel.readInt() else null,
                customerArrivedWaitTimeInMinutes = if (parcel.readInt() != 0) parcel.readInt() else null,
                apiCallFrequencyInSeconds = if (parcel.readInt() != 0) parcel.readInt() else null,
                banner = parcel.readString(),
                locationShareApiCallFrequency = if (parcel.readInt() != 0) parcel.readInt() else null,
                geoFenceCircleRadius = if (parcel.readInt() != 0) parcel.readInt() else null,
                analyticsSettings = FulfillmentAnalyticsData.CREATOR.createFromParcel(parcel),
                locationState = parcel.readParcelable(DugArrivalSetting::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DugArrivalSetting?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(phase.name)
            writeInt(if (debugEnabled) 1 else 0)
            writeInt(if (canShowError) 1 else 0)
            writeInt(if (shopErrorDirectly) 1 else 0)
            writeInt(fragmentContainer)
            writeString(currentFragmentTag)
            // writeString accepts null and readString gives it back as null, so nullable strings
            // need no separate flag.
            writeString(storeId)
            writeString(orderId)
            writeString(fulfillmentOrderId)
            // Nullable ints are written as a presence flag followed by the value
            etaTimeIntervalInMinutes?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            customerArrivedWaitTimeInMinutes?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            apiCallFrequencyInSeconds?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(banner)
            locationShareApiCallFrequency?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            geoFenceCircleRadius?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // Written inline through its own writeToParcel rather than writeParcelable, which
            // matches the direct createFromParcel call on the read side.
            analyticsSettings.writeToParcel(this, 0)
            // writeParcelable records the class name ahead of the content, and readParcelable uses
            // it to find the creator; a null locationState round-trips as null.
            writeParcelable(locationState, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
