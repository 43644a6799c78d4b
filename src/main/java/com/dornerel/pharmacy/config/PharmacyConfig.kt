/*
 * Carries pharmacy screen settings between Android components as a Parcelable: login state,
 * previous analytics page, channel, search text, button and text colours, and a UMA flag. The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package com.dornerel.pharmacy.config

import android.os.Parcel
import android.os.Parcelable

import com.dornerel.coreui.util.Banners

data class PharmacyConfig(
    val loginState: Boolean = false,
    val analyticsPreviousPage: String? = null,
    var channel: String? = null,
    var locationSearchData: String? = null,
    var primaryCTAColor: Int = Banners.currentBanner.primaryButtonColor,
    var primaryTextColor: Int = Banners.currentBanner.primaryColor,
    var isUMA: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean comes back from a
     * single byte, and any non-zero byte means true.
     */
    constructor(parcel: Parcel) : this(
        loginState = parcel.readByte() != 0.toByte(),
        analyticsPreviousPage = parcel.readString(),
        channel = parcel.readString(),
        locationSearchData = parcel.readString(),
        primaryCTAColor = parcel.readInt(),
        primaryTextColor = parcel.readInt(),
        isUMA = parcel.readByte() != 0.toByte()
    )

    /**
     * Requires a non-null page and channel, takes the current banner colours and sets isUMA to
     * false.
     */
    constructor(loginState: Boolean, page: String, channel: String, searchText: String?) :
            this(loginState, page, channel, searchText, Banners.currentBanner.primaryButtonColor,
                Banners.currentBanner.primaryColor, false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (loginState) 1 else 0)
        parcel.writeString(analyticsPreviousPage)
        parcel.writeString(channel)
        parcel.writeString(locationSearchData)
        parcel.writeInt(primaryCTAColor)
        parcel.writeInt(primaryTextColor)
        parcel.writeByte(if (isUMA) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PharmacyConfig> {
        override fun createFromParcel(parcel: Parcel): PharmacyConfig {
            return PharmacyConfig(parcel)
        }

        override fun newArray(size: Int): Array<PharmacyConfig?> {
            return arrayOfNulls(size)
        }
    }
}
