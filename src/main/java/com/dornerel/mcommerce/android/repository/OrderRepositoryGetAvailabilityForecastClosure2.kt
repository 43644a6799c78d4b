/*
 * Implements a suspend function over a flow collector; each call emits exactly one DataWrapper
 * with null data and FAILED status, carrying no error text or error code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failed result for the availability forecast
 */
internal class OrderRepositoryGetAvailabilityForecastClosure2 :
    suspend (FlowCollector<DataWrapper<AvailabilityForecast>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataWrapper<AvailabilityForecast>>) {
        collector.emit(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED
            )
        )
    }
}
