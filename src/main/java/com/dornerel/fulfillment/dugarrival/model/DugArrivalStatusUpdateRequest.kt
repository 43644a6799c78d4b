/*
 * Gson-serialized body reporting one arrival-status event for an order and store; source defaults
 * to DUG_ARRIVAL_UPDATE_STATUS_SOURCE, and data can be set after construction.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

const val DUG_ARRIVAL_UPDATE_STATUS_SERVICE_TYPE = "DUG"
const val DUG_ARRIVAL_UPDATE_STATUS_SOURCE = "LM-ABS"

data class DugArrivalStatusUpdateRequest(
    @SerializedName("event") val event: Event? = null,
    @SerializedName("eventTimeStamp") val eventTimeStamp: String? = null,
    @SerializedName("ffoOrderNumber") val fulfillmentOrderId: String? = null,
    @SerializedName("orderNumber") val orderId: String? = null,
    @SerializedName("source") val source: String? = DUG_ARRIVAL_UPDATE_STATUS_SOURCE,
    @SerializedName("storeNumber") val storeId: String? = null,
    @SerializedName("data") var data: UpdateStatusData? = null,
)
