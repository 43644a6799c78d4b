/*
 * Gson response with a nullable Preference list and message, both null when their keys are absent.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class DeliveryPreferenceResponse(
    @SerializedName("preferences")
    val preferences: List<Preference>? = null,
    @SerializedName("message")
    val message: String? = null

)
