/*
 * Supplies the body of a flow that requests the availability forecast for one fulfillment type and
 * slot date. invoke builds the network module and registers a suspending delegate, then sets the
 * date request and starts the suspended connection. The delegate emits into the same collector:
 * SUCCESS with the forecast, or FAILED with the error's string and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.flow.FlowCollector

class CheckoutRepositoryGetPromiseAvailabilityForecastClosure2(
    private val fulfillmentType: String,
    private val slotDate: String
) : suspend (FlowCollector<DataWrapper<AvailabilityForecast>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DataWrapper<AvailabilityForecast>>) {
        (NetworkFactory.getNetworkFactory(ErumsNetworkFactory::class)
            .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<AvailabilityForecast> {

                override suspend fun onSuccess(response: AvailabilityForecast) {
                    collector.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null))
                }

                // A failure does not throw. It is emitted as an ordinary FAILED item with null
                // data, so collectors must check the status instead of catching exceptions.
                override suspend fun onFailure(error: NetworkError) {
                    collector.emit(
                        DataWrapper(
                            null, DataWrapper.STATUS.FAILED, error.errorString,
                            error.errorCode, null
                        )
                    )
                }
            }) as ErumsNetworkFactory)
            .fetchPromiseAvailabilityForecastByDate(
                fulfillmentType = fulfillmentType,
                slotDate = slotDate
            )
            .startSuspendedNwConnection()
    }
}
