package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the registration call; exactly one of contact and contactUs carries the phone.
 */
data class RegistrationRequest(

    @field:SerializedName("contact")
    val contact: List<PhoneObject>? = null,

    @field:SerializedName("contactUs")
    val contactUs: String? = null,

    @field:SerializedName("password")
    val password: String? = null,

    @field:SerializedName("firstName")
    val firstName: String? = null,

    @field:SerializedName("logonId")
    val logonId: String? = null,

    @field:SerializedName("lastName")
    val lastName: String? = null,

    @field:SerializedName("preferences")
    val preferences: Preferences? = null,

    @field:SerializedName("zipCode")
    val zipCode: String? = null
)
