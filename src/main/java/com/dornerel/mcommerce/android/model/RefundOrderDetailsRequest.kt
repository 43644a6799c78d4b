/*
 * Gson request body naming an order and customer under lowercase keys; every field defaults to
 * null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RefundOrderDetailsRequest(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("customerguid")
    val customerguid: String? = null,
    @SerializedName("customeremail")
    val customeremail: String? = null
)
