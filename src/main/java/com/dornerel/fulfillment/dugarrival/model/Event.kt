/*
 * Status events for update requests; Gson writes each one as its hyphenated SerializedName, such
 * as ETA-SHARED, rather than the constant name.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

enum class Event {
    @SerializedName("ETA-SHARED")
    ETA_SHARED,

    @SerializedName("ARRIVED")
    ARRIVED,

    @SerializedName("STORE-NOTIFIED")
    STORE_NOTIFIED,

    @SerializedName("GEO-FENCE-BROKEN")
    GEO_FENCE_BROKEN,

    @SerializedName("ON-THE-WAY")
    ON_THE_WAY
}
