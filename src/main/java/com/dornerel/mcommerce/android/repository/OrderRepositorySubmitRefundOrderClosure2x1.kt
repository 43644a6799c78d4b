/*
 * Forwards the outcome of a refund-order submission to a flow collector. Success emits the
 * RefundOrderSubmittedResponse with SUCCESS; failure emits null data with FAILED and the error's
 * text and code. DataWrapper here is imported from the core data package.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Delegate to handle request to submit a refund order
 */
class OrderRepositorySubmitRefundOrderClosure2x1 internal constructor(
    private val flow: FlowCollector<DataWrapper<RefundOrderSubmittedResponse>>
) : NWHandlerBaseNetworkModule.SuspendedDelegate<RefundOrderSubmittedResponse> {

    override suspend fun onSuccess(response: RefundOrderSubmittedResponse) {
        flow.emit(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    /**
     * emit suspends until the downstream collector has taken the value, and it must run in the
     * flow's own coroutine, so this callback cannot be moved to another dispatcher.
     */
    override suspend fun onFailure(error: NetworkError) {
        flow.emit(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED, error.errorString,
                error.errorCode
            )
        )
    }
}
