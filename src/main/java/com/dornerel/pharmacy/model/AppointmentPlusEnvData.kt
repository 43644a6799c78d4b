/*
 * Carries three nullable identifiers for status, customer and status update across Android
 * components by writing them to a Parcel and reading them back.
 */
package com.dornerel.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class AppointmentPlusEnvData(
    val statusId: String?,
    val customerId: String?,
    val statusUpdateId: String?
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them, so changing either
     * order swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusId)
        parcel.writeString(customerId)
        parcel.writeString(statusUpdateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentPlusEnvData> {
        override fun createFromParcel(parcel: Parcel): AppointmentPlusEnvData {
            return AppointmentPlusEnvData(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentPlusEnvData?> {
            return arrayOfNulls(size)
        }
    }
}
