package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.resetpassword.model.SubError

/**
 * Body of a successful registration call; any of the error fields set means it was refused.
 */
data class RegistrationResponse(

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
