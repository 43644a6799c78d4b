/*
 * Holds the order status payload that Gson reads from JSON, with each property bound to its wire
 * key by SerializedName. The nested Event value is what OrderStatusFactory uses to choose a status
 * class.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.google.gson.annotations.SerializedName

data class OrderStatusDetails(
    @SerializedName("storeNumber") val storeNumber: String? = null,
    @SerializedName("urlType") val urlType: String? = null,
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("fulfillmentOrderNumber") val fulfillmentOrderNumber: String? = null,
    @SerializedName("isDUGArrivalEnabled") val isDUGArrivalEnabled: Boolean = false,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("activeOrder") val activeOrder: Boolean? = null,
    @SerializedName("orderEdit") val orderEdit: Boolean? = null,
    @SerializedName("isError") val error: Boolean = false,
    @SerializedName("event") val event: Event? = null,
    @SerializedName("message") val message: List<String>? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("isSnapV2") var isSnapV2: Boolean? = false
) {
    /**
     * Wire values use hyphens, so DELIVERY-ON-THE-WAY maps to DELIVERY_ON_THE_WAY;
     * PENDING_RESCHEDULE parses but the factory builds no status for it.
     */
    enum class Event {
        @SerializedName("CREATED")
        CREATED,

        @SerializedName("CREATED-AFTER-CUTOFF")
        CREATED_AFTER_CUTOFF,

        @SerializedName("DELIVERY-ON-THE-WAY")
        DELIVERY_ON_THE_WAY,

        @SerializedName("DELIVERED")
        DELIVERED,

        @SerializedName("BEHIND-SCHEDULE")
        BEHIND_SCHEDULE,

        @SerializedName("DELIVERY-MISSED")
        DELIVERY_MISSED,

        @SerializedName("PENDING-RESCHEDULE")
        PENDING_RESCHEDULE,

        @SerializedName("PICKED-UP")
        PICKED_UP
    }
}
