/*
 * Holds one cart line, filled by Gson from the keys in its SerializedName annotations, and exposes
 * it through the BaseProduct getters. Most getters return a field as is, and several return fixed
 * values, such as null for agreementId or false for sponsored. A few work out their result
 * instead: restriction from restrictedValue and its string form, the promo label from the
 * PromoType enum, the prop65 flags from the warning code, and a formatted promo end date from a
 * timestamp string.
 */
package com.dornerel.mcommerce.android.model

import com.obdaria.core.analytics.audit.reportError
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils

class CartItem : BaseProduct {
    @SerializedName("aisleId")
    var aisleId: String? = null

    @SerializedName("aisleName")
    var aisleName: String? = null

    @SerializedName("savings")
    var appliedOffers: List<AppliedOffer?>? = null

    @SerializedName("basePrice")
    var basePrice: Double = 0.0

    @SerializedName("clippedCoupons")
    var clippedCoupons: List<ClippedCoupon?>? = null

    @SerializedName("clipped")
    var clippedOffers: List<ClippedOffer?>? = null

    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("createDate")
    var createDate: String? = null

    @SerializedName("departmentName")
    var departmentName: String? = null

    @SerializedName("displayEstimateText")
    var displayEstimateText: String? = null

    @SerializedName("displayType")
    var displayType: String? = null

    @SerializedName("displayUnitQuantityText")
    var displayUnitQuantityText: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("isAvailable")
    var isAvailable: Boolean = false

    @SerializedName("isFound")
    var isFound: Boolean = false

    @SerializedName("isOOS")
    var isOOS: Boolean = false

    @SerializedName("prop65WarningIconRequired")
    var isProp65WarningIconRequired: Boolean = false

    @SerializedName("itemId")
    var itemId: Int? = null

    @SerializedName("linkPluNumber")
    var linkPluNumber: String? = null

    @SerializedName("maxPurchaseQty")
    var maxPurchaseQty: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("productDetailsUrl")
    var productDetailsUrl: String? = null

    @SerializedName("promoDescription")
    var promoDescription: String? = null

    @SerializedName("promoEndDate")
    var promoEndDate: String? = null

    @SerializedName("promoText")
    var promoText: String? = null

    @SerializedName("promoType")
    var promoType: String? = null

    /**
     * Maps promoType to the promoText of the matching PromoType constant, so a stored name that
     * matches a constant returns that constant's display text.
     */
    val promoTypeText: String?
        get() {
            try {
                // A null promoType yields null; an unknown name throws IllegalArgumentException,
                // which is reported and yields null.
                if (promoType != null && ProductObject.PromoType.valueOf(promoType!!) != null) {
                    return ProductObject.PromoType.valueOf(promoType!!.trim { it <= ' ' }).promoText
                }
            } catch (e: IllegalArgumentException) {
                reportError(e)
            }
            return null
        }

    @SerializedName("prop65WarningCd")
    var prop65WarningCd: String? = null

    @SerializedName("prop65WarningText")
    var prop65WarningText: String? = null

    /**
     * qty() returns this field, and the separate quantity key below is stored on its own and not
     * read by any getter here.
     */
    @SerializedName("qty")
    var qty: Int = 0

    @SerializedName("quantity")
    var quantity: Int = 0

    // A non-empty restrictedValueString takes precedence over the raw int value
    @SerializedName("restrictedValueInt")
    var restrictedValue: Int = 0
        get() {
            // Example: "same day" gives 1 because the match ignores case, "None" gives 0, and any
            // other non-empty text such as "Attended" also gives 0.
            if (!restrictedValueString.isNullOrEmpty()) {
                if (restrictedValueString.equals("None", true)) {
                    return 0
                } else if (restrictedValueString.equals("Unattended", true) || restrictedValueString.equals("Same Day", true)) {
                    return 1
                }
                return 0
            }
            // Only a null or empty string falls back to the integer parsed from
            // restrictedValueInt.
            return field
        }

    @SerializedName("restrictedValue")
    var restrictedValueString: String? = null

    @SerializedName("sellByWeight")
    var sellByWeight: String? = null

    @SerializedName("similarItemsUrl")
    var similarItemsUrl: String? = null

    @SerializedName("subTypeId")
    var subTypeId: Int = 0

    @SerializedName("substitutionPreference")
    var substitutionPreference: String? = null

    @SerializedName("totalBasePrice")
    var totalBasePrice: Double = 0.0

    @SerializedName("totalPrice")
    var totalPrice: Double = 0.0

    @SerializedName("triggerQuantity")
    var triggerQuantity: Int = 0

    @SerializedName("unitOfMeasure")
    var unitOfMeasure: String? = null

    @SerializedName("unitPrice")
    var unitPrice: Double = 0.0

    @SerializedName("unitQuantity")
    var unitQuantity: String? = null

    @SerializedName("upc")
    var upc: String? = null

    @SerializedName("updateDate")
    var updateDate: String? = null

    override fun agreementId(): String? {
        return null
    }

    override fun available(): Boolean {
        return isAvailable
    }

    override fun averageWeight(): String? {
        return null
    }

    override fun displayType(): String? {
        return displayType
    }

    override fun featuredProductId(): String? {
        return null
    }

    override fun id(): String? {
        // An itemId of 42 yields "42", and a null itemId yields null rather than the text "null".
        return if (itemId != null) itemId.toString() else null
    }

    override fun maxQty(): Int {
        // maxPurchaseQty must be set before this call, because a null value makes the !! throw
        // NullPointerException.
        return maxPurchaseQty!!
    }

    override fun maxWeight(): String? {
        // Returns an empty string, while the other unsupported attributes here return null.
        return ""
    }

    override fun name(): String? {
        return name
    }

    override fun originalPrice(): Double {
        return basePrice
    }

    override fun pageImpressionId(): String? {
        return null
    }

    override fun pastPurchased(): Boolean {
        return false
    }

    override fun price(): Double {
        return price
    }

    override fun promoType(): String? {
        return promoType
    }

    override fun qty(): Int {
        return qty
    }

    override fun restricted(): Boolean {
        // True only for a positive restrictedValue, meaning an "Unattended" or "Same Day" string
        // or, when no string is set, a positive int.
        return restrictedValue > 0
    }

    override fun shelfName(): String? {
        return null
    }

    override fun showProp65Icon(): Boolean {
        // Needs both warning code "C", in any case, and the icon flag, so code "c" with the flag
        // false shows the text through showProp65Text but no icon.
        return prop65WarningCd != null && prop65WarningCd.equals("C", true) && isProp65WarningIconRequired
    }

    override fun showProp65Text(): Boolean {
        return prop65WarningCd != null && prop65WarningCd.equals("C", true)
    }

    override fun sellByWeight(): String? {
        return sellByWeight
    }

    override fun sponsored(): Boolean {
        return false
    }

    override fun substitutionValue(): String? {
        return substitutionPreference
    }

    override fun unitPrice(): Double {
        return unitPrice
    }

    override fun unitQuantity(): String {
        // A null unitQuantity becomes an empty string so that the non-null return type holds.
        return unitQuantity ?: ""
    }

    override fun upc(): String? {
        return upc
    }

    override fun comment(): String? {
        return comments
    }

    override fun departmentName(): String? {
        return departmentName
    }

    override fun aisleId(): String? {
        return aisleId
    }

    override fun aisleName(): String? {
        return aisleName
    }

    override fun linkPluNumber(): String? {
        return linkPluNumber
    }

    override fun isNoSubstitutionChecked(): Boolean {
        return Utils.isNoSubsOptSelected(substitutionPreference)
    }

    override fun displayUnitQuantityText(): String? {
        return displayUnitQuantityText
    }

    override fun showApprox(): Boolean {
        // True for any non-empty displayEstimateText, and false when it is null or empty.
        return !displayEstimateText.isNullOrEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    override fun clippedOffers(): List<ClippedOffer>? {
        // The cast is unchecked because generic types are erased at runtime, so the same list
        // object comes back and any null elements stay in it.
        return clippedOffers as List<ClippedOffer>?
    }

    @Suppress("UNCHECKED_CAST")
    override fun appliedOffers(): List<AppliedOffer>? {
        return appliedOffers as List<AppliedOffer>?
    }

    override fun displayEstimateText(): String? {
        return displayEstimateText
    }

    override fun promoEndDate(): String? {
        // The stored value is parsed as a Long timestamp, so a non-numeric string throws
        // NumberFormatException, while a null value passes 0L to the formatter with the pattern
        // MM/dd/yyyy.
        return TimeUtil.getFormattedDateFromTimestamp(if (promoEndDate != null) promoEndDate!!.toLong() else 0L, "MM/dd/yyyy")
    }

    override fun isItemOutOfStock(): Boolean {
        // Reads the isOOS key, which is kept apart from the isAvailable field that available()
        // returns.
        return isOOS
    }
}
