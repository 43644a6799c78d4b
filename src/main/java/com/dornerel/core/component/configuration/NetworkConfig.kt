/*
 * Carries a base URL, header and query-parameter pairs, and an optional request body through an
 * Android Parcel. The Parcel constructor must read fields in the order writeToParcel writes them:
 * URL, headers, the tagged body, then query parameters. The body's class name is written just
 * before it, so reading can pick that class's loader.
 */
package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

data class NetworkConfig<T : Parcelable>(
    var baseUrl: String? = null,
    var serviceHeaders: List<Pair<String, String>>? = null,
    var requestBody: T? = null,
    var queryParams: List<Pair<String, String>>? = null
) : Parcelable {

    /**
     * A mismatch in read order would shift every later read onto the wrong bytes.
     */
    constructor(source: Parcel) : this() {
        baseUrl = source.readString()
        serviceHeaders = readPairList(source)
        // The request body is preceded by its class name, or EMPTY when absent
        requestBody = source.readString()?.let {
            when (it) {
                EMPTY -> null
                else -> source.readParcelable<T>(Class.forName(it).classLoader)
            }
        }
        queryParams = readPairList(source)
    }

    /**
     * Always returns a list. A null list was written as size 0, so null headers come back as an
     * empty list, and null keys or values become empty strings.
     */
    private fun readPairList(source: Parcel): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        val size = source.readInt()
        repeat(size) {
            val key = source.readString().orEmpty()
            val value = source.readString().orEmpty()
            list.add(key to value)
        }
        return list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        writePairList(serviceHeaders, parcel)
        val requestBody = this.requestBody
        if (requestBody != null) {
            parcel.writeString(requestBody.javaClass.name)
            parcel.writeParcelable(requestBody, flags)
        } else {
            parcel.writeString(EMPTY)
        }
        writePairList(queryParams, parcel)
    }

    /**
     * Writes the count, then each key and value; [("a","1")] writes 1, "a", "1".
     */
    private fun writePairList(list: List<Pair<String, String>>?, dest: Parcel) {
        list.orEmpty().run {
            dest.writeInt(size)
            forEach { pair ->
                dest.writeString(pair.first)
                dest.writeString(pair.second)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilt instances are typed with Parcelable as T.
     */
    companion object CREATOR : Parcelable.Creator<NetworkConfig<Parcelable>> {
        private const val EMPTY = "empty"
        override fun createFromParcel(parcel: Parcel): NetworkConfig<Parcelable> {
            return NetworkConfig(parcel)
        }

        override fun newArray(size: Int): Array<NetworkConfig<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }
}
