/*
 * Groups the rewards, savings and id values of one JSON payload with any errors that payload
 * reports.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.ErrorObject
import com.dornerel.mcommerce.android.model.RewardsObject
import com.dornerel.mcommerce.android.model.SavingsObject

/**
 * Both the errors list and each entry in it may be null, so callers must check both before reading
 * an error.
 */
data class Savings(

        @field:SerializedName("rewards")
        var rewards: RewardsObject? = null,

        @field:SerializedName("savings")
        var savings: SavingsObject? = null,

        @field:SerializedName("j4uId")
        var j4uId: String? = null,

        @field:SerializedName("errors")
        var errors: List<ErrorObject?>? = null
)
