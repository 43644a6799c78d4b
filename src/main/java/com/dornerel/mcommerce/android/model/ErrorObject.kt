package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * An error entry of an account service response.
 */
data class ErrorObject(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("message")
    val message: String? = null
)
