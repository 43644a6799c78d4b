/*
 * Supplies the delivery subscription plans screen with plan data and two one-shot navigation
 * events. Plan data comes from the repository's flow, which is collected on Dispatchers.IO and
 * turned into LiveData. Each result is sorted in place by caption and forwarded through the
 * liveData builder with emitSource. The Factory passes the repository in when a ViewModelProvider
 * creates this view model.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList

class DeliverySubscriptionPlansViewModel(private val deliverySubscriptionRepository: DeliverySubscriptionRepository) :
    BaseAisleViewModel<SubscriptionsList>() {
    var returningCustomer = true
    /**
     * Created on first access, so openFaqScreen and every observer share one event instance.
     */
    val openFaqPage by lazy { SingleLiveEvent<Any>() }
    val openTermsAndConditionsPage by lazy { SingleLiveEvent<Any>() }
    /**
     * The builder starts only once something observes it, and the repository fetch begins at that
     * point.
     */
    val deliverySubscriptionPlansDetails: LiveData<DataWrapper<SubscriptionPlansResponse>> = liveData {
        val deliverySubscriptionPlans: LiveData<DataWrapper<SubscriptionPlansResponse>> =
            deliverySubscriptionRepository.fetchDeliverySubscriptionPlans()
                .asLiveData(Dispatchers.IO).map {
                    // Sort the plans by caption before handing them to the UI
                    it.data?.plansDetails?.subscriptions?.let { subscriptions ->
                        if (subscriptions.size > 1) {
                            // compareValues puts null captions first, and a null entry counts as a
                            // null caption. For example, captions "B", null and "A" end up as
                            // null, "A", "B". The sort changes the list inside the wrapper itself.
                            subscriptions.sortWith { first, second ->
                                compareValues(
                                    first?.caption,
                                    second?.caption
                                )
                            }
                        }
                    }
                    // The same wrapper is passed on. If data, plansDetails or subscriptions is
                    // null, it passes through unsorted.
                    it
                }
        emitSource(deliverySubscriptionPlans)
    }

    fun openFaqScreen() {
        openFaqPage.call()
    }

    fun openTermsAndConditionsScreen() {
        openTermsAndConditionsPage.call()
    }

    /**
     * Returns a new, empty MutableLiveData on each call. Plan data reaches the UI only through
     * deliverySubscriptionPlansDetails.
     */
    override fun getData(): LiveData<DataWrapper<ArrayList<SubscriptionsList>>> {
        return MutableLiveData()
    }

    class Factory(private val deliverySubscriptionRepository: DeliverySubscriptionRepository)
        : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked, so create returns this view model whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            DeliverySubscriptionPlansViewModel(deliverySubscriptionRepository) as T
    }
}
