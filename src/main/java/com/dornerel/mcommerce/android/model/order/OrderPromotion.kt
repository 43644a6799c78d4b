/*
 * Serializable Gson model for a promotion on an order. The free delivery and discount fields each
 * accept either of two JSON keys, so replies that use "hasFreeDelivery" or "dollarOff" fill the
 * same fields. Every field stays null when its key is absent.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderPromotion(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName(
        value = "freeDelivery",
        alternate = ["hasFreeDelivery"]
    )
    val freeDelivery: Boolean? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName(
        value = "discount",
        alternate = ["dollarOff"]
    )
    val discount: Double? = null,
    @SerializedName("percentageOff")
    val percentageOff: Double? = null,
    @SerializedName("canBeApplied")
    val canBeApplied: Boolean? = null,
    @SerializedName("plu")
    val plu: String? = null
) : Serializable
