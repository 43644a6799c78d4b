/*
 * Delivery slot details, all nullable strings filled by Gson from the matching JSON keys and
 * parcelable for passing between Android components. writeToParcel writes the eight strings in
 * declaration order with no presence flags, because writeString and readString carry nulls
 * themselves. createFromParcel reads them back by position into the constructor.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SlotInfo(
        @SerializedName("deliveryDate")
        val deliveryDate: String? = null,
        @SerializedName("editingCutOffDate")
        val editingCutOffDate: String? = null,
        @SerializedName("endTime")
        val endTime: String? = null,
        @SerializedName("shiftNumber")
        val shiftNumber: String? = null,
        @SerializedName("slotId")
        val slotId: String? = null,
        @SerializedName("slotType")
        val slotType: String? = null,
        @SerializedName("startTime")
        val startTime: String? = null,
        @SerializedName("timeZone")
        val timeZone: String? = null
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format. Since every field is a string, swapping two lines here or in
     * createFromParcel would silently swap values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDate)
        parcel.writeString(editingCutOffDate)
        parcel.writeString(endTime)
        parcel.writeString(shiftNumber)
        parcel.writeString(slotId)
        parcel.writeString(slotType)
        parcel.writeString(startTime)
        parcel.writeString(timeZone)
    }

    class Creator : Parcelable.Creator<SlotInfo> {
        override fun createFromParcel(parcel: Parcel): SlotInfo {
            return SlotInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the given size for the framework to fill when unparcelling
         * SlotInfo arrays.
         */
        override fun newArray(size: Int): Array<SlotInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlotInfo> = Creator()
    }
}
