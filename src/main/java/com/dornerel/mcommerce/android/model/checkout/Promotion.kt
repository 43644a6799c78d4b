/*
 * Describes one promotion as Gson reads it from JSON: its code, whether it can be applied, a
 * dollar or percentage saving, free delivery, expiry and text shown to the user.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isAllComboComponentExist is non-null, falling back to false; since every parameter has a
 * default, Kotlin gives the class a no-argument constructor that Gson can use to keep these
 * defaults. percentageOff is a String, while dollarOff and discount are Doubles.
 */
data class Promotion(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("canBeApplied")
	val canBeApplied: Boolean? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("dollarOff")
	val dollarOff: Double? = null,

	@field:SerializedName("percentageOff")
	val percentageOff: String? = null,

	@field:SerializedName("hasFreeDelivery")
	val hasFreeDelivery: Boolean? = null,

	@field:SerializedName("expiredDate")
	val expiredDate: String? = null,

	@field:SerializedName("discount")
	val discount: Double? = null,

	@field:SerializedName("message")
	val message: String? = null,

	// The fields checkout reads to list promotions that no longer apply.
	@field:SerializedName("promoCode")
	val promoCode: String? = null,

	@field:SerializedName("context")
	val context: String? = null,

	@field:SerializedName("couponType")
	val couponType: String? = null,

	@field:SerializedName("isAllComboComponentExist")
	val isAllComboComponentExist: Boolean = false,

	@field:SerializedName("promoDescriptions")
	val promoDescriptions: List<PromoDescription?>? = null
) : Serializable
