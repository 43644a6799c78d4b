/*
 * One field-level error inside FeatureFlagsErrors, naming the field and its message.
 */
package com.dornerel.core.component.featureFlags.model

import com.google.gson.annotations.SerializedName

/**
 * Either value is null when its key is absent.
 */
data class SubErrors(@SerializedName(value = "field")
                     val field: String? = null,
                     @SerializedName(value = "message")
                     val message: String? = null
)
