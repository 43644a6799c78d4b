/*
 * Receives the outcome of a slots network request and posts it to a LiveData. Success wraps the
 * Slots response with SUCCESS; an error posts null data with FAILED plus the error's text and
 * code. Both paths pass the id given at construction as the last argument.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

/**
 * Delegate to emit object response when "GET Slots" request is success
 * or failure
 */
class OrderRepositoryGetAvailableSlotsClosure internal constructor(
    private val liveData: MutableLiveData<DataWrapper<Slots>>,
    private val id: String
) : NWHandlerBaseNetworkModule.Delegate<Slots> {
    /**
     * postValue may be called from any thread, but values posted before the main thread runs
     * collapse to the last one.
     */
    override fun onSuccess(response: Slots) {
        liveData.postValue(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS,
                null,
                null,
                null,
                id
            )
        )
    }

    /**
     * The fifth argument stays null on both paths, so only the status, error fields and id differ
     * from a success.
     */
    override fun onError(error: NetworkError) {
        liveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode,
                null,
                id
            )
        )
    }
}
