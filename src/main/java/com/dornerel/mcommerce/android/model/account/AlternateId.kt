/*
 * Pairs a type with a value; value is private, yet data-class equals, hashCode and toString still
 * use it.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class AlternateId(@SerializedName("type") var type: String? = null,
                       @SerializedName("value") private val value: String? = null)
