package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Body of the credit-on-account requests: checkout sends the cart and the amount to apply, an
 * edited order sends the amount to redeem and its tender type. Fields left null are not written.
 */
data class CreditRequest(
    @SerializedName("cartId")
    val cartId: String? = null,
    @SerializedName("appliedCoa")
    val appliedCoa: String? = null,
    @SerializedName("redeemAmount")
    val redeemAmount: String? = null,
    @SerializedName("tenderType")
    val tenderType: Int? = null
)
