package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.util.Settings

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

    fun price(): Double {
        return 0.0;
    }

    /**
     * Products count as available by default, so only implementations that override this can block
     * a BOGO check.
     */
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
     * Defaults to 0.0 rather than null even though the type allows null, so callers see a zero
     * original price unless it is overridden.
     */
    fun originalPrice(): Double? {
        return 0.0;
    }

    fun isItemOutOfStock(): Boolean? {
        return false;
    }

    /**
     * Only the two promo codes "B" and "M" count, matched ignoring case; the product must also be
     * available with a positive price, so the default price of 0.0 never qualifies.
     */
    @JvmDefault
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

    /**
     * Quantity is read from the cart settings by id on every call rather than stored, so a product
     * without an id depends on how Settings handles null.
     */
    fun qty(): Int {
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

    /**
     * Offers are looked up by UPC on each call and depend on isBogoAvailable, so overriding price,
     * availability or promoType changes which offers come back.
     */
    fun offers(): List<OfferObject>? {
        return OffersDBManager().getOffersDetails(upc(), isBogoAvailable())
    }

}
