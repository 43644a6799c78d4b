/*
 * Gson-mapped payment entry for an order; each property is read and written under the JSON key in
 * its @SerializedName. Every field is nullable with a null default, and Serializable lets
 * instances be passed with Java serialization.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Expiry is kept in separate month, year and date strings. Nothing is parsed or validated here.
 */
data class Payments(
    @SerializedName("cvv") val cvv: String? = null,
    @SerializedName("cardHolderName") val cardHolderName: String? = null,
    @SerializedName("expiredMonth") val expiredMonth: String? = null,
    @SerializedName("expiredDate") val expiredDate: String? = null,
    @SerializedName("billingZipCode") val billingZipCode: String? = null,
    @SerializedName("subType") val subType: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("expiredYear") val expiredYear: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("authorizationStatus") val authorizationStatus: String? = null,
    @SerializedName("authorizationCode") val authorizationCode: String? = null,
    @SerializedName("authorizationDate") val authorizationDate: String? = null,
    @SerializedName("invalidated") val invalidated: Boolean? = null
) : Serializable
