/*
 * Wraps the subscription result that Gson reads from the JSON key "Data"; it stays null when that
 * key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateSubscriptionResponse(@SerializedName("Data") val createSubscriptionRoot: CreateSubscriptionRoot? = null): Serializable
