/*
 * Describes one item read from JSON by Gson, with its prices, tax, quantity and status, and turns
 * these into display text for a list row: a quantity, US-dollar prices and an accessibility
 * description built from them.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.adapters.ListItemBase

import java.io.Serializable
import java.text.NumberFormat
import java.util.Locale

data class MissingItem(
    @SerializedName("discountsApplied") val discountsApplied: Double? = null,
    @SerializedName("isRestrictedItem") val isRestrictedItem: String? = null,
    @SerializedName("isTaxable") val isTaxable: String? = null,
    @SerializedName("itemCode") val itemCode: String? = null,
    @SerializedName("itemDescription") val itemDescription: String? = null,
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemPrice") val itemPrice: Double? = null,
    @SerializedName("itemTax") val itemTax: Double? = null,
    @SerializedName("itemTotal") val itemTotal: Double? = null,
    @SerializedName("finalItemPrice") val finalItemPrice: Double? = null,
    @SerializedName("itemTotalTax") val itemTotalTax: Double? = null,
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("quantityType") val quantityType: String? = null,
    @SerializedName("tenPercentTaxApplied") val tenPercentTaxApplied: Boolean? = null,
    @SerializedName("status") val status: MissingItemStatus? = null

) : ListItemBase, Serializable {
    /**
     * Returns null when bnp is null; otherwise the CART image dimension builds the URL.
     */
    fun getImageUrl(bnp: String?): String? = bnp?.let { ProductImageDimension.CART.getImageUrl(it) }
    /**
     * A missing quantity shows as 1, and a fractional one is truncated, so 2.7 gives "2".
     */
    fun getQty() = (quantity?.toInt() ?: 1).toString()
    /**
     * A null price formats as zero, giving "$0.00" under the US locale.
     */
    fun getFormattedPrice(): String = NumberFormat.getCurrencyInstance(Locale.US).format(itemPrice ?: 0.0)
    /**
     * The total shown comes from finalItemPrice, not itemTotal.
     */
    fun getFormattedTotalPrice(): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(finalItemPrice ?: 0.0)

    /**
     * Example: "Milk, Quantity: 2, Price: $1.50, Total Price: $3.00".
     */
    override fun getContentDescription() =
        itemDescription + ", Quantity: " + getQty() + ", Price: " + getFormattedPrice() + ", Total Price: " + getFormattedTotalPrice()
}
