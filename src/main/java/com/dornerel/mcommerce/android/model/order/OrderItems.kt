/*
 * Holds one order line item as parsed by Gson from JSON, with each field bound to its key through
 * SerializedName, and presents it through the BaseProduct interface. The override accessors turn
 * missing values into defaults: quantity and max quantity become 0, price becomes 0.0,
 * availability becomes true, and unit quantity and comment become empty strings. Several flags are
 * derived from other fields: the restriction flag from restrictedValue, the Prop 65 icon and text
 * from the warning code, and showApprox from the estimate text. Substitution preference, comments,
 * quantity, item id, offers and link PLU are var, so callers can change them after parsing.
 */
package com.dornerel.mcommerce.android.model.order

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import java.io.Serializable

/**
 * prop65WarningCd is filled from either the "prop65WarningTypeCd" or the "prop65WarningCd" key.
 * appliedOffers reads the "savings" key and clippedOffers reads "clipped".
 */
data class OrderItems constructor(
    @SerializedName("displayEstimateText")
    val displayEstimateText: String? = null,
    @SerializedName("displayUnitQuantityText")
    val displayUnitQuantityText: String? = null,
    @SerializedName("productDetailsUrl")
    val productDetailsUrl: String? = null,
    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerializedName("isFound")
    val isFound: Boolean? = null,
    @SerializedName("totalPrice")
    val totalPrice: Double? = null,
    @SerializedName("promoEndDate")
    val promoEndDate: String? = null,
    @SerializedName("promoDescription")
    val promoDescription: String? = null,
    @SerializedName("substitutionPreference")
    var substitutionPreference: String? = null,
    @SerializedName("aisleId")
    val aisleId: String? = null,
    @SerializedName("prop65WarningIconRequired")
    val prop65WarningIconRequired: Boolean? = null,
    @SerializedName(value = "prop65WarningTypeCd", alternate = ["prop65WarningCd"])
    val prop65WarningCd: String? = null,
    @SerializedName("prop65WarningText")
    val prop65WarningText: String? = null,
    @SerializedName("promoText")
    val promoText: String? = null,
    @SerializedName("similarItemsUrl")
    val similarItemsUrl: String? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("sellByWeight")
    val sellByWeight: String? = null,
    @SerializedName("aisleName")
    val aisleName: String? = null,
    @SerializedName("basePrice")
    val basePrice: Double? = null,
    @SerializedName("totalBasePrice")
    val totalBasePrice: Double? = null,
    @SerializedName("departmentName")
    val departmentName: String? = null,
    @SerializedName("unitPrice")
    val unitPrice: Double? = null,
    @SerializedName("comments")
    var comments: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("unitOfMeasure")
    val unitOfMeasure: String? = null,
    @SerializedName("unitQuantity")
    val unitQuantity: String? = null,
    @SerializedName("promoType")
    val promoType: String? = null,
    @SerializedName("upc")
    val upc: String? = null,
    @SerializedName("itemId")
    var itemId: String? = null,
    @SerializedName("displayType")
    val displayType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("restrictedValue")
    val restrictedValue: String? = null,
    @SerializedName("maxPurchaseQty")
    val maxPurchaseQty: Int? = null,
    @SerializedName("itemPrice")
    val itemPrice: ItemPrice? = null,
    @SerializedName("isOOS")
    val isOOS: Boolean? = null,
    @SerializedName("savings")
    var appliedOffers: List<AppliedOffer>? = null,
    @SerializedName("clipped")
    var clippedOffers: List<ClippedOffer>? = null,
    @SerializedName("linkPluNumber")
    var linkPluNumber: String? = null
): BaseProduct, Serializable {

    // 1 when the item carries an "Unattended" or "Same Day" restriction, otherwise 0
    fun getRestrictedValueInt(): Int =
        if ((!restrictedValue.isNullOrEmpty() && !TextUtils.isEmpty(restrictedValue) &&
                    !restrictedValue.equals("None",true)) &&
            (restrictedValue.equals("Unattended",true) ||
                    restrictedValue.equals("Same Day", true))
        ) 1 else 0

    override fun id(): String? = itemId
    // A missing quantity counts as 0, so callers doing arithmetic never meet null.
    override fun qty(): Int = quantity ?: 0
    override fun maxQty(): Int = maxPurchaseQty ?: 0
    override fun price(): Double = price ?: 0.0
    // A missing availability flag is treated as available, so only an explicit false marks the
    // item unavailable.
    override fun available(): Boolean = isAvailable ?: true
    override fun promoType(): String? = promoType
    override fun originalPrice(): Double? = basePrice
    override fun unitQuantity(): String = unitQuantity ?: ""
    // True only when restrictedValue matches "Unattended" or "Same Day" with case ignored. For
    // example, "same day" gives 1 and so true, while null, "None" or any other text gives 0 and so
    // false.
    override fun restricted(): Boolean = getRestrictedValueInt() > 0
    override fun displayType(): String? = displayType
    override fun unitPrice(): Double? = unitPrice
    override fun name(): String? = name
    override fun substitutionValue(): String? = substitutionPreference
    override fun isNoSubstitutionChecked(): Boolean = Utils.isNoSubsOptSelected(substitutionPreference)
    override fun comment(): String = comments ?: ""
    override fun aisleId(): String? = aisleId
    override fun upc(): String? = upc
    override fun sellByWeight(): String? = sellByWeight
    override fun departmentName(): String? = departmentName
    override fun aisleName(): String? = aisleName
    // Always returns an empty string, whatever the item data holds.
    override fun maxWeight(): String? = ""
    // Needs both a warning code of "C", case ignored, and an explicit true icon flag. A null in
    // either gives false, so this never actually returns null.
    override fun showProp65Icon(): Boolean? =
        prop65WarningCd?.equals("C",true) == true && prop65WarningIconRequired == true
    // Unlike the icon check, this ignores prop65WarningIconRequired. Code "c" with the icon flag
    // false therefore shows the text but not the icon.
    override fun showProp65Text(): Boolean? =
        prop65WarningCd?.equals("C",true) == true
    override fun displayUnitQuantityText(): String? = displayUnitQuantityText
    // True for any non-empty estimate text, so null and "" both mean the price is not shown as
    // approximate.
    override fun showApprox(): Boolean = !displayEstimateText.isNullOrEmpty()
    override fun displayEstimateText(): String? = displayEstimateText
    override fun promoEndDate(): String? {
        // The raw value is reformatted from the service's timestamp pattern to month/day/year. A
        // null end date is passed on as an empty string rather than null.
        return TimeUtil.getFormattedDate(promoEndDate ?: "", "yyyy-MM-dd'T'hh:mm:ss.SSSZ", "MM/dd/yyyy")
    }
    override fun clippedOffers():  List<ClippedOffer>? = clippedOffers
    override fun appliedOffers(): List<AppliedOffer>? = appliedOffers
    override fun linkPluNumber(): String? = linkPluNumber
    // Returns the raw nullable flag with no default, unlike available(), which falls back to true.
    override fun isItemOutOfStock(): Boolean? = isOOS

}
