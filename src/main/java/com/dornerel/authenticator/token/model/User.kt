package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the "user" object of an authentication response; each field is null when absent.
 */
data class User(
    @SerializedName("id") val id: String? = null,
    @SerializedName("profile") val profile: Profile? = null
)
