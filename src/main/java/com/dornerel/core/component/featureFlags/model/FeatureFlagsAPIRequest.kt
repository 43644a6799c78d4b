/*
 * Request body for fetching feature flags, pairing an app code and version with a nested
 * attributes object; Gson writes each property under the JSON key in its annotation.
 */
package com.dornerel.core.component.featureFlags.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code so an instance can be put in a Bundle or Intent;
 * attributes has no default, so it must always be passed, even as null.
 */
@Parcelize
data class FeatureFlagsAPIRequest(@SerializedName(value = "appCode")
                              val appCode: String? = null,
                              @SerializedName(value = "version")
                              val version: String? = null,
                              @SerializedName(value = "attributes")
                              val attributes: FeatureFlagsRequestAttributes?
) : Parcelable
