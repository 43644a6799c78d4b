/*
 * Carries reset-password request fields between Android components through a Parcel; every field
 * is optional and defaults to null.
 */
package com.dornerel.authenticator.resetpassword.model

import android.os.Parcel
import android.os.Parcelable

data class ResetPasswordRequest(
    val banner: String? = null,
    val emailId: String? = null,
    val targetURL: String? = null,
    val recoveryToken: String? = null,
    val expiresAt: String? = null,
    val newPassword: String? = null,
    val stateToken: String? = null
) : Parcelable {
    /**
     * Reads the seven strings in the same order that writeToParcel writes them, so reordering
     * either side swaps field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeString(emailId)
        parcel.writeString(targetURL)
        parcel.writeString(recoveryToken)
        parcel.writeString(expiresAt)
        parcel.writeString(newPassword)
        parcel.writeString(stateToken)
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Is named CREATOR because Android's Parcelable framework looks up a static field with that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<ResetPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordRequest {
            return ResetPasswordRequest(parcel)
        }

        /**
         * Returns an array of nulls of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ResetPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
