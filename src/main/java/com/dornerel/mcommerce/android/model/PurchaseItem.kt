/*
 * Holds one purchased product as Gson-mapped fields and exposes it through the BaseProduct
 * accessors. Gson fills the constructor properties by their serialized keys, and callers then read
 * through the overridden methods. Several accessors derive values rather than return the raw
 * field: a numeric unit price parsed from text, flags computed from counts, and a promo end date
 * passed through ProductParser.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser

data class PurchaseItem(
        @SerializedName("unitQuantity") var unitQuantity: String? = null,
        @SerializedName("status") var status: String? = "",
        @SerializedName("previousPurchaseQty") var previousPurchaseQty: Int = 0,
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("maxPurchaseQty") var maxPurchaseQty: Int = 0,
        @SerializedName("name") var name: String? = "",
        @SerializedName("departmentName") var departmentName: String? = "",
        @SerializedName("aisleName") var aisleName: String? = "",
        @SerializedName("shelfName") var shelfName: String? = "",
        @SerializedName("aisleId") var aisleId: String? = "",
        @SerializedName("upc") var upc: String? = "",
        @SerializedName("pid") var pid: String? = "",
        @SerializedName("restrictedValue") var restrictedValue: Int = 0,
        @SerializedName("displayType") var displayType: Int = 0,
        @SerializedName("basePrice") var basePrice: Double = 0.0,
        @SerializedName("substitutionPreference") var substitutionPreference: String? = "",
        @SerializedName("pricePer") var pricePer: String? = "",
        @SerializedName("id") var id: String? = "",
        @SerializedName("salesRank") var salesRank: Int = 0,
        @SerializedName("featured") var featured: Boolean? = null,
        @SerializedName("pastPurchased") var pastPurchased: Boolean? = null,
        @SerializedName("prop65WarningIconRequired") var prop65WarningIconRequired: Boolean? = null,
        @SerializedName("triggerQuantity") var triggerQuantity: Int = 0,
        @SerializedName("unitOfMeasure") var unitOfMeasure: String? = "",
        @SerializedName("sellByWeight") var sellByWeight: String? = "",
        @SerializedName("averageWeight") var averageWeight: Double = 0.0,
        @SerializedName("promoDescription") var promoDescription: String? = "",
        @SerializedName("promoType") var promoType: String? = "",
        @SerializedName("promoText") var promoText: String? = "",
        @SerializedName("promoEndDate") var promoEndDate: String? = "",
        @SerializedName("displayEstimateText") @Expose var displayEstimateText: String? = null,
        @SerializedName("displayUnitQuantityText") @Expose var displayUnitQuantityText: String? = null,
        @SerializedName("inventoryAvailable") var inventoryAvailable: Int? = null,
        @SerializedName("channelEligibility") var channelEligibility: ChannelEligibility? = null) : BaseProduct {
    override fun id(): String? = id

    override fun aisleId(): String? = aisleId

    override fun name(): String? = name

    override fun price(): Double = price

    // Parses pricePer as a number: "2.49" gives 2.49, while null or non-numeric text such as
    // "2.49/lb" gives 0.0, so this never returns null despite its nullable type.
    override fun unitPrice(): Double? = pricePer?.toDoubleOrNull() ?: 0.toDouble()

    override fun departmentName(): String? = departmentName

    override fun aisleName(): String? = aisleName

    // The stored raw date is not changed; ProductParser reformats it on each call.
    override fun promoEndDate(): String? = ProductParser.getmonthDateYearFormat(promoEndDate)

    override fun substitutionValue(): String? = substitutionPreference

    // Keeps only the first character, so "Yes" gives "Y", and null or empty text gives "".
    override fun sellByWeight(): String? = sellByWeight?.firstOrNull()?.toString() ?: ""

    // The integer code is returned as text, so 2 gives "2".
    override fun displayType(): String? = displayType.toString()

    // Falls back to unitOfMeasure only when unitQuantity is null; an empty string is returned as
    // it is.
    override fun unitQuantity(): String? = unitQuantity ?: unitOfMeasure

    // Any positive restrictedValue counts as restricted; zero or negative values do not.
    override fun restricted(): Boolean = restrictedValue > 0

    override fun originalPrice(): Double? = basePrice

    override fun promoType(): String? = promoType

    override fun displayEstimateText(): String? = displayEstimateText

    override fun displayUnitQuantityText(): String? = displayUnitQuantityText

    override fun upc(): String? = upc

    // Always yields text, so the default gives "0.0".
    override fun averageWeight(): String? = averageWeight.toString()

    override fun previousQty(): Int = previousPurchaseQty

    // Approximate pricing is flagged only when the estimate text is non-null and non-empty.
    override fun showApprox(): Boolean = !displayEstimateText.isNullOrEmpty()

    // Missing or exactly zero inventory counts as out of stock; any other count, negative
    // included, does not.
    override fun isItemOutOfStock(): Boolean? = inventoryAvailable == null || inventoryAvailable == 0

    override fun channelEligibility(): ChannelEligibility? = channelEligibility
}
