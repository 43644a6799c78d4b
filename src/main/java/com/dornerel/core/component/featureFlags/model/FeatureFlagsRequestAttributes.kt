/*
 * Carries the client context sent with a feature flag request (app and OS version, store, zip
 * code, device, banner and platform), all as plain strings.
 */
package com.dornerel.core.component.featureFlags.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON keys are capitalized (AppVersion, OSVersion) while the properties are camel case, so
 * renaming a property leaves the wire format alone but editing an annotation changes it; the class
 * must stay Parcelable because the parcelized FeatureFlagsAPIRequest holds it.
 */
@Parcelize
data class FeatureFlagsRequestAttributes(@SerializedName(value = "AppVersion")
                          val appVersion: String? = null,
                          @SerializedName(value = "OSVersion")
                          val osVersion: String? = null,
                          @SerializedName(value = "Store")
                          val store: String? = null,
                          @SerializedName(value = "ZipCode")
                          val zipCode: String? = null,
                          @SerializedName(value = "Device")
                          val device: String? = null,
                          @SerializedName(value = "Banner")
                          val banner: String? = null,
                          @SerializedName(value = "Platform")
                          val platform: String? = null
) : Parcelable
