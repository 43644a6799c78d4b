/*
 * Gson model holding the optional "experience" list from an app-messages response.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class AEMAppMessagesResponse(
    @SerializedName("experience") val experience: List<Experience>? = null
)
