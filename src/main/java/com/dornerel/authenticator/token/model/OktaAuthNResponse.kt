/*
 * Gson mapping of an authentication response, holding the session token, its expiry, the status
 * and the embedded user.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class OktaAuthNResponse(
    @SerializedName("_embedded") val embedded: Embedded? = null,
    @SerializedName("sessionToken") val sessionToken: String? = null,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("status") val status: String? = null
)
