/*
 * Describes one stored payment tender for a subscription, filled by Gson from JSON keys that match
 * the property names. Every field is a nullable String defaulting to null, so a missing key leaves
 * null rather than failing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so any field added here must also be serializable.
 */
data class SubscriptionPaymentTenders(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("holderName")
	val holderName: String? = null,

	@field:SerializedName("expiryDate")
	val expiryDate: String? = null,

	@field:SerializedName("token")
	val token: String? = null,

	@field:SerializedName("cardType")
	val cardType: String? = null,

	@field:SerializedName("issuer")
	val issuer: String? = null,

	@field:SerializedName("maskedNumber")
	val maskedNumber: String? = null,

	@field:SerializedName("postalCode")
	val postalCode: String? = null,

	@field:SerializedName("primaryPurpose")
	val primaryPurpose: String? = null
) : Serializable
