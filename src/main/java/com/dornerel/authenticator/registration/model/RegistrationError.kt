/*
 * Gson model of a registration error body, with status, code, error and message strings plus
 * SubError entries from the resetpassword package. Any key missing from the JSON defaults to null.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.resetpassword.model.SubError

data class RegistrationError(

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
