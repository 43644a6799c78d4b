/*
 * Runs one create-or-reinstate subscription call and turns its outcome into DataWrapper values on
 * the collector it is invoked with. The object is itself the suspending block, so it can be handed
 * to a flow builder, and the request passed to the constructor is sent unchanged. A delegate is
 * registered on the network service, then the request is built and the connection is started.
 * Success emits the response with SUCCESS, and failure emits null data with FAILED plus the
 * error's text and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.flow.FlowCollector

// Flow body that creates or reinstates a subscription and emits the outcome to the collector.
internal class DeliverySubscriptionRepositoryCreateOrReinstateSubscriptionClosure2(
    private val createSubscriptionRequest: CreateSubscriptionRequest,
) : suspend (FlowCollector<DataWrapper<CreateSubscriptionResponse>>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<DataWrapper<CreateSubscriptionResponse>>) {
        NetworkFactory.getApiNetworkService<ErumsNetworkFactory>().setCallBack(
            object : NWHandlerBaseNetworkModule.SuspendedDelegate<CreateSubscriptionResponse> {

                override fun onError(e: NetworkError) {
                    super.onError(e)
                }

                override suspend fun onSuccess(response: CreateSubscriptionResponse) {
                    flow.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                // Failed calls carry no data, so callers read the message and code from the
                // wrapper instead.
                override suspend fun onFailure(error: NetworkError) {
                    flow.emit(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            }
        ).createOrReinstateSubscription(createSubscriptionRequest)
            .startSuspendedNwConnection()
    }
}
