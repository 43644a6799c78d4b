/*
 * Receives the result of a Slots network request and posts it to a LiveData as a DataWrapper
 * tagged with the constructor's id. On success, the response is posted with SUCCESS status. On
 * error, the payload is null, the status is FAILED, and the error's string and code are carried
 * along.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class PreBookRepositoryGetPromiseAvailableSlotsClosure internal constructor(
    private val liveData: MutableLiveData<DataWrapper<Slots>>,
    private val id: String
) : NWHandlerBaseNetworkModule.Delegate<Slots> {

    override fun onSuccess(response: Slots) {
        // postValue may be called from a background thread, and observers get the value on the
        // main thread. If several values are posted before delivery, only the latest may reach
        // observers.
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
