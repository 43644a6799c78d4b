/*
 * Id and name of one entry in a Store's not-offered or out-of-stock lists.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class NotOfferedId(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
