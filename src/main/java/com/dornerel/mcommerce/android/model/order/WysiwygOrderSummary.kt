/*
 * Holds the totals, savings, promotions, tax and fees of an order summary, filled from JSON by
 * Gson through the SerializedName keys. Every property is nullable with a null default, so a key
 * missing from the payload leaves that value null and readers must handle null. Most properties
 * override members of BaseOrderSummary, so code typed against that base class reads them without
 * knowing this subtype.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Tax
import com.dornerel.mcommerce.android.model.checkout.Fee

/**
 * Properties without override, such as totalEstimatedPrice, estimatedSubTotal, strikeThroughPrice,
 * cardSavings, the two non-actual SNAP totals and isCheckoutAllowed, are reachable only through
 * this type. totalCardSavings is the only var, and since the data class uses every constructor
 * property in equals and hashCode, changing it after the object is stored in a hashed collection
 * changes its hash.
 */
data class WysiwygOrderSummary(
    @SerializedName("uniqueItemsCount")
    override val uniqueItemsCount: Int?=null,
    @SerializedName("totalItemQuantity")
    override val totalItemQuantity: Int?=null,
    @SerializedName("totalBasePrice")
    override val totalBasePrice: Double?=null,

    @SerializedName("totalEstimatedPrice")
    val totalEstimatedPrice: Double?=null,

    @SerializedName("estimatedClubCardSavings")
    override val estimatedClubCardSavings: Double?=null,
    @SerializedName("totalEstimatedPriceWithTax")
    override val totalEstimatedPriceWithTax: Double?=null,
    @SerializedName("qualifyingDollarValue")
    override val qualifyingDollarValue: Double?=null,
    @SerializedName("totalCardSavings")
    override var totalCardSavings: Double?=null,
    @SerializedName("estimatedSubTotal")
    val estimatedSubTotal: Double?=null,
    @SerializedName("strikeThroughPrice")
    val strikeThroughPrice: Double?=null,
    @SerializedName("promotions")
    override val promotions: List<OrderPromotion>?=null,

    @SerializedName("cardSavings")
    val cardSavings: List<CardSavings>?=null,
    @SerializedName("totalOfferSavings")
    override val totalOfferSavings: Double?=null,
    @SerializedName("totalSnapItemPrice")
    val totalSnapItemPrice: Double?=null,
    @SerializedName("totalNonSnapItemsPrice")
    val totalNonSnapItemsPrice: Double?=null,
    @SerializedName("actualTotalNonSnapItemsPrice")
    override val actualTotalNonSnapItemsPrice: Double?=null,
    @SerializedName("actualTotalSnapItemPrice")
    override val actualTotalSnapItemPrice: Double?=null,

    @SerializedName("isCheckoutAllowed")
    val isCheckoutAllowed: Boolean? = null,

    @SerializedName("tax")
    override val tax: Tax?=null,
    @SerializedName("deliveryFee")
    override val deliveryFee: Fee?=null,
    @SerializedName("creditOnAccount")
    override val creditOnAccount: Double?=null,
    @SerializedName("appliedCoa")
    override val appliedCoa: Double?=null
): BaseOrderSummary()
