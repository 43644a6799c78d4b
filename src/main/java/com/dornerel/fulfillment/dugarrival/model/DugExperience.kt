/*
 * Gson maps the JSON strings BRINGG and ABS to these constants.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

enum class DugExperience {
    @SerializedName("BRINGG")
    Bringg,

    @SerializedName("ABS")
    ABS
}
