/*
 * Gson maps a typed value with its source, the element type of Profile's alternateIds and
 * accountStatuses lists.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class ProfileTypeValue(
        @SerializedName("type") val type: String? = null,
        @SerializedName("value") val value: String? = null,
        @SerializedName("source") val source: Source? = null
) {
        /**
         * UUID names one type string.
         */
        companion object {
                const val UUID = "UUID"
        }
}
