/*
 * Gson mapping of an OAuth token endpoint reply; every field defaults to null, so absent JSON keys
 * leave those properties null rather than failing.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class OktaTokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null) {

    val TAG = "OktaTokenResponse"

}
