/*
 * Passes the updated terms-of-use content request to LiveData. It posts a SUCCESS wrapper with the
 * content, or a FAILED wrapper with no data.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryGetTermsOfUseUpdatedContentClosure(private val liveData: MutableLiveData<DataWrapper<UpdatedTermsOfUse>>) :
    NWHandlerBaseNetworkModule.Delegate<UpdatedTermsOfUse> {
    override fun onSuccess(response: UpdatedTermsOfUse) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Safe calls let a null error through. The FAILED wrapper is still posted, only with a null
     * message and a null code.
     */
    override fun onError(error: NetworkError?) {
        liveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error?.errorString,
                error?.errorCode
            )
        )
    }

}
