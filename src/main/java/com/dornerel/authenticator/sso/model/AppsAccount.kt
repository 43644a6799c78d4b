/*
 * Carries an account (email, banner list, selection flag, refresh token) between Android
 * components by writing its fields to a Parcel. CREATOR rebuilds each instance through the Parcel
 * constructor.
 */
package com.dornerel.authenticator.sso.model

import android.os.Parcel
import android.os.Parcelable

data class AppsAccount(val email: String? = null, val banner: MutableList<String?>? = null, var isSelected: Boolean = false, var refreshToken: String? = null) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Only a stored 1 reads back
     * as selected.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        ArrayList<String?>().apply { source.readList(this, String::class.java.classLoader) },
        1 == source.readInt(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeList(banner)
        writeInt((if (isSelected) 1 else 0))
        writeString(refreshToken)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsAccount> = object : Parcelable.Creator<AppsAccount> {
            override fun createFromParcel(source: Parcel): AppsAccount = AppsAccount(source)
            override fun newArray(size: Int): Array<AppsAccount?> = arrayOfNulls(size)
        }
    }
}
