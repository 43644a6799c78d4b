/*
 * Gson maps snake_case keys such as access_token onto these nullable fields, so missing keys
 * simply stay null.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

data class BringgTokenResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("secret")
    val secret: String? = null,
    @SerializedName("region")
    val region: String? = null)
