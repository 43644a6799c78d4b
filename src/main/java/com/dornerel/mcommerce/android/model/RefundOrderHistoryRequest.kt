/*
 * Carries one customer identifier, sent under the all-lowercase JSON key "customerguid".
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RefundOrderHistoryRequest(

    @field:SerializedName("customerguid")
    val customerguid: String? = null
)
