/*
 * Wraps the Gson-mapped "tenders" list of subscription payment tenders, which is null by default.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPaymentDetails(

	@field:SerializedName("tenders")
	val tenders: ArrayList<SubscriptionPaymentTenders>? = null
)
