/*
 * Loads the list of subscription cancellation reasons and reports it through the collector passed
 * to invoke. A delegate is set on the network service before the fetch is built and started, and
 * its callbacks emit DataWrapper values. Network failures become FAILED with the error's text and
 * code, and a successful reply is checked before it counts as success.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.flow.FlowCollector

// Flow body that loads the cancellation reasons; an empty reason list is emitted as a failure.
internal class DeliverySubscriptionRepositoryFetchDeliverySubscriptionCancelReasonsClosure2 :
    suspend (FlowCollector<DataWrapper<CancellationReasons>>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<DataWrapper<CancellationReasons>>) {
        NetworkFactory.getApiNetworkService<ErumsNetworkFactory>().setCallBack(
            object : NWHandlerBaseNetworkModule.SuspendedDelegate<CancellationReasons> {

                override fun onError(e: NetworkError) {
                    super.onError(e)
                }

                override suspend fun onSuccess(response: CancellationReasons) {
                    // A null data list and an empty one are both treated as failure, with the
                    // RESPONSE_EMPTY message and code, so collectors never get SUCCESS without
                    // reasons. For example, data = [] emits FAILED, and data holding one reason
                    // emits the whole response as SUCCESS.
                    if (response.data.isNullOrEmpty()) {
                        flow.emit(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                            )
                        )
                    } else flow.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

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
        ).fetchSubscriptionCancelReasons()
            .startSuspendedNwConnection()
    }
}
