/*
 * Posts the available-slots reply to a LiveData of Slots results, tagging every wrapper with the
 * id given at construction, on success and failure alike.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

/**
 * The id travels as the sixth wrapper argument in both callbacks; the fifth argument is always
 * null here.
 */
class CheckoutRepositoryGetAvailableSlotsClosure(val liveData: MutableLiveData<DataWrapper<Slots>>, private val id: String) :
        NWHandlerBaseNetworkModule.Delegate<Slots> {
    override fun onSuccess(response: Slots) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null, id))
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
