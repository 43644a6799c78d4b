/*
 * Per-store flags read from JSON; each is a nullable Boolean, so callers must handle null, from an
 * absent or null key, separately from false.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoreConfiguration(

	@field:SerializedName("isSNAPEligible")
	val isSNAPEligible: Boolean? = null,

	@field:SerializedName("isFullAuthEnabled")
	val isFullAuthEnabled: Boolean? = null
) : Serializable
