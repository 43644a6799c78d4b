package com.dornerel.authenticator.forgotpassword.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.resetpassword.model.SubError

/**
 * Error body of the forgot-password call.
 */
data class ForgotPasswordError(

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("errorCode")
    val errorCode: String? = null,

    @field:SerializedName("error")
    val error: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("subErrors")
    val subErrors: List<SubError>? = null
)
