/*
 * Wraps the cancellation result read from the JSON key "Data"; it defaults to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CancelSubscriptionResponse(
    @SerializedName("Data")
    val cancelSubscriptionData:CancelSubscriptionData?=null

): Serializable
