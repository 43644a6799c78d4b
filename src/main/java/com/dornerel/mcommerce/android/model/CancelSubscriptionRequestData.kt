/*
 * Carries a subscription cancellation request; Gson maps each property to its JSON key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionRequestData(

    @SerializedName("gid")
    var gid: String,


    @SerializedName("reasonCode")
    var reasonCode: Int,

    @SerializedName("userComments")
    var userComments: String? = ""
)
