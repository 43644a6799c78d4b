/*
 * Bridges the unavailable-items callback to a suspended coroutine by resuming the given
 * continuation with the outcome. Success resumes with SUCCESS wrapping the response. Failure
 * resumes with FAILED and null data, without the error's text or code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class CartRepositoryFetchUnavailableItemsClosure2x1(
    private val continuation: CancellableContinuation<DataWrapper<UnavailableItemsResponse>>
) : NWHandlerBaseNetworkModule.Delegate<UnavailableItemsResponse> {
    override fun onSuccess(response: UnavailableItemsResponse) {
        // A continuation may be resumed only once; a second resume throws IllegalStateException.
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
    }
}
