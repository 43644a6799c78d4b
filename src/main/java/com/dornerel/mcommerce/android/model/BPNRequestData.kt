package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the product lookup by BPN or UPC ids; fulfillmentType is "PUP" for pickup and "DLY"
 * for delivery.
 */
data class BPNRequestData(
    @SerializedName("requestType")
    val requestType: String,

    @SerializedName("storeId")
    val storeId: String,

    @SerializedName("ids")
    val ids: List<String>,

    @SerializedName("fulfillmentType")
    val fulfillmentType: String
)
