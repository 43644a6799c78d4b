/*
 * Gson model for one error entry, with code, message and fieldName all optional.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

data class Errors(

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("fieldName")
    val fieldName: String? = null
)
