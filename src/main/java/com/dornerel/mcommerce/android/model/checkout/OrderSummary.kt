/*
 * Checkout order summary parsed by Gson, where each JSON key fills the matching nullable property.
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and a key missing from the payload leaves its property null. Most properties override members of
 * BaseOrderSummary. The bogo and coupon savings, fuel surcharge, promo-expiry flag and
 * transactionTotal exist only on this class.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Tax

/**
 * For totalSnapItemPriceWithTax, Gson accepts either the singular or the plural "Items" key, and
 * if both appear, the value read last wins. transactionTotal and totalCardSavings are var, so they
 * can be changed after parsing. Because a data class builds equals and hashCode from its
 * constructor properties, changing either one also changes how the object compares and hashes.
 */
data class OrderSummary(
    @SerializedName("serviceFee")
    override val serviceFee: Fee? = null,
    @SerializedName("estimatedClubCardSavings")
    override val estimatedClubCardSavings: Double? = null,
    @SerializedName("promotions")
    override val promotions: List<Promotion>? = null,
    @SerializedName("deliveryFee")
    override val deliveryFee: Fee? = null,
    @SerializedName("totalEstimatedPrice")
    override val totalEstimatedPrice: Double? = null,
    @SerializedName("totalEstimatedPriceWithTax")
    override val totalEstimatedPriceWithTax: Double? = null,
    @SerializedName("estimatedBogoSavings")
    val estimatedBogoSavings: Double? = null,
    @SerializedName("appliedCoa")
    override val appliedCoa: Double? = null,
    @SerializedName("fuelSurcharge")
    val fuelSurcharge: Fee? = null,
    @SerializedName("uniqueItemsCount")
    override val uniqueItemsCount: Int? = null,
    @SerializedName("totalItemQuantity")
    override val totalItemQuantity: Int? = null,
    @SerializedName("totalBasePrice")
    override val totalBasePrice: Double? = null,
    @SerializedName("estimatedCouponSavings")
    val estimatedCouponSavings: Double? = null,
    @SerializedName("qualifyingDollarValue")
    override val qualifyingDollarValue: Double? = null,
    @SerializedName("totalOfferSavings")
    override val totalOfferSavings: Double? = null,
    @SerializedName("hasItemsWithPromoExpiry")
    val hasItemsWithPromoExpiry: Boolean? = null,
    @SerializedName("actualTotalNonSnapItemsPrice")
    override val actualTotalNonSnapItemsPrice: Double? = null,
    @SerializedName("actualTotalSnapItemPrice")
    override val actualTotalSnapItemPrice: Double? = null,
    @SerializedName("tax")
    override val tax: Tax? = null,
    @SerializedName("transactionTotal")
    var transactionTotal:Double? = null,
    @SerializedName("totalCardSavings")
    override var totalCardSavings: Double? = null,
    @SerializedName("totalSnapItemPrice")
    override val totalSnapItemPrice: Double? = null,
    @SerializedName("totalNonSnapItemsPrice")
    override val totalNonSnapItemsPrice: Double? = null,
    @SerializedName(value = "totalSnapItemPriceWithTax", alternate = ["totalSnapItemsPriceWithTax"])
    override val totalSnapItemPriceWithTax: Double? = null,
    @SerializedName("totalNonSnapItemsPriceWithTax")
    override val totalNonSnapItemsPriceWithTax: Double? = null
    ) : BaseOrderSummary()
