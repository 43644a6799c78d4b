/*
 * Gson target for the nested user object inside an authentication response.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("user") val user: User? = null
)
