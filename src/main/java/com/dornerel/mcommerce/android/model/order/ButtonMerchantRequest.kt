/*
 * Gson request body with a name, reference number and device id. Each defaults to null, and Gson's
 * default settings leave null fields out of the JSON.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class ButtonMerchantRequest(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("referenceNumber")
        val referenceNumber: String? = null,
        @SerializedName("deviceId")
        val deviceId: String? = null,
)
