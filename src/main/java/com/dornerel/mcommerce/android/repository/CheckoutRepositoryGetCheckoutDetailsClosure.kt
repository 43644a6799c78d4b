package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.PaymentPreferences

/**
 * Merges locally stored payment details into the fetched checkout and caches tender and
 * payment-version state before posting.
 */
class CheckoutRepositoryGetCheckoutDetailsClosure(val liveData: MutableLiveData<DataWrapper<Checkout>>) : NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        // Replace the first payment with the stored checkout payment details, if any
        response.customerPreferences?.let {
            // Overwrites index 0 only when a non-empty payment list exists and stored details
            // exist; an empty list has no first payment to replace.
            it.payments?.let { payments ->
                PaymentPreferences.instance.checkoutPaymentDetails?.let { paymentDetails ->
                    if (payments.isNotEmpty()) payments[0] = paymentDetails
                }
            }
        }
        // Read after the merge, so tid reflects the stored payment when one replaced index 0;
        // falls back to empty string, also for an empty list.
        PaymentPreferences.instance.tid = response.customerPreferences?.payments?.firstOrNull()?.tenderId ?: ""
        PaymentPreferences.instance.isV2 = response.isPaymentV2
        liveData.postValue(
                DataWrapper(
                        response,
                        DataWrapper.STATUS.SUCCESS
                )
        )
    }
    /**
     * Failure leaves PaymentPreferences untouched.
     */
    override fun onError(error: NetworkError) {
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
