/*
 * Holds a pickup-arrival payload read from JSON through Gson's SerializedName keys and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor are a
 * matched pair: both walk the fields in declaration order and put a 1/0 presence flag before each
 * nullable enum, Int or nested object, so adding or reordering a field means changing both sides
 * together.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class DugArrivalResponse(
    @SerializedName("customerArrivalStatus") var customerArrivalStatus: ArrivalStatus? = null,
    @SerializedName("dugExperience") val dugExperience: DugExperience? = null,
    @SerializedName("extrnl_service_uuid1") val externalServiceUuid1: String? = null,
    @SerializedName("extrnl_service_uuid2") val externalServiceUuid2: String? = null,
    @SerializedName("extrnl_user_id") val externalUserId: Int? = null,
    @SerializedName("baseURL") val baseUrl: String? = null,
    @SerializedName("taskTypeUUID") val serviceId: String? = null,
    @SerializedName("taskId") val taskId: String? = null,
    @SerializedName("orderDetails") val orderDetails: OrderDetails? = null,
    @SerializedName("storeDetails") val storeDetails: StoreDetails? = null,
    @SerializedName("eta") val eta: String? = null
) : Parcelable {

    // An order counts as late unless today's last pickup hour is known and not yet passed.
    fun isLateOrder(): Boolean {
        // Joins today's date with the pickup hour, e.g. "18:30", parses it as yyyy-MM-dd HH:mm and
        // compares it with now: at 19:00 the result is true, at 17:00 false.
        this.storeDetails?.store?.lastPickupHour?.let {
            val currentTime = Date()
            val dateStringWithTime = "${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentTime.time)} $it"
            val convertedDateToTimestamp = dateStringWithTime.convertToDate("yyyy-MM-dd HH:mm")
            // A null parse result becomes Long.MIN_VALUE, which is always earlier than now, so the
            // order counts as late.
            return (convertedDateToTimestamp?.time ?: Long.MIN_VALUE) < currentTime.time
        }
        return true
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; each leading readInt is a
     * presence flag, and a nonzero flag means the value follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Enums travel by constant name, so after a rename valueOf throws on parcels written
            // with the old name.
            if (it != 0) ArrivalStatus.valueOf(parcel.readString()!!) else null
        },
        parcel.readInt().let {
            if (it != 0) DugExperience.valueOf(parcel.readString()!!) else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) parcel.readInt() else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) OrderDetails.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readInt().let {
            if (it != 0) StoreDetails.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written directly, but the enums, the Int and the nested objects get a 1 or 0
        // flag first so that null survives the round trip.
        customerArrivalStatus?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        dugExperience?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(externalServiceUuid1)
        parcel.writeString(externalServiceUuid2)
        externalUserId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(baseUrl)
        parcel.writeString(serviceId)
        parcel.writeString(taskId)
        orderDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        storeDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(eta)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field that the companion's name
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<DugArrivalResponse> {
        override fun createFromParcel(parcel: Parcel): DugArrivalResponse {
            return DugArrivalResponse(parcel)
        }

        override fun newArray(size: Int): Array<DugArrivalResponse?> {
            return arrayOfNulls(size)
        }
    }
}
