/*
 * Delegate that posts the outcome of an available-slots request to a live data supplied by the
 * caller. Both success and failure carry the id given at construction, so an observed value shows
 * which request it answers.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class PreBookRepositoryGetAvailableSlotsClosure(private val liveData: MutableLiveData<DataWrapper<Slots>>, private val id:String) :
    NWHandlerBaseNetworkModule.Delegate<Slots> {
    override fun onSuccess(response: Slots) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null, id))
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(
            DataWrapper(
                null, DataWrapper.STATUS.FAILED,
                error.errorString, error.errorCode, null, id
            )
        )
    }
}
