/*
 * Supplies the body of a flow that fetches the slot availability forecast for a date, store,
 * service type, delivery type, day count and slot plan. It emits the wrapped outcome to the flow's
 * collector. Flow only allows emit from the coroutine running this body. For that reason the
 * delegate's methods are suspend functions that call emit directly instead of posting the value
 * elsewhere.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.flow.FlowCollector

// Flow body that requests the availability forecast and emits the result to the collector.
internal class PreBookRepositoryGetAvailabilityForecastClosure2(
    private val date: String,
    private val storeId: String,
    private val serviceType: String,
    private val deliveryType: String,
    private val slotDays: Int,
    private val slotPlan: String
) : suspend (FlowCollector<DataWrapper<AvailabilityForecast>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DataWrapper<AvailabilityForecast>>) {
        NetworkFactory.getNWFactory<ErumsNetworkFactory>()
            .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<AvailabilityForecast?> {
                override suspend fun onSuccess(response: AvailabilityForecast?) {
                    // A null forecast still counts as SUCCESS, so collectors must check the data
                    // as well as the status.
                    collector.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null))
                }

                override suspend fun onFailure(error: NetworkError) {
                    // On failure the data is null and the error text and code are taken from the
                    // network error.
                    collector.emit(
                        DataWrapper(
                            null, DataWrapper.STATUS.FAILED,
                            error.errorString, error.errorCode, null
                        )
                    )
                }
            })
            .fetchAvailabilityForecastByDate(date, storeId, serviceType, deliveryType, slotDays, slotPlan)
            .startSuspendedNwConnection()
    }
}
