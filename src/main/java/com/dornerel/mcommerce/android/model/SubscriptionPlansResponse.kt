/*
 * Wraps the plans payload, which Gson reads from the capitalized "Data" JSON key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPlansResponse(

    @SerializedName("Data")
    val plansDetails: SubscriptionPlansDetails? = null
)
