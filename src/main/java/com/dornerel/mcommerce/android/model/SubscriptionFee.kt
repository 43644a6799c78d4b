/*
 * Serializable fee whose currency and amount map from same-named JSON keys and default to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionFee(

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("amount")
	val amount: Double? = null
) : Serializable
