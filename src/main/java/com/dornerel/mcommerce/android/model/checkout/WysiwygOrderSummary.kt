package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.order.CardSavings

/**
 * Model to store Order Details
 */
data class WysiwygOrderSummary(
    @SerializedName("uniqueItemsCount")
    override val uniqueItemsCount: Int? = null,
    @SerializedName("totalItemQuantity")
    override val totalItemQuantity: Int? = null,
    @SerializedName("totalBasePrice")
    override val totalBasePrice: Double? = null,
    @SerializedName("totalEstimatedPrice")
    override val totalEstimatedPrice : Double? = null,
    @SerializedName("totalEstimatedPriceWithTax")
    override val totalEstimatedPriceWithTax : Double? = null,
    @SerializedName("estimatedClubCardSavings")
    override val estimatedClubCardSavings: Double? = null,
    @SerializedName("qualifyingDollarValue")
    override val qualifyingDollarValue: Double? = null,
    @SerializedName("totalCardSavings")
    override val totalCardSavings: Double? = null,
    @SerializedName("estimatedSubTotal")
    val estimatedSubTotal: Double? = null,
    @SerializedName("strikeThroughPrice")
    val strikeThroughPrice: Double? = null,
    @SerializedName("promotions")
    override val promotions: List<Promotion>? = null,
    @SerializedName("cardSavings")
    val cardSavings: List<CardSavings>? = null,
    @SerializedName("totalOfferSavings")
    override val totalOfferSavings: Double? = null,
    @SerializedName("totalSnapItemPrice")
    override val totalSnapItemPrice: Double? = null,
    @SerializedName("totalNonSnapItemsPrice")
    override val totalNonSnapItemsPrice: Double? = null,
    @SerializedName("totalSnapItemPriceWithTax", alternate = ["totalSnapItemsPriceWithTax"])
    override val totalSnapItemPriceWithTax: Double? = null,
    @SerializedName("totalNonSnapItemsPriceWithTax")
    override val totalNonSnapItemsPriceWithTax: Double? = null,
    @SerializedName("actualTotalNonSnapItemsPrice")
    override val actualTotalNonSnapItemsPrice: Double? = null,
    @SerializedName("actualTotalSnapItemPrice")
    override val actualTotalSnapItemPrice: Double? = null,
    @SerializedName("isCheckoutAllowed")
        val isCheckoutAllowed: Boolean? = null,
    @SerializedName("tax")
    override val tax: Tax? = null,
    @SerializedName("deliveryFee")
    override val deliveryFee: Fee? = null,
    @SerializedName("serviceFee")
    override val serviceFee: Fee? = null,
    @SerializedName("appliedCoa")
    override val appliedCoa: Double? = null,
) : BaseOrderSummary()
