/*
 * Refund request body; Gson writes each field under its annotated JSON key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, which default Gson leaves out of its output.
 */
data class RefundOrderSubmissionRequest(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("storeNumber") val storeNumber: String? = null,
    @SerializedName("customerguid") val customerguid: String? = null,
    @SerializedName("refundItems") val refundItems: List<MissingItem>? = null


)
