/*
 * Holds a refund result parsed by Gson from the annotated JSON keys: a success flag, refund
 * amounts split by payment type, the refunded items and the pre-tax and tax totals.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Amounts are strings rather than numbers, and any field may be null; implementing Serializable
 * lets the object go through Java serialization.
 */
data class RefundOrderSubmittedResponse(
    @SerializedName("isRefundSuccessful")
    val isRefundSuccessful: Boolean? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("grossRefundAmount")
    val grossRefundAmount: String? = null,
    @SerializedName("creditCard")
    val creditCard: CreditCard? = null,
    @SerializedName("coarefundAmount")
    val coarefundAmount: String? = null,
    @SerializedName("ccrefundAmount")
    val ccrefundAmount: String? = null,
    @SerializedName("refundOrderItems")
    val refundOrderItems: List<MissingItem>? = null,
    @SerializedName("refundOrderItemsCount")
    val refundOrderItemsCount: Int? = null,
    @SerializedName("grossFinalPriceBeforeTax")
    val grossFinalPriceBeforeTax: String? = null,
    @SerializedName("grossTaxes")
    val grossTaxes: String? = null
) : Serializable
