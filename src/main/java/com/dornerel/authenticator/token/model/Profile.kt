/*
 * Gson mapping of a user's profile attributes; each field stays null when the JSON omits its key.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("timeZone") val timeZone: String? = null,
    @SerializedName("login") val login: String? = null,
    @SerializedName("locale") val locale: String? = null
)
