/*
 * Holds a customer's refund history as parsed by Gson: a list of RefundOrder entries, plus counts
 * of orders, refunds and consecutive refunds.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Counts here are typed Int?, so Gson reads them as numbers directly. A missing key leaves its
 * property null, and the key "customerGuid" must match the JSON's letter case exactly.
 */
data class RefundOrderHistoryResponse(

    @field:SerializedName("orderDetails")
    val orderDetails: List<RefundOrder>? = null,

    @field:SerializedName("customerGuid")
    val customerGuid: String? = null,

    @field:SerializedName("consecutiveRefunds")
    val consecutiveRefunds: Int? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("totalOrders")
    val totalOrders: Int? = null,

    @field:SerializedName("totalRefunds")
    val totalRefunds: Int? = null,

    @field:SerializedName("eventTimestamp")
    val eventTimestamp: String? = null
)
