/*
 * Implements a suspending function of a FlowCollector, so an instance can be passed wherever such
 * a function is expected. When invoked, it asks the network layer for the forecast matching the
 * stored fulfillment type and slot date, and hands the collector to the callback that receives the
 * response.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import kotlinx.coroutines.flow.FlowCollector

internal class PreBookRepositoryGetPromiseAvailabilityForecastClosure2(
    private val fulfillmentType: String,
    private val slotDate: String
) : suspend (FlowCollector<DataWrapper<AvailabilityForecast>>) -> Unit {

    // Fetches the forecast for the given date; results reach the collector through the callback.
    override suspend fun invoke(collector: FlowCollector<DataWrapper<AvailabilityForecast>>) {
        // The callback is set before the request is configured and started, so the collector is
        // attached by the time the connection runs.
        NetworkFactory.create<ErumsNetworkFactory>()
            .setCallBack(PreBookRepositoryGetPromiseAvailabilityForecastClosure2x1(collector))
            .fetchPromiseAvailabilityForecastByDate(fulfillmentType, slotDate)
            .startSuspendedNwConnection()
    }
}
