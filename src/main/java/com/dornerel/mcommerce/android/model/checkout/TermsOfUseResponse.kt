/*
 * Terms-of-use response: a flag for showing a summary, the summary link and the full terms text,
 * each nullable and null when its JSON key is absent.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class TermsOfUseResponse(

	@field:SerializedName("showSummaryFlag")
	val showSummaryFlag: Boolean? = null,

	@field:SerializedName("summaryLink")
	val summaryLink: String? = null,

	@field:SerializedName("termsAndConditionsText")
	val termsAndConditionsText: String? = null
)
