/*
 * Forwards the outcome of a refund-order history request to a flow collector as a mutable list of
 * RefundOrder. Success emits the response's order list with SUCCESS; failure emits null data with
 * FAILED and the error's text and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.model.RefundOrderHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Delegate to handle request to obtain a list of refund orders
 */
class RefundOrdersDelegate internal constructor(
    private val flow: FlowCollector<DataWrapper<MutableList<RefundOrder>>>
) : NWHandlerBaseNetworkModule.SuspendedDelegate<RefundOrderHistoryResponse> {

    /**
     * A missing orderDetails becomes an empty ArrayList, so success never carries null data: a
     * response with orderDetails = null emits SUCCESS with an empty list.
     */
    override suspend fun onSuccess(response: RefundOrderHistoryResponse) {
        flow.emit(
            DataWrapper(
                (response.orderDetails ?: ArrayList()) as MutableList<RefundOrder>,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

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
