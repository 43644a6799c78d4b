package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class to capture the response [deliverySubType], [instructions] and [slotInfo]
Pattern: Model class defining the structure of the [deliverySubType], [instructions] and [slotInfo] object
 */
data class DeliveryInfo(
    @SerializedName("deliverySubType")
    val deliverySubType: String? = null,
    @SerializedName("instructions")
    val instructions: String? = null,
    @SerializedName("slotInfo")
    val slotInfo: SlotInfo? = null) : Parcelable{
    // slotInfo is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) SlotInfo.CREATOR.createFromParcel(parcel) else null) {
    }

    /**
     * Field order must match the Parcel constructor exactly: two strings, then the slotInfo flag
     * and body.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliverySubType)
        parcel.writeString(instructions)
        // Writes 1 before slotInfo, or 0 alone, so the reader knows whether slotInfo follows.
        if (slotInfo != null) {
            parcel.writeInt(1)
            // Nested flags are passed as 0 regardless of the incoming flags.
            slotInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special contents are reported.
        return 0
    }

    /**
     * Named CREATOR so the Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo {
            return DeliveryInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> {
            // Slots start null and are filled by the unparceling code.
            return arrayOfNulls(size)
        }
    }
}
