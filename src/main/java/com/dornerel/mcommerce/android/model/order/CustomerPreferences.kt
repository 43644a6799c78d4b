/*
 * Carries a customer's opt-in flags, an accessibility flag and the accepted terms version id, each
 * nullable and defaulting to null, for Gson mapping and Java serialization.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerPreferences(
    @SerializedName("textOption")
    val textOption: Boolean? = null,
    @SerializedName("termsCheckedVersionId")
    val termsCheckedVersionId: Int? = null,
    @SerializedName("termsChecked")
    val termsChecked: Boolean? = null,
    @SerializedName("wheelchairAccessible")
    val wheelchairAccessible: Boolean? = null
) : Serializable
