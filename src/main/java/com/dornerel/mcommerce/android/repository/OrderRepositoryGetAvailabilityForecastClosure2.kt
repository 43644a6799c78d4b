package com.dornerel.mcommerce.android.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a failed result for the availability forecast
 */
internal class OrderRepositoryGetAvailabilityForecastClosure2 :
    suspend (FlowCollector<DataWrapper<Any?>>) -> Unit {
    /**
     * Emits exactly one FAILED value with no payload, message or code, and never emits a success.
     */
    override suspend fun invoke(collector: FlowCollector<DataWrapper<Any?>>) {
        collector.emit(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED
            )
        )
    }
}
