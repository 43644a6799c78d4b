/*
 * Gson model holding a store id and phone number, each read from its same-named JSON key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null.
 */
data class DugArrivalStoreDetails(
        @SerializedName("storeId")
        val storeId: String? = null,

        @SerializedName("phoneNumber")
        val phoneNumber : String? = null)
