/*
 * Models an error body from the feature flag service: status, error code, error, message and a
 * list of field-level sub-errors.
 */
package com.dornerel.core.component.featureFlags.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so Gson leaves null for any key the body lacks;
 * subErrors is null, not an empty list, when no array is sent.
 */
data class FeatureFlagsErrors(@SerializedName(value = "status")
                              val status: String? = null,
                              @SerializedName(value = "errorCode")
                              val errorCode: String? = null,
                              @SerializedName(value = "error")
                              val error: String? = null,
                              @SerializedName(value = "message")
                              val message: String? = null,
                              @SerializedName(value = "subErrors")
                              val subErrors: List<SubErrors>? = null
)
