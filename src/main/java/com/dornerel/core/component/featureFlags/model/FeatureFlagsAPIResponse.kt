/*
 * Holds one feature flag read from a response as a name and a value, both kept as strings.
 */
package com.dornerel.core.component.featureFlags.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a JSON object missing either key still parses, and callers must
 * check for null before use.
 */
data class FeatureFlagsAPIResponse(@SerializedName(value = "featureFlagName")
                              val featureFlagName: String? = null,
                                   @SerializedName(value = "featureFlagValue")
                              val featureFlagValue: String? = null
                              )
