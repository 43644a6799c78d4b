/*
 * Gson model carrying the optional emailOffers preference as text.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

data class Preferences(

    @field:SerializedName("emailOffers")
    val emailOffers: String? = null
)
