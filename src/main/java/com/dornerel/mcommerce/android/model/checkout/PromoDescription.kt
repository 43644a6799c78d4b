package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one component of a combo promotion; absent flags read as false.
 */
data class PromoDescription(

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("isOneComboComponentExist")
	val isOneComboComponentExist: Boolean = false,

	@field:SerializedName("isAllComboComponentExist")
	val isAllComboComponentExist: Boolean = false
)
