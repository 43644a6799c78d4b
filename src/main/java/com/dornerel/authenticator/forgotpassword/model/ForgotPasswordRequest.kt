package com.dornerel.authenticator.forgotpassword.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the forgot-password call.
 */
data class ForgotPasswordRequest(

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("banner")
    val banner: String? = null
)
