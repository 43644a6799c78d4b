/*
 * Order amount held as a string, mapped from the JSON key amount by Gson and parcelled as one
 * string that createFromParcel reads back.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderTotal(
        @SerializedName("amount")
        val amount: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
    }

    class Creator : Parcelable.Creator<OrderTotal> {
        override fun createFromParcel(parcel: Parcel): OrderTotal {
            return OrderTotal(parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderTotal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTotal> = Creator()
    }
}
