/*
 * A suspending delegate that relays a refund-details request result into a flow collector. Success
 * emits the response with SUCCESS status; failure emits null with FAILED status plus the error
 * text and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import com.dornerel.core.component.data.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

class OrderRepositoryFetchRefundOrderDetailsClosure2x1(val flow: FlowCollector<DataWrapper<RefundOrderDetailsResponse>>) :
    NWHandlerBaseNetworkModule.SuspendedDelegate<RefundOrderDetailsResponse> {
    override suspend fun onSuccess(response: RefundOrderDetailsResponse) {
        // emit suspends until the downstream collector has processed the value.
        flow.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override suspend fun onFailure(error: NetworkError) {
        flow.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
