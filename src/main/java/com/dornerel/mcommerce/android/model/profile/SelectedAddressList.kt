/*
 * Wraps the selectedAddresses JSON array; it is null, not empty, when the key is absent.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class SelectedAddressList(
    @SerializedName("selectedAddresses") val selectedAddresses: List<SelectedAddress>? = null
)
