/*
 * Passes the terms-of-use network result to LiveData. SUCCESS wraps the response. FAILED wraps no
 * data, plus the error's string and code.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class CheckoutRepositoryGetTermsOfUseClosure(private val liveData: MutableLiveData<DataWrapper<TermsOfUseResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<TermsOfUseResponse> {
    override fun onSuccess(response: TermsOfUseResponse) {
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * The error parameter is nullable here. A null error still posts FAILED, but with a null
     * string and a null code.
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
