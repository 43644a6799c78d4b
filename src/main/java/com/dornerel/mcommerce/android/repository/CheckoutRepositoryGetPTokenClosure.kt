/*
 * Handles the payment-token reply: on success it saves the returned Payment and its tender id into
 * PaymentPreferences, then posts it to the LiveData. The checkout-details handler later puts that
 * saved Payment in place of the first listed payment.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.PaymentPreferences

class CheckoutRepositoryGetPTokenClosure(val liveData: MutableLiveData<DataWrapper<Payment>>) : NWHandlerBaseNetworkModule.Delegate<Payment> {
    override fun onSuccess(response: Payment) {
        // Preferences are written before posting, so an observer reacting to the success already
        // finds them updated.
        PaymentPreferences.instance.checkoutPaymentDetails = response
        PaymentPreferences.instance.tid = response.tenderId ?: ""
        liveData.postValue(
                DataWrapper(
                        response,
                        DataWrapper.STATUS.SUCCESS
                )
        )
    }

    override fun onError(error: NetworkError) {
        liveData.postValue(
                DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.errorSource,
                        error.errorCode
                )
        )
    }
}
