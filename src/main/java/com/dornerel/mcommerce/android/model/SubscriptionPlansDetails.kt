/*
 * Gson reads the plans payload here: a returning-customer flag and the plan list, both null when
 * absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPlansDetails(

    @SerializedName("returningCustomer")
    val returningCustomer: Boolean? = null,

    @SerializedName("subscriptions")
    val subscriptions: ArrayList<SubscriptionsList>? = null
)
