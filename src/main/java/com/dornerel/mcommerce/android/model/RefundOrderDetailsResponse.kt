/*
 * Holds the details of one order as read from JSON by Gson, with each property bound to its key by
 * @SerializedName. It nests a CreditCard and a list of MissingItem entries for the order's items.
 * Money amounts, counts and the isSnap flag all arrive as strings, so callers must parse them and
 * deal with text that is not a number.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. Gson can
 * build the object through it, and any key absent from the JSON leaves that property null instead
 * of failing.
 */
data class RefundOrderDetailsResponse(

    @field:SerializedName("banner")
    val banner: String? = null,

    @field:SerializedName("creditCard")
    val creditCard: CreditCard? = null,

    @field:SerializedName("orderItems")
    val orderItems: List<MissingItem>? = null,

    @field:SerializedName("currency")
    val currency: String? = null,

    @field:SerializedName("customerName")
    val customerName: String? = null,

    @field:SerializedName("deliveryDate")
    val deliveryDate: String? = null,

    @field:SerializedName("deliveryType")
    val deliveryType: String? = null,

    @field:SerializedName("divisionId")
    val divisionId: String? = null,

    @field:SerializedName("grossOrderTotal")
    val grossOrderTotal: String? = null,

    @field:SerializedName("grossTax")
    val grossTax: String? = null,

    @field:SerializedName("isSnap")
    val isSnap: String? = null,

    @field:SerializedName("orderBalance")
    val orderBalance: String? = null,

    @field:SerializedName("orderId")
    val orderId: String? = null,

    @field:SerializedName("orderStatus")
    val orderStatus: String? = null,

    @field:SerializedName("refundCount")
    val refundCount: String? = null,

    @field:SerializedName("storeNumber")
    val storeNumber: String? = null,

    @field:SerializedName("totalOrderItems")
    val totalOrderItems: String? = null,

    @field:SerializedName("coa")
    val coa: String? = null,

    @field:SerializedName("deliveryFee")
    val deliveryFee: String? = null,

    @field:SerializedName("bagFee")
    val bagFee: String? = null
)
