/*
 * Pairs a string key with a current and a previous numeric value; it is Serializable, so Java
 * serialization can carry it.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyValuePair(
	@SerializedName("key")
	val key: String? = null,
	@SerializedName("value")
	val value: Double? = null,
	@SerializedName("previous")
	val previous:Double? = null
) : Serializable
