/*
 * Gson maps a postal code record, with its banner and list of stores, onto nullable fields that
 * stay null for absent keys.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class PostalCode (
    @SerializedName("id") val id: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("stores") val stores: List<Store>? = null
)
