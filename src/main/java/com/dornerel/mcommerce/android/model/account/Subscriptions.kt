/*
 * Wraps a list of subscription details, where the list and each entry may be null.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.SubscriptionDetails

data class Subscriptions(

        @field:SerializedName("subscriptionDetails")
        var subscriptionDetails: List<SubscriptionDetails?>? = null
)
