/*
 * Drives a delivery-subscription cancellation screen: it loads cancellation reasons, tracks the
 * chosen reason and submits the cancellation with it. The calls must come in order. First fetch
 * the reasons and assign them to reasonsList. Then set selectedReasonPosition when the user picks
 * one. Only then call fetchCancelSubscription, which indexes reasonsList with that position. The
 * setters notify data binding so that itemsVisible and confirmCancelEnable are evaluated again.
 * The click methods fire one-shot events for the view to act on.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.SingleLiveEvent

import kotlinx.coroutines.Dispatchers

class DeliverySubscriptionCancelPlanViewModel(
    private val deliverySubscriptionRepository: DeliverySubscriptionRepository
) : BaseObservableViewModel() {

    // Data binding property ids
    var reasonsList: List<ReasonItem> = ArrayList()
        @Bindable get() = field
        set(value) {
            // The list also drives itemsVisible, so both binding ids are notified after the field
            // is stored.
            field = value
            notifyPropertyChanged(BR.reasonsList)
            notifyPropertyChanged(BR.itemsVisible)
        }

    /**
     * Created on first access; call() fires one event for the observing view.
     */
    val clickCancelSubscription: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val clickKeepPlan: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * NONE (-1) means no reason is chosen; any change notifies confirmCancelEnable, for example 2
     * enables it and -1 disables it again.
     */
    var selectedReasonPosition: Int = NONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmCancelEnable)
        }

    fun clickCancelSubscription() {
        clickCancelSubscription.call()
    }

    fun clickKeepPlan() {
        clickKeepPlan.call()
    }

    @get:Bindable
    val itemsVisible: Boolean
        get() {
            // False for an empty list, which hides the reason items.
            return !reasonsList.isNullOrEmpty()
        }

    @get:Bindable
    val confirmCancelEnable: Boolean
        get() {
            return selectedReasonPosition != NONE
        }


    fun fetchDeliverySubscriptionCancelReasons(): LiveData<DataWrapper<CancellationReasons>> {
        return liveData {
            emitSource(
                (deliverySubscriptionRepository.fetchDeliverySubscriptionCancelReasons()).asLiveData(
                    Dispatchers.IO
                )
            )
        }
    }

    fun fetchCancelSubscription(): LiveData<DataWrapper<CancelSubscriptionResponse>> {
        return liveData {
            // The index is read when the liveData block starts, which happens once it has an
            // active observer. It must then be a valid position in reasonsList: NONE (-1) would
            // throw IndexOutOfBoundsException.
            emitSource(
                (deliverySubscriptionRepository.fetchCancelSubscription(reasonsList[selectedReasonPosition])).asLiveData(
                    Dispatchers.IO
                )
            )
        }
    }

    companion object {
        /**
         * Sentinel for selectedReasonPosition; it lies outside every valid list index.
         */
        const val NONE = -1
    }

    class Factory(
        private val deliverySubscriptionRepository: DeliverySubscriptionRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns a DeliverySubscriptionCancelPlanViewModel whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DeliverySubscriptionCancelPlanViewModel(deliverySubscriptionRepository) as T
    }
}
