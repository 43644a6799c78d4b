/*
 * Gson reads two optional strings into this class from JSON keys containing colons.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Par1(

	@field:SerializedName("sling:resourceType")
	val slingResourceType: String? = null,

	@field:SerializedName("jcr:primaryType")
	val jcrPrimaryType: String? = null
)
