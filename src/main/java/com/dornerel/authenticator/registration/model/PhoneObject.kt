/*
 * Gson model of a phone entry, with an optional type and number.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

data class PhoneObject(

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("number")
    val number: String? = null
)
