/*
 * Implements a suspend function over a flow collector for the promise availability forecast; each
 * call emits one DataWrapper with null data and FAILED status, with no error text or code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failed result for the promise availability forecast
 */
internal class OrderRepositoryGetPromiseAvailabilityForecastClosure2 :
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
