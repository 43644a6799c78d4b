package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One component of a combo promotion, as checkout reads it: its text and whether it, or the whole
 * combo, is in the cart.
 */
data class PromoDescription(

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("isOneComboComponentExist")
	val isOneComboComponentExist: Boolean? = null,

	@field:SerializedName("isAllComboComponentExist")
	val isAllComboComponentExist: Boolean = false
) : Serializable
