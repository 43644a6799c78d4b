/*
 * Gson reads and writes these arrival states by their hyphenated serialized names, not by the
 * Kotlin constant names.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

enum class ArrivalStatus {


    @SerializedName("READY")
    READY,

    @SerializedName("ETA-SHARED")
    ETA_SHARED,

    @SerializedName("ON-THE-WAY")
    ON_THE_WAY,

    @SerializedName("ARRIVED")
    ARRIVED,

    @SerializedName("STORE-NOTIFIED")
    STORE_NOTIFIED,

    @SerializedName("GEO-FENCE-BROKEN")
    GEO_FENCE_BROKEN,

    /**
     * Its wire name differs from the constant: PICKED-UP.
     */
    @SerializedName("PICKED-UP")
    COMPLETE
}
