package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

/**
 * One component of a combo promotion, as checkout reads it: its text and whether it, or the whole
 * combo, is in the cart.
 */
data class PromoDescription(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("isOneComboComponentExist")
    val isOneComboComponentExist: Boolean? = null,
    @SerializedName("isAllComboComponentExist")
    val isAllComboComponentExist: Boolean = false
)
