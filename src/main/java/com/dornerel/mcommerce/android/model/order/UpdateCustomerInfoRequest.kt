/*
 * Request body with the contact and delivery-note fields. Under Gson's default settings, null
 * fields are left out of the JSON.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class UpdateCustomerInfoRequest(
    @SerializedName("textOption")
    val textOption: Boolean? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("deliveryNotes")
    val deliveryNotes: String? = null
)
