/*
 * Holds a text string alongside a list of input strings, both optional.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("input")
	val input: List<String>? = null,
    @SerializedName("text")
	val text: String? = null
)
