package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type Response header.
 */
data class ResponseHeader(
    @Expose
    @SerializedName("status")
    var status: Int? = null,

    @Expose
    @SerializedName("QTime")
    var qTime: Int? = null
)
