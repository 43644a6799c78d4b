/*
 * Request body listing promotion codes to apply for a cart and slot, with every field allowed to
 * be null.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class PromotionRequest(

	@field:SerializedName("promotions")
	val promotions: List<String?>? = null,

	@field:SerializedName("slotId")
	val slotId: String? = null,

	@field:SerializedName("cartId")
	val cartId: String? = null
)
