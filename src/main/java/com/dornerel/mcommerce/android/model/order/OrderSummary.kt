/*
 * Holds an order's price totals, savings, fees, tax and item counts as Gson parses them from JSON,
 * with each field bound to its JSON key through SerializedName. Every field is nullable and
 * defaults to null, so a key missing from the response reads as null and callers must handle that.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.checkout.Fee

/**
 * Properties marked override fill in members of BaseOrderSummary, while the rest, such as
 * serviceFee, charges and transactionTotal, exist only on this class. estimatedTotalPrice accepts
 * either estimatedTotalPrice or totalEstimatedPrice as its key. Only transactionTotal and
 * totalCardSavings are var, so they can change after parsing, and charges may hold null entries.
 */
data class OrderSummary(
    @SerializedName("creditOnAccount")
    override val creditOnAccount: Double? = null,
    @SerializedName(value = "estimatedTotalPrice", alternate = ["totalEstimatedPrice"])
    val estimatedTotalPrice: Double? = null,

    @SerializedName("totalEstimatedPriceWithTax")
    override val totalEstimatedPriceWithTax: Double? = null,

    @SerializedName("charges")
    val charges: List<Charges?>? = null,

    @SerializedName("estimatedClubCardSavings")
    override val estimatedClubCardSavings: Double? = null,

    @SerializedName("promotions")
    override val promotions: List<OrderPromotion>? = null,

    @SerializedName("qualifyingDollarValue")
    override val qualifyingDollarValue: Double? = null,

    @SerializedName("totalOfferSavings")
    override val totalOfferSavings: Double? = null,

    @SerializedName("hasRestrictedItems")
    val hasRestrictedItems: Boolean? = null,

    @SerializedName("uniqueItemsCount")
    override val uniqueItemsCount: Int? = null,

    @SerializedName("hasItemsWithPromoExpiry")
    val hasItemsWithPromoExpiry: Boolean? = null,

    @SerializedName("totalItemQuantity")
    override val totalItemQuantity: Int? = null,

    @SerializedName("totalBasePrice")
    override val totalBasePrice: Double? = null,

    @SerializedName("appliedCoa")
    override val appliedCoa: Double? = null,

    @SerializedName("deliveryFee")
    override val deliveryFee: Fee? = null,

    @SerializedName("serviceFee")
    val serviceFee: Fee? = null,

    @SerializedName("actualTotalNonSnapItemsPrice")
    override val actualTotalNonSnapItemsPrice: Double? = null,

    @SerializedName("actualTotalSnapItemPrice")
    override val actualTotalSnapItemPrice: Double? = null,

    @SerializedName("transactionTotal")
    var transactionTotal: Double? = null,

    @SerializedName("totalCardSavings")
    override var totalCardSavings: Double? = null,

    @SerializedName("tax")
    override val tax: Tax? = null,
) : BaseOrderSummary()
