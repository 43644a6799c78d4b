/*
 * Forwards the result of a cancel-subscription call to the flow collector it was built with. A
 * response is emitted as SUCCESS, while a NetworkError becomes FAILED with null data and the
 * error's string and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.flow.FlowCollector

class DeliverySubscriptionRepositoryFetchCancelSubscriptionClosure2x1(private val flow: FlowCollector<DataWrapper<CancelSubscriptionResponse>>) :
    NWHandlerBaseNetworkModule.SuspendedDelegate<CancelSubscriptionResponse> {

    /**
     * This override only delegates to the default and emits nothing to the collector.
     */
    override fun onError(e: NetworkError) {
        super.onError(e)
    }

    override suspend fun onSuccess(response: CancelSubscriptionResponse) {
        flow.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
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
