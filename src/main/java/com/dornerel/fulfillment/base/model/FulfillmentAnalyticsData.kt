/*
 * Carries analytics fields for fulfillment screens across Parcel boundaries. writeToParcel and
 * createFromParcel must keep the same order: the two strings, then an int flag for whether the map
 * exists, then the map's size and its key/value pairs.
 */
package com.dornerel.fulfillment.base.model

import android.os.Parcel
import android.os.Parcelable

data class FulfillmentAnalyticsData(
    var analyticsPreviousPage: String? = null,
    var channel: String? = null,
    val defaultMap: Map<String, String>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyticsPreviousPage)
        parcel.writeString(channel)
        // A null map writes only 0. A map {a=1} writes 1, 1, "a", "1".
        defaultMap?.let {
            parcel.writeInt(1)
            parcel.writeInt(defaultMap.size)
            defaultMap.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): FulfillmentAnalyticsData {
            return FulfillmentAnalyticsData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val receivedSize = parcel.readInt()
                    // LinkedHashMap keeps the pairs in the order they were written and is presized
                    // to the written count.
                    val retMutableMap = LinkedHashMap<String, String>(receivedSize)
                    repeat(receivedSize) {
                        // The key is read before the value, matching the write order.
                        retMutableMap[parcel.readString()] = parcel.readString()
                    }
                    retMutableMap
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<FulfillmentAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
