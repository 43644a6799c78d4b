/*
 * Gson request body that carries serviceType, banner and a numeric storeId, each nullable and null
 * by default.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class DeliveryPreferenceRequest(
    @SerializedName("serviceType")
    val serviceType: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("storeId")
    val storeId : Int? = null
)
