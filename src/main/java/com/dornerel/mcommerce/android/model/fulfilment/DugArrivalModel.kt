/*
 * Gson settings, each with a fallback constant. Every constructor parameter has a default, so
 * Kotlin emits a no-argument constructor that Gson can use. A key missing from the JSON therefore
 * keeps its default, while an explicit JSON null leaves the field null.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class DugArrivalModel(

    @SerializedName("etaTimeInterval")
    val etaTimeIntervalInMinutes: Int? = DEFAULT_VALUE_ETA_TIME_INTERVAL,

    @SerializedName("customerArrivedWaitTime")
    val customerArrivedWaitTimeInMinutes: Int? = DEFAULT_VALUE_CUSTOMER_ARRIVED_WAIT_TIME,

    @SerializedName("apiCallFrequency")
    val apiCallFrequencyInSeconds: Int? = DEFAULT_VALUE_API_CALL_FREQUENCY,

    @SerializedName("geoFenceCircleRadius")
    val geoFenceCircleRadius: Int? = DEFAULT_VALUE_GEO_FENCE_CIRCLE_RADIUS,

    @SerializedName("locationShareApiCallFrequency")
    val locationShareApiCallFrequency: Int? = DEFAULT_VALUE_LOCATION_SHARE_API_CALL_FREQUENCY

) {
    /**
     * Each fallback is in its field's unit: for example, 10 minutes for the ETA interval and 30
     * seconds for the API call frequency.
     */
    companion object {
        const val DEFAULT_VALUE_ETA_TIME_INTERVAL = 10
        const val DEFAULT_VALUE_CUSTOMER_ARRIVED_WAIT_TIME = 5
        const val DEFAULT_VALUE_API_CALL_FREQUENCY = 30
        const val DEFAULT_VALUE_GEO_FENCE_CIRCLE_RADIUS = 100
        const val DEFAULT_VALUE_LOCATION_SHARE_API_CALL_FREQUENCY = 120

    }
}
