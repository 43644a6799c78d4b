/*
 * Acts as the body of a flow: when collected, it builds an Erums network module, asks it for the
 * availability forecast with the stored parameters, and emits wrapped results through the
 * collector. Success emits the forecast, and failure emits null data with the error's message and
 * code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import kotlinx.coroutines.flow.FlowCollector

// Flow body: fetches the availability forecast and emits the result to the collector.
class CheckoutRepositoryGetAvailabilityForecastClosure2(
    private val date: String,
    private val storeId: String,
    private val serviceType: String,
    private val deliveryType: String,
    private val slotDays: Int,
    private val slotPlan: String
) : suspend (FlowCollector<DataWrapper<AvailabilityForecast>>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<DataWrapper<AvailabilityForecast>>) {
        // The callback is attached before the request is configured and started; results reach the
        // flow only through it, not through a return value.
        val networkModule = NetworkFactory.createNetworkModule(ErumsNetworkFactory::class)
            .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<AvailabilityForecast> {
                override suspend fun onSuccess(response: AvailabilityForecast) {
                    flowCollector.emit(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS,
                            null,
                            null,
                            null
                        )
                    )
                }

                // Emits a FAILED wrapper instead of throwing, so collectors see errors as ordinary
                // values.
                override suspend fun onFailure(error: NetworkError) {
                    flowCollector.emit(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode,
                            null
                        )
                    )
                }
            })
            .fetchAvailabilityForecastByDate(date, storeId, serviceType, deliveryType, slotDays, slotPlan)

        // Starts the request last, after the callback and parameters are in place; invoke returns
        // only when this suspend call does.
        networkModule.startSuspendedNwConnection()
    }
}
