/*
 * Order record that Gson fills from the JSON keys named in its annotations, and that Android can
 * pass between components as a Parcelable. writeToParcel and Creator.createFromParcel are a
 * matched pair. The writer emits fields in a fixed order and puts a 1 or 0 int before each nested
 * object, and the reader consumes them in that same order, so any change to one side must be
 * mirrored in the other.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderDetails(
        @SerializedName("deliveryInfo")
        val deliveryInfo: DeliveryInfo? = null,
        @SerializedName("orderCreateDate")
        val orderCreateDate: String? = null,
        @SerializedName("orderId")
        val orderId: String? = null,
        @SerializedName("orderTotal")
        val orderTotal: OrderTotal? = null
) :Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading int tells the reader whether nested data follows, since a null object cannot
        // be written inline like a null string.
        if (deliveryInfo != null) {
            parcel.writeInt(1)
            deliveryInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orderCreateDate)
        parcel.writeString(orderId)
        if (orderTotal != null) {
            parcel.writeInt(1)
            orderTotal.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            // Arguments are read left to right: flag, delivery info, create date, order id, flag,
            // total.
            return OrderDetails(
                if (parcel.readInt() != 0)
                    DeliveryInfo.CREATOR.createFromParcel(parcel) as DeliveryInfo else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0)
                    OrderTotal.CREATOR.createFromParcel(parcel) as OrderTotal else null
            )
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = Creator()
    }
}
