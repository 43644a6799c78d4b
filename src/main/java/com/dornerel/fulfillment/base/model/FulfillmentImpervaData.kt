/*
 * Parcelable pair of the domain-protection flag and domain key that FulfilmentHandlerBase reads
 * from a request body.
 */
package com.dornerel.fulfillment.base.model

import android.os.Parcel
import android.os.Parcelable

data class FulfillmentImpervaData(
    val enableImpervaProtection: Boolean,
    val domainKey: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag travels as 1 or 0, and reading treats any nonzero int as true. The key follows
        // and is read back in the same order.
        parcel.writeInt(if (enableImpervaProtection) 1 else 0)
        parcel.writeString(domainKey)
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentImpervaData> {
        override fun createFromParcel(parcel: Parcel): FulfillmentImpervaData {
            return FulfillmentImpervaData(
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FulfillmentImpervaData?> {
            return arrayOfNulls(size)
        }
    }
}
