/*
 * Suspending delegate that forwards an availability forecast response to a flow collector as a
 * wrapped value. A null response is still emitted with SUCCESS status. Failure emits null data
 * with the error text and code. Its emit calls must run in the flow's own coroutine.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.flow.FlowCollector

class PreBookRepositoryGetPromiseAvailabilityForecastClosure2x1(private val flowCollector: FlowCollector<DataWrapper<AvailabilityForecast>>) : NWHandlerBaseNetworkModule.SuspendedDelegate<AvailabilityForecast?> {

    override suspend fun onSuccess(response: AvailabilityForecast?) {
        flowCollector.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null))
    }

    override suspend fun onFailure(error: NetworkError) {
        flowCollector.emit(
            DataWrapper(
                null, DataWrapper.STATUS.FAILED,
                error.errorString, error.errorCode, null
            )
        )
    }
}
