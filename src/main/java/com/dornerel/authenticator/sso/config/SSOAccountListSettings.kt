/*
 * Holds display options for the SSO account list, namely a banner, whether login is required and
 * an optional client map, and lets them pass between Android components as a Parcelable.
 */
package com.dornerel.authenticator.sso.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.coreui.util.Banners

data class SSOAccountListSettings(
        val banner: Banners,
        var isLoginRequired: Boolean = false,
        var clientMap : ClientMap? = null
) : Parcelable {

    // Not part of the parcel, equality or copy
    var guestUserText: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing only one side
     * breaks unparcelling.
     */
    constructor(source: Parcel) : this(
            Banners.values()[source.readInt()],
            1 == source.readInt(),
            source.readParcelable<ClientMap>(ClientMap::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The banner travels as its enum ordinal, so the writer and the reader must share the same
        // Banners ordering.
        dest.writeInt(banner.ordinal)
        dest.writeInt(if (isLoginRequired) 1 else 0)
        // A null clientMap is allowed, and readParcelable then returns null.
        dest.writeParcelable(clientMap, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSOAccountListSettings> = object : Parcelable.Creator<SSOAccountListSettings> {
            override fun createFromParcel(source: Parcel): SSOAccountListSettings = SSOAccountListSettings(source)
            override fun newArray(size: Int): Array<SSOAccountListSettings?> = arrayOfNulls(size)
        }
    }
}
