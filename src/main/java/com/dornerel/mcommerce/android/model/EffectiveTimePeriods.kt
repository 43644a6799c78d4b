/*
 * Describes a time window read from JSON by Gson, mapping each key by its serialized name onto an
 * optional string or integer that stays null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so instances can pass through Java object serialization.
 */
data class EffectiveTimePeriods(

		@SerializedName("duration")
		val duration: String? = null,

		@SerializedName("endDate")
		val endDate: String? = null,

		@SerializedName("endTime")
		val endTime: String? = null,

		@SerializedName("inclusiveInd")
		val inclusiveInd: Int? = null,

		@SerializedName("startDate")
		val startDate: String? = null,

		@SerializedName("startTime")
		val startTime: String? = null,

		@SerializedName("type")
		val type: String? = null
) : Serializable
