package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * A phone entry sent with an address or a feedback message; both fields may be left out.
 */
data class PhoneObject(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("number")
    var number: String? = null
)
