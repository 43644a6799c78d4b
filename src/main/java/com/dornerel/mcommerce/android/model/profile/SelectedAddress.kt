/*
 * Gson maps an address id paired with its banner; both default to null.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class SelectedAddress(
    @SerializedName("addressId") val addressId: String? = null,
    @SerializedName("banner") val banner: String? = null
)
