/*
 * Holds the fields of a cart item request, which Gson serializes under the annotated keys, and
 * every field can be left unset.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * itemId alone defaults to 0, and every other field defaults to null.
 */
data class CartItemRequest(

    @SerializedName("itemId")
    var itemId: Int? = 0,

    @SerializedName("qty")
    var qty: Int? = null,

    @SerializedName("comments")
    var comments: String? = null,

    @SerializedName("subTypeId")
    var subTypeId: Int? = null,

    @SerializedName("substitutionPreference")
    var substitutionPreference: String? = null,

    @SerializedName("clippedCoupons")
    var clippedCoupons: List<ClippedCoupon?>? = null,

    @SerializedName("serviceType")
    var serviceType: String? = null,

    @SerializedName("deliveryType")
    var deliveryType: String? = null,
)
