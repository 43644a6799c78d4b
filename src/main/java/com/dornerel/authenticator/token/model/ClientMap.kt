/*
 * Carries one client's host, endpoint and credential strings between Android components, either
 * parcelled or Java-serialized, and turns the client ID and secret into an HTTP Basic
 * authorization value.
 */
package com.dornerel.authenticator.token.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.Serializable

data class ClientMap(val hostName: String?, val uri: String?, val authnUrl: String?, val clientId: String?, val clientSecret: String?):
    Parcelable, Serializable {

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side would
     * shift every value into the wrong property.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Joins clientId and clientSecret with a colon and Base64-encodes the result without line
     * breaks, so "a" and "b" give "Basic YTpi".
     */
    fun getEncodedHeaders(): String {

        return StringBuilder().append(clientId).append(":").append(clientSecret).run {
            "Basic " + Base64.encodeToString(toString().toByteArray(), Base64.NO_WRAP)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(hostName)
        writeString(uri)
        writeString(authnUrl)
        writeString(clientId)
        writeString(clientSecret)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientMap> = object : Parcelable.Creator<ClientMap> {
            override fun createFromParcel(source: Parcel): ClientMap = ClientMap(source)
            override fun newArray(size: Int): Array<ClientMap?> = arrayOfNulls(size)
        }
    }
}
