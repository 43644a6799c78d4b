/*
 * Gson model of an address with nullable string fields.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

/**
 * Zip and addressLine1 also read the keys zipcode and line1, while addressLine2 reads only line2.
 */
data class Address(
    @SerializedName(value = "zip", alternate = ["zipcode"])
    val zip: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName(value = "addressLine1", alternate = ["line1"])
    val addressLine1: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("line2")
    val addressLine2: String? = null
)
