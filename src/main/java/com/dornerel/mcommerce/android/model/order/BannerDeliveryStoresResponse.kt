/*
 * Gson model that maps hyphenated keys such as "1-hr-store", which are not valid Kotlin names,
 * onto camel-case properties.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class BannerDeliveryStoresResponse(
        @SerializedName("ack")
        val ack: Boolean?,
        @SerializedName("1-hr-cta")
        val oneHourCta: HourCta?,
        @SerializedName("1-hr-store")
        val listStoreIds: List<Int>?
)
