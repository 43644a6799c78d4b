/*
 * Holds one item's price data as Gson reads it, with one field per same-named JSON key; every
 * field is nullable and defaults to null, so a key missing from the response leaves null instead
 * of failing.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.AppliedOffer
import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java serialization; savings is the only var,
 * so its applied offers can be reassigned after parsing while every other field stays fixed.
 */
data class ItemPrice(
    @SerializedName("itemCode")
    val itemCode: String? = null,
    @SerializedName("epeUnitPrice")
    val epeUnitPrice: String? = null,
    @SerializedName("entryId")
    val entryId: Int? = null,
    @SerializedName("departmentId")
    val departmentId: Int? = null,
    @SerializedName("quantityType")
    val quantityType: String? = null,
    @SerializedName("quantityValue")
    val quantityValue: Double? = null,
    @SerializedName("discountAllowed")
    val discountAllowed: Boolean? = null,
    @SerializedName("itemPluNumber")
    val itemPluNumber: String? = null,
    @SerializedName("pointsApplyItem")
    val pointsApplyItem: Boolean? = null,
    @SerializedName("wic")
    val wic: Boolean? = null,
    @SerializedName("extendedPrice")
    val extendedPrice: Double? = null,
    @SerializedName("netPromotionAmount")
    val netPromotionAmount: Double? = null,
    @SerializedName("savings")
    var savings: List<AppliedOffer>? = null,
    @SerializedName("basePrice")
    val basePrice: Double? = null,
    @SerializedName("pricePer")
    val pricePer: Double? = null,
    @SerializedName("averageWeight")
    val averageWeight: Double? = null,
    @SerializedName("sellByWeight")
    val sellByWeight: String? = null,
    @SerializedName("clubCardSaving")
    val clubCardSaving: Double? = null
) : Serializable
