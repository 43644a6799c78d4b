/*
 * Holds one refund order as read by Gson from the JSON keys in @SerializedName, and turns its raw
 * string fields into display text. The total, date and delivery-type getters each format one
 * field, and getContentDescriptionText joins their output with banner and order id into one
 * sentence. headerView has no JSON key and defaults to a new ProductModelForView.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class RefundOrder(
    @SerializedName("storeNumber")
    val storeNumber: String? = null,
    @SerializedName("refundCount")
    val refundCount: Int? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("orderStatus")
    val orderStatus: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("missingItemsAPIRefundCount")
    val missingItemsAPIRefundCount: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("divisionId")
    val divisionId: String? = null,
    @SerializedName("deliveryDate")
    val deliveryDate: String? = null,
    @SerializedName("isRefundEligible")
    val isRefundEligible: Boolean? = null,
    @SerializedName("orderTotal")
    val orderTotal: String? = null,
    val headerView: ProductModelForView = ProductModelForView(),
) {
    fun getFormattedTotal(): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        return formatter.format(orderTotal?.toDouble() ?: 0)
    }

    fun getStoreBannerImage(): Int {
        // Only null or empty falls back to the default logo, so a whitespace-only banner reaches
        // BannerUtils as an empty string after trim.
        return if (banner.isNullOrEmpty()) {
            R.drawable.logo_w_color_banner
        } else {
            BannerUtils.getBannerImage(banner.trim())
        }
    }

    fun getDisplayDate(): String {
        return if (deliveryDate != null) {
            val calendar = Calendar.getInstance()
            // Input must start with yyyy-MM-dd or parse throws ParseException. Output spells out
            // the month and keeps a two-digit day.
            calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(deliveryDate)
            SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(calendar.time)
        } else {
            ""
        }
    }

    fun getContentDescriptionText(): String {
        // Null banner or orderId appear as the literal text "null" in this template.
        val contentDesc = "$banner ${getDisplayDeliveryType()} ${getDisplayDate()} " +
                "Order Number $orderId Total: ${getFormattedTotal()}"
        return contentDesc
    }

    fun getDisplayDeliveryType(): String {
        // The match is exact and case-sensitive: "attended" is returned as is, not mapped to
        // "Delivery".
        return if (deliveryType?.equals("Unattended") == true ||
            deliveryType?.equals("Attended") == true
        ) {
            "Delivery"
        } else {
            deliveryType ?: ""
        }
    }
}
