/*
 * CatalogProduct holds a catalog item as delivered by the service, with every field nullable and
 * defaulting to null, and adapts it to BaseProduct. Each override reads one field or nested field
 * and replaces a missing value with a neutral default such as an empty string, 0, 0.0 or false.
 * Numeric values arrive as strings and are parsed on demand, so malformed text yields zero rather
 * than an exception. No state is shared, and the methods can be called in any order.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ChannelEligibility
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser

data class CatalogProduct(
    val bpnId: String? = null,
    val enrichmentDesc: String? = null,
    val primaryUpc: String? = null,
    val unitOfMeasure: String? = null,
    val storeId: String? = null,
    val aisle: Aisle? = null,
    val zonecode: String? = null,
    val shelf: Aisle? = null,
    val offerType: String? = null,
    val priceInfo: PriceInfo? = null,
    val displayType: String? = null,
    val displayEstimateText: String? = null,
    val displayUnitQuantityText: String? = null,
    val unitQuantity: String? = null,
    val imageUrl: String? = null,
    val organization: Organization? = null,
    val name: String? = null,
    val details: List<Detail>? = null,
    val id: String? = null,
    val prop65: Prop65? = null,
    val restrictedValue: Int? = null,
    val department: Aisle? = null,
    val nutritionFacts: List<List<NutritionFact>>? = null,
    val salesRank: String? = null,
    val dimension: Dimension? = null,
    val promotion: Promotion? = null,
    val inventoryAvailable: Int? = null,
    val channelEligibility: ChannelEligibility? = null
) : BaseProduct {

    /**
     * Product identity comes from bpnId, not from the id field.
     */
    override fun id(): String {
        return bpnId ?: ""
    }

    override fun aisleId(): String {
        return aisle?.id ?: ""
    }

    override fun aisleName(): String {
        return aisle?.name ?: ""
    }

    override fun shelfName(): String {
        return shelf?.name ?: ""
    }

    override fun name(): String {
        return name ?: ""
    }

    override fun price(): Double {
        // Parsing example: a price of "3.49" gives 3.49, while "abc" or a missing priceInfo gives
        // 0.0.
        return priceInfo?.price?.toDoubleOrNull() ?: 0.0
    }

    override fun unitPrice(): Double? {
        return priceInfo?.pricePer?.toDoubleOrNull() ?: 0.0
    }

    override fun unitQuantity(): String {
        return unitQuantity ?: ""
    }

    override fun sellByWeight(): String {
        return priceInfo?.sellByWeight ?: ""
    }

    override fun displayType(): String {
        // When displayType is missing, the string "0" is returned rather than an empty string.
        return displayType ?: 0.toString()
    }

    override fun restricted(): Boolean {
        // Any positive value marks the item restricted; null, 0 or a negative value means
        // unrestricted.
        return (restrictedValue ?: 0) > 0
    }

    override fun averageWeight(): String {
        return priceInfo?.averageWeight ?: ""
    }

    override fun departmentName(): String {
        return department?.name ?: ""
    }

    /**
     * No backing field exists for this value, so it is always empty; substitutionValue behaves the
     * same way.
     */
    override fun comment(): String {
        return ""
    }

    override fun upc(): String {
        return primaryUpc ?: ""
    }

    override fun originalPrice(): Double? {
        return priceInfo?.basePrice?.toDoubleOrNull() ?: 0.0
    }

    override fun promoType(): String {
        return promotion?.promoType ?: ""
    }

    override fun substitutionValue(): String {
        return ""
    }

    override fun displayEstimateText(): String? {
        return displayEstimateText
    }

    override fun displayUnitQuantityText(): String? {
        return displayUnitQuantityText
    }

    override fun showApprox(): Boolean {
        // Approximate pricing shows only when estimate text is present; an empty string counts as
        // absent.
        return !displayEstimateText.isNullOrEmpty()
    }

    override fun salesRank(): Int {
        // "12" gives 12, while "12.5" or a missing value gives 0.
        return salesRank?.toIntOrNull() ?: 0
    }

    override fun promoEndDate(): String {
        // The elvis return exits early with "" when there is no promotion or no end date.
        val promoEndDate = promotion?.promoEndDate ?: return ""
        // The service may send the literal text "null" for a missing date
        val formatted: String? = if (promoEndDate.isNotEmpty() && promoEndDate != "null") {
            // Reformatting is delegated to ProductParser, and a null result is mapped to "" on
            // return.
            ProductParser.getmonthDateYearFormat(promoEndDate)
        } else {
            ""
        }
        return formatted ?: ""
    }

    override fun isItemOutOfStock(): Boolean? {
        // A null inventory counts as out of stock, as does zero, but a negative count does not.
        return inventoryAvailable == null || inventoryAvailable == 0
    }
}
