/*
 * Gson-mapped reply holding an acknowledgement flag, version configuration and flagged app
 * versions; any field may be null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class AppConfigurationResponse(
    @SerializedName("ack")
    val ack: Boolean? = null,
    @SerializedName("configurations")
    val configurations: AppVersionConfiguration? = null,
    @SerializedName("flaggedVersions")
    val flaggedVersions: ArrayList<AppUpdateVersion>? = null
)
