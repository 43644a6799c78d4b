package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * A promo code applied to the cart, as listed in the cart summary.
 */
data class PromoItem(
    @SerializedName("promoCode")
    val promoCode: String? = null,

    @SerializedName("description")
    val description: String? = null
)
