/*
 * A Gson-mapped product from search results that exposes its nullable JSON fields through the
 * non-null accessors of BaseProduct. Most accessors turn a missing value into an empty string, 0.0
 * or false. A few derive their result instead: unit quantity falls back to unit of measure,
 * restriction is parsed from a numeric string, the promo end date is passed through ProductParser,
 * and stock status is read from the inventory count.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ChannelEligibility
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * JSON object that lacks a key leaves that property at its default, for example salesRank 0 and
 * the rest null.
 */
data class BloomreachProduct(
        @Expose
        @SerializedName("price")
        var price:              Double?     = null,
        @Expose
        @SerializedName("unitOfMeasure")
        var unitOfMeasure:      String?     = null,
        @Expose
        @SerializedName("aisleName")
        var aisleName:          String?     = null,
        @Expose
        @SerializedName("name")
        var name:               String?     = null,
        @Expose
        @SerializedName("promoType")
        var promoType:          String?     = null,
        @Expose
        @SerializedName("departmentName")
        var departmentName:     String?     = null,
        @Expose
        @SerializedName("pid")
        var pid:                String?     = null,
        @Expose
        @SerializedName("upc")
        var upc:                String?     = null,
        @Expose
        @SerializedName("restrictedValue")
        var restrictedValue:    String?     = null,
        @Expose
        @SerializedName("displayType")
        var displayType:        String?     = null,
        @Expose
        @SerializedName("promoDescription")
        var promoDescription:   String?     = null,
        @Expose
        @SerializedName("basePrice")
        var basePrice:          Double?     = null,
        @Expose
        @SerializedName("pricePer")
        var pricePer:           Double?     = null,
        @Expose
        @SerializedName("salesRank")
        var salesRank:          Int         = 0,
        @Expose
        @SerializedName("shelfName")
        var shelfName:          String?     = null,
        @Expose
        @SerializedName("id")
        var id:                 String?     = null,
        @Expose
        @SerializedName("aisleId")
        var aisleId:            String?     = null,
        @Expose
        @SerializedName("sellByWeight")
        var sellByWeight:       String?     = null,
        @Expose
        @SerializedName("featured")
        var featured:           Boolean?    = null,
        @Expose
        @SerializedName("pageImpressionId")
        var pageImpressionId:   String?     = null,
        @Expose
        @SerializedName("agreementId")
        var agreementId:        String?     = null,
        @Expose
        @SerializedName("featuredProductId")
        var featuredProductId:  String?     = null,
        @Expose
        @SerializedName("pastPurchased")
        val pastPurchased:      Boolean?     = null,
        @Expose
        @SerializedName("unitQuantity")
        var unitQuantity:       String?     = null,
        @Expose
        @SerializedName("displayEstimateText")
        var displayEstimateText:String?     = null,
        @Expose
        @SerializedName("displayUnitQuantityText")
        var displayUnitQuantityText: String?     = null,
        @Expose
        @SerializedName("promoEndDate")
        var promoEndDate : String? = null,
        @SerializedName("inventoryAvailable")
        var inventoryAvailable: Int? = null,
        @SerializedName("channelEligibility")
        var channelEligibility: ChannelEligibility? = null
) : BaseProduct {

    override fun id() : String {
        return id ?: ""
    }

    override fun name(): String {
        return name ?: ""
    }

    override fun price(): Double {
        return price ?: 0.0
    }

    override fun unitQuantity(): String {
        // Uses unitQuantity first, then unitOfMeasure, then an empty string. For example, a null
        // unitQuantity with unitOfMeasure "lb" returns "lb".
        return unitQuantity ?: unitOfMeasure ?: ""
    }

    override fun promoType(): String {
        return promoType ?: ""
    }

    override fun upc(): String {
        // A missing upc becomes the string "0", not the empty string that most text accessors here
        // return.
        return upc ?: 0.toString()
    }

    override fun aisleId(): String {
        return aisleId ?: ""
    }

    override fun aisleName(): String {
        return aisleName ?: ""
    }

    // The original price comes from basePrice, while price() gives the current price. Either one
    // is 0.0 when absent.
    override fun originalPrice(): Double {
        return basePrice ?: 0.0
    }

    override fun departmentName(): String {
        return departmentName ?: ""
    }

    // The unit price reads pricePer, not price.
    override fun unitPrice(): Double {
        return pricePer ?: 0.0
    }

    override fun displayType(): String {
        // Like upc(), a missing displayType becomes "0".
        return displayType ?: 0.toString()
    }

    override fun sellByWeight(): String {
        return sellByWeight ?: ""
    }

    // Unlike the other text accessors, this one returns null unchanged.
    override fun shelfName(): String? {
        return shelfName
    }

    // Sponsored status is taken from the featured flag, and a null flag counts as not sponsored.
    override fun sponsored(): Boolean {
        return featured ?: false
    }

    override fun agreementId(): String {
        return agreementId ?: ""
    }

    override fun pageImpressionId(): String {
        return pageImpressionId ?: ""
    }

    override fun featuredProductId(): String {
        return featuredProductId ?: ""
    }

    override fun restricted(): Boolean {
        // Non-numeric or missing text parses to 0, so "2" gives true, while "0", "-1", "yes" and
        // null give false.
        return (restrictedValue?.toIntOrNull() ?: 0) > 0
    }

    // These two accessors return the raw fields, which may be null.
    override fun displayEstimateText() = displayEstimateText

    override fun displayUnitQuantityText() = displayUnitQuantityText

    // The raw promoEndDate is handed to ProductParser.getmonthDateYearFormat, even when it is
    // null.
    override fun promoEndDate(): String = ProductParser.getmonthDateYearFormat(promoEndDate)

    // Returns true only when displayEstimateText holds at least one character, so both null and ""
    // give false.
    override fun showApprox() = !displayEstimateText.isNullOrEmpty()

    override fun salesRank() = salesRank

    // A missing count and a count of exactly 0 both mean out of stock. Any other value, including
    // a negative one, counts as in stock.
    override fun isItemOutOfStock() =  inventoryAvailable == null || inventoryAvailable == 0

}
