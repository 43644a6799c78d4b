/*
 * Gson model posted by both validation calls on success, holding the ack text, any Errors entries
 * and the notInUse flag.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

data class RegistrationEmailNPhoneValidationResponse(

    @field:SerializedName("ack")
    val ack: String? = null,

    @field:SerializedName("errors")
    val errors: List<Errors>? = null,

    @field:SerializedName("notInUse")
    val notInUse: Boolean? = null
)
