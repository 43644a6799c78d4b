/*
 * Runs a suspending OSS request for an order's latest event status and forwards its outcome into
 * the flow collector this object is invoked with. onSuccess wraps the response with SUCCESS
 * status; onFailure emits a null payload with FAILED status plus the error's text and code. The
 * callback is set on the module before the request is configured and started, since all emits
 * happen inside it.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory

import com.dornerel.core.component.data.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

// Flow body that emits the latest order event status fetched from OSS.
internal class OrderRepositoryFetchOrderLatestEventStatusClosure(
    private val orderId: String,
    private val storeId: String
) : suspend (FlowCollector<DataWrapper<OrderStatusDetails>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataWrapper<OrderStatusDetails>>) {
        NetworkFactory.create(OSSNetworkFactory::class)
            .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<OrderStatusDetails> {
                override suspend fun onSuccess(response: OrderStatusDetails) {
                    collector.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override suspend fun onFailure(error: NetworkError) {
                    // The payload is null here, so collectors must check the status before reading
                    // the data.
                    collector.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }
            })
            .fetchOrderLatestEventStatus(orderId, storeId).startSuspendedNwConnection()
    }
}
