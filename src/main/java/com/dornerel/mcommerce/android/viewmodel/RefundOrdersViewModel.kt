/*
 * Exposes refund orders to data-bound views by turning the repository's flow into LiveData.
 * fetchData clears the error flag, and for each result it records failure, reports an analytics
 * state and puts headerView at the front of the list. The Factory supplies the OrderRepository.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

class RefundOrdersViewModel(private val orderRepository: OrderRepository) :
    BaseObservableViewModel() {
    /**
     * Optional row placed at index 0 of each fetched list; it is read when each result arrives,
     * and when null the list passes through unchanged.
     */
    var headerView: RefundOrder? = null

    /**
     * True while the latest fetched result has FAILED status; the setter notifies bindings so
     * bound views refresh.
     */
    @get:Bindable
    var retrieveItemsError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.retrieveItemsError)
        }

    @get:Bindable
    var refundOrderList: List<RefundOrder> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.refundOrderList)
        }

    /**
     * Lazily created event that onTryAgainClicked() fires for observers to handle.
     */
    val onTryAgainClicked by lazy { SingleLiveEvent<Any>() }
    fun onTryAgainClicked() {
        onTryAgainClicked.call()
    }

    fun fetchData(): LiveData<DataWrapper<MutableList<RefundOrder>>> = liveData {
        retrieveItemsError = false
        // Each repository emission is mapped while the LiveData collects on Dispatchers.IO: a
        // FAILED status sets the error flag, and any other status clears it.
        val data = orderRepository.fetchRefundOrders().map {
            retrieveItemsError = it.status == DataWrapper.STATUS.FAILED
            if (!retrieveItemsError) {
                // Tracking runs before the header is inserted, so the size check counts only
                // fetched orders.
                trackRefundOrders(it.data)
            }

            // The header row is shown as the first entry of the list
            headerView?.let { header -> it.data?.add(0, header) }
            it
        }.asLiveData(Dispatchers.IO)

        emitSource(data)
    }

    /**
     * Reports REFUND_LIST_OF_ORDERS when at least one order was fetched, for example a size of 3,
     * and REFUND_NO_ORDERS when the size is 0.
     */
    private fun trackRefundOrders(refundOrderList: MutableList<RefundOrder>) {
        if (refundOrderList.size > 0) {
            AnalyticsReporter.trackState(AnalyticsScreen.REFUND_LIST_OF_ORDERS)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.REFUND_NO_ORDERS)
        }
    }

    class Factory(private val orderRepository: OrderRepository) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and returns a RefundOrdersViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            RefundOrdersViewModel(orderRepository) as T
    }

}
