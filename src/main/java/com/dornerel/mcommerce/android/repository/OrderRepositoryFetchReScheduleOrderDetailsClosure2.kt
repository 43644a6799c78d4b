/*
 * Fetches an order's reschedule details through a suspending Erums request and relays the result
 * into the collector this object is invoked with. Success emits the response with SUCCESS status;
 * failure emits a null payload with FAILED status and the error's text and code. orderId and
 * storeId are passed as named arguments, so their order cannot be swapped by mistake.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import com.dornerel.core.component.data.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

// Flow body that emits the reschedule details of an order fetched from Erums.
internal class OrderRepositoryFetchReScheduleOrderDetailsClosure2(
    private val orderId: String,
    private val storeId: String
) : suspend (FlowCollector<DataWrapper<RescheduleOrderDetails>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataWrapper<RescheduleOrderDetails>>) {
        // create is called on every invocation, so each collection of the flow runs its own
        // request chain.
        NetworkFactory.create(ErumsNetworkFactory::class)
            .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<RescheduleOrderDetails> {
                override suspend fun onSuccess(response: RescheduleOrderDetails) {
                    collector.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override suspend fun onFailure(error: NetworkError) {
                    // Collectors must treat the data as absent whenever the status is FAILED.
                    collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }
            })
            .fetchRescheduleOrderDetails(orderId = orderId, storeId = storeId).
            startSuspendedNwConnection()
    }
}
