package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The pickup store of an order: its id and the [store] itself.
 */
data class StoreDetails(
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("store")
    val store: Store? = null
) : Parcelable {
    // store is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) Store.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Field order must match the Parcel constructor exactly: the id, then the store flag and body.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        if (store != null) {
            parcel.writeInt(1)
            // Written in place with flags 0 and no class name, so the reader must call
            // Store.CREATOR itself.
            store.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the companion becomes the static CREATOR field that Android looks up
     * when it reads the parcel.
     */
    companion object CREATOR : Parcelable.Creator<StoreDetails> {
        override fun createFromParcel(parcel: Parcel): StoreDetails {
            return StoreDetails(parcel)
        }

        override fun newArray(size: Int): Array<StoreDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Address, phone and position of the pickup store. [lastPickupHour] is a 24-hour "HH:mm" value in
 * the store's day, and [lat] / [lng] are decimal degrees sent as strings.
 */
data class Store(
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zip")
    val zip: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("lng")
    val lng: String? = null,
    @SerializedName("lastPickupHour")
    val lastPickupHour: String? = null
) : Parcelable {
    /**
     * Eight strings in declared order; a null written as a string reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Same order as the Parcel constructor reads them
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A field added to Store must go at the same place here and in the Parcel constructor, or
        // every later field reads the wrong value.
        parcel.writeString(addressLine1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(phone)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(lastPickupHour)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR for the same reason as in StoreDetails.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
