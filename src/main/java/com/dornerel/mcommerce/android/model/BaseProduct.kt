/*
 * Defines a product contract whose members all have defaults, plus extension functions that turn a
 * product's price fields into display text. Implementers override only what they know. Cart
 * quantities are read from Settings by the product's id, and offer details come from an
 * OffersDBManager lookup by its upc. getPriceWrapper is the public entry: it reads sellByWeight()
 * to pick one of three private formatters or a default path, and each path fills a PriceWrapper
 * with display price, secondary text, a numeric value and an optional label. Every path shares one
 * US currency formatter and the two-decimal roundPrice helper.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.util.Settings
import com.obdaria.core.analytics.audit.reportError
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Base interface for a product, with default values for every property.
 */
interface BaseProduct {

    fun pageImpressionId(): String? {
        return null;
    }

    fun upc(): String? {
        return null;
    }

    fun name(): String? {
        return null;
    }

    fun promoType(): String? {
        return null;
    }

    fun comment(): String? {
        return null;
    }

    fun sponsored(): Boolean {
        return false;
    }

    fun agreementId(): String? {
        return null;
    }

    fun featuredProductId(): String? {
        return null;
    }

    /**
     * The default of 0.0 also keeps isBogoAvailable false unless an implementer overrides the
     * price.
     */
    fun price(): Double {
        return 0.0;
    }

    fun available(): Boolean {
        return true;
    }

    fun restricted(): Boolean {
        return false;
    }

    fun pastPurchased(): Boolean {
        return false;
    }

    fun previousQty(): Int {
        return 0;
    }

    fun unitPrice(): Double? {
        return null;
    }

    fun id(): String? {
        return null;
    }

    fun substitutionValue(): String? {
        return null;
    }

    fun unitQuantity(): String? {
        return null;
    }

    fun aisleId(): String? {
        return null;
    }

    fun salesRank(): Int {
        return 0;
    }

    fun aisleName(): String? {
        return null;
    }

    fun displayType(): String? {
        return null;
    }

    fun departmentName(): String? {
        return null;
    }

    fun shelfName(): String? {
        return null;
    }

    fun linkPluNumber(): String? {
        return null;
    }

    fun displayUnitQuantityText(): String? {
        return null;
    }

    fun averageWeight(): String? {
        return null;
    }

    fun sellByWeight(): String? {
        return null;
    }

    fun promoEndDate(): String? {
        return null;
    }

    /**
     * Unlike unitPrice(), this defaults to 0.0 rather than null.
     */
    fun originalPrice(): Double? {
        return 0.0;
    }

    fun isItemOutOfStock(): Boolean? {
        return false;
    }

    /**
     * True only when the product is available, has a positive price and its promoType is B or M,
     * compared ignoring case; a null promoType yields false.
     */
    fun isBogoAvailable(): Boolean {
        return (available() && price() > 0.0) &&
                (promoType()?.equals("B", true) == true || promoType()?.equals("M", true) == true)
    }

    fun appliedOffers(): List<AppliedOffer>? {
        return null;
    }

    fun clippedOffers(): List<ClippedOffer>? {
        return null;
    }

    fun channelEligibility(): ChannelEligibility? {
        return null;
    }

    fun maxWeight(): String? {
        return null;
    }

    fun displayEstimateText(): String? {
        return null;
    }

    fun showApprox(): Boolean {
        return false;
    }

    fun isNoSubstitutionChecked(): Boolean {
        return false;
    }

    fun qty(): Int {
        // Read from Settings on every call rather than stored, keyed by id(), which is null unless
        // an implementer overrides it.
        return Settings.getCartQtyByProductId(id());
    }

    fun maxQty(): Int {
        return Settings.getMaxQtyByProductId(id());
    }

    fun showProp65Icon(): Boolean? {
        return false;
    }

    fun showProp65Text(): Boolean? {
        return false;
    }

    fun offers(): List<OfferObject>? {
        // Builds a new OffersDBManager on each call and passes the BOGO flag along with the upc,
        // so the result also depends on available(), price() and promoType().
        return OffersDBManager().getOffersDetails(upc(), isBogoAvailable())
    }

}

/**
 * Shared by every formatter below; it always renders US dollars, whatever the device locale.
 */
private val priceFormatter = NumberFormat.getCurrencyInstance(Locale.US)

/**
 * Codes are matched exactly, so a lowercase or null sellByWeight falls to the default branch; qty
 * is used only by the P and W paths.
 */
fun BaseProduct.getPriceWrapper(qty: Double) = when (sellByWeight()) {
    "I" -> displayPriceForSellByWeightI()
    "P" -> displayPriceForSellByWeightP(qty)
    "W" -> displayPriceForSellByWeightW(qty)
    else -> {
        val price = priceFormatter.format(price())
        val unit = unitQuantity()
        // Unit text is built only when both a unit and a unit price exist, e.g. unitPrice 2.5 with
        // unit " LB " gives "$2.50 / lb"; otherwise it is empty.
        val unitPrice = if (unit.isNullOrEmpty() || unitPrice() == null) "" else
            "${priceFormatter.format(unitPrice())} / ${unit.trim().lowercase(Locale.getDefault())}"
        // The default path passes the unrounded price as the numeric value and no label.
        PriceWrapper(price, unitPrice, price(), null)
    }
}


private fun roundPrice(inPrice: Double): Double {
    // Rounds to cents through whole-number rounding: 3.456 becomes 345.6, rounds to 346, and
    // returns 3.46.
    return (inPrice * 100).roundToInt() / 100.0
}

private fun BaseProduct.displayPriceForSellByWeightI(): PriceWrapper {
    val price = price()
    var itemPrice = priceFormatter.format(price())
    var weightValue = 0.0
    var labelValue: String? = null
    val type = displayType()?.toIntOrNull()
    // Per-unit text is empty when unitQuantity is null or empty.
    var weight: String = unitQuantity()?.let {
        if (it.isNotEmpty()) String.format("$%.2f / %s", unitPrice(), it.lowercase(Locale.US)
            .trim()) else ""
    } ?: run {
        ""
    }
    // Without a unit, the currency-formatted price and a numeric value of 0.0 are kept; with one,
    // displayType 1 marks per-each pricing and sets the each label.
    unitQuantity()?.let {
        if (type == 1) {
            itemPrice = String.format("$%.2f/each", roundPrice(price))
            weightValue = roundPrice(price)
            labelValue = "each"
        } else {
            itemPrice = String.format("$%.2f", roundPrice(price))
            weightValue = roundPrice(price)
        }
    }

    return PriceWrapper(itemPrice, weight, weightValue, labelValue)
}

private fun BaseProduct.displayPriceForSellByWeightP(qty: Double): PriceWrapper {
    val price = price()
    val priceType = displayType()?.toIntOrNull()
    var itemPrice = priceFormatter.format(price())
    var weightValue = 0.0
    var labelValue: String? = null
    val unit = unitQuantity()
    var weight = ""
    // A null unit leaves every output at its default: currency price, empty weight text, 0.0 and
    // no label.
    unit?.let {
        weightValue = roundPrice(price)
        if (priceType != null) {
            if (priceType == 1) {
                itemPrice = String.format("$%.2f/each", weightValue)
                try {
                    weight = if (!unit.isEmpty()) {
                        // Average weight is used only when it is non-blank and not exactly the
                        // text 0.0; it is then multiplied by qty, e.g. 0.5 and qty 3 with unit lb
                        // give "approx. 1.50 LBs", because %S uppercases the unit before the
                        // literal s.
                        if (!averageWeight().isNullOrBlank() && averageWeight() != "0.0") {
                            val parsedAverageWeight = averageWeight()!!.toDouble()
                            String.format(
                                "approx. %.2f %Ss",
                                parsedAverageWeight * qty,
                                unit.trim().lowercase(Locale.US),
                            )
                        } else {
                            String.format(
                                "$%.2f / %s", unitPrice(), unit.lowercase(Locale.US).trim()
                            )
                        }
                    } else ""
                } catch (e: NumberFormatException) {
                    // A non-numeric average weight leaves the weight text empty, but the each
                    // label below is still set.
                    reportError(e)
                }
                labelValue = "each"
            } else if (priceType == 2) {
                itemPrice = String.format("$%.2f/each", weightValue)
                if (unit.isNotEmpty()) {
                    weight = String.format("$%.2f / %s", unitPrice(), unit.lowercase(Locale.US).trim())
                }
                labelValue = "each"
            } else {
                // Any other displayType shows a plain two-decimal price with no label; a missing
                // or non-numeric one is handled the same way below.
                itemPrice = String.format("$%.2f", weightValue)
            }
        } else {
            itemPrice = String.format("$%.2f", weightValue)
        }
    }

    return PriceWrapper(itemPrice, weight, weightValue, labelValue)
}

private fun BaseProduct.displayPriceForSellByWeightW(qty: Double): PriceWrapper {
    var itemPrice: String = priceFormatter.format(price())
    var weightValue = 0.0
    var labelValue: String? = null
    var weight = ""
    val price = price()
    val weightPriceLabel = unitQuantity()
    // As in the P path, a null unit keeps all the defaults.
    weightPriceLabel?.let { weighedUnit ->
        val weighPrice = roundPrice(price)
        val type = displayType()?.toIntOrNull()
        // Every displayType except 1, including a missing or non-numeric one, prices per weighed
        // unit, e.g. 4.99 with unit lb gives "$4.99/lb" and label lb with empty weight text; the
        // untrimmed unit is used in both.
        if (type != 1) {
            try {
                itemPrice = String.format("$%.2f/%s", weighPrice, unitQuantity())
                // Reparsing the two-decimal text gives a Double equal to the rounded price.
                weightValue = String.format(Locale.US, "%.2f", weighPrice).toDouble()
                labelValue = weighedUnit.lowercase(Locale.US)
            } catch (e: NumberFormatException) {
                reportError(e)
                // Only the numeric value is reset here; itemPrice may already hold the per-unit
                // text.
                weightValue = 0.0
            }
        } else {
            // Unlike the P path, price, value and label are all set inside this try, so a
            // non-numeric average weight leaves the currency price, 0.0 and no label.
            try {
                if (weighedUnit.isNotEmpty()) {
                    weight = if (!averageWeight().isNullOrBlank() && averageWeight() != "0.0") {
                        val parsedAverageWeight = averageWeight()!!.toDouble()
                        String.format(
                            "approx. %.2f %Ss", qty * parsedAverageWeight,
                            weighedUnit.trim().lowercase(Locale.US)
                        )
                    } else {
                        String.format(
                            "$%.2f / %s", unitPrice(), weighedUnit.lowercase(Locale.US).trim()
                        )
                    }
                }
                itemPrice = String.format("$%.2f/each", weighPrice)
                weightValue = String.format(Locale.US, "%.2f", weighPrice).toDouble()
                labelValue = "each"
            } catch (e: NumberFormatException) {
                reportError(e)
                weightValue = 0.0
                labelValue = null
            }
        }
    }
    return PriceWrapper(itemPrice, weight, weightValue, labelValue)
}

/**
 * Accepts a null receiver and returns 0 for it; a product with both flags true yields 6, and a
 * null flag counts as unavailable.
 */
fun BaseProduct?.getChannelEligibility(): Int {
    var result = 0
    if (this == null) return result

    channelEligibility()?.let {
        // 2 flags delivery, 4 flags pickup
        if (it.isDeliveryAvailable == true) {
            result = result or 2
        }
        if (it.isPickupAvailable == true) {
            result = result or 4
        }
    }
    return result
}
