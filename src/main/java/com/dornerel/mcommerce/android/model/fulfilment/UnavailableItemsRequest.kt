/*
 * Request body listing the stores and bpns to check; channelType is sent as "delivery" unless the
 * caller sets it.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class UnavailableItemsRequest(
    @SerializedName("channel")
    var channelType: String = "delivery",
    @SerializedName("stores")
    var stores: List<String>?,
    @SerializedName("bpns")
    var bpns: List<String>?
)
