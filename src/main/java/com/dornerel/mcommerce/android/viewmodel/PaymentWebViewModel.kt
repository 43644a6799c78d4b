/*
 * Exposes payment page data to the UI as LiveData by delegating to the checkout,
 * delivery-subscription and token repositories. Repository flows are collected on Dispatchers.IO
 * through liveData builders, and each call returns a new LiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository

import kotlinx.coroutines.Dispatchers

class PaymentWebViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val deliverySubscriptionRepository: DeliverySubscriptionRepository,
    private val tokenRepository: TokenRepository
) : BaseObservableViewModel() {

    /**
     * Results go to the MutableLiveData passed in. With the default argument, the repository gets
     * a fresh instance the caller never sees.
     */
    fun fetchPToken(liveData: MutableLiveData<DataWrapper<Payment>> = MutableLiveData(), uuid: String?) {
        checkoutRepository.getPToken(liveData, uuid)
    }

    fun deliverySubscriptionPaymentDetails(): LiveData<DataWrapper<SubscriptionPaymentDetails>> =
        liveData {
            // emitSource mirrors the repository flow, which asLiveData collects on the IO
            // dispatcher while the returned LiveData is active.
            emitSource(deliverySubscriptionRepository.fetchDeliverySubscriptionPaymentDetails().asLiveData(Dispatchers.IO))
        }

    fun renewAccessToken() : LiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> = liveData {
        // This result uses the core component DataWrapper type, not the repository package's
        // DataWrapper.
        emitSource(tokenRepository.fetchSuspendedAccessToken(true).asLiveData(Dispatchers.IO))
    }

    class Factory(
        private val checkoutRepository: CheckoutRepository,
        private val deliverySubscriptionRepository: DeliverySubscriptionRepository,
        private val tokenRepository: TokenRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a PaymentWebViewModel from the three stored
         * repositories.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PaymentWebViewModel(checkoutRepository, deliverySubscriptionRepository, tokenRepository) as T
        }
    }

}
