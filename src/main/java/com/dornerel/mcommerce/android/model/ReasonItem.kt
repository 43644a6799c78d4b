/*
 * Gson-mapped reason entry; the JSON keys "ID" and "Reason" differ in case from their Kotlin
 * property names.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ReasonItem(

	@field:SerializedName("adminOnly")
	val adminOnly: Boolean = false,

	@field:SerializedName("ID")
	val id: Int = 0,

	@field:SerializedName("Reason")
	val reason: String? = null
)
