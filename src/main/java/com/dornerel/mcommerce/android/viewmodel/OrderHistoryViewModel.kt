/*
 * Turns the order history response held in ordersLiveData into one flat list of rows for a
 * data-bound screen, and forwards cancel and modify-order actions to OrderRepository.
 * syncOrderHistory asks the repository to fill ordersLiveData. notifyOrders then makes the binding
 * re-read orders, which rebuilds the rows from the latest value. requestedOrderId is shared by
 * cancelOrder and isCurrentlyEditing. The nested Factory builds the view model around a given
 * repository.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.dataparser.SlotsParser
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Utils

class OrderHistoryViewModel(private val orderRepository: OrderRepository) : BaseObservableViewModel() {

    /**
     * Filled by the repository through syncOrderHistory, and read again on each access to orders
     * and isEditedOrderCompleted.
     */
    val ordersLiveData = MutableLiveData<DataWrapper<OrderHistoryResponse>>()
    val cancelOrderLiveData = MutableLiveData<DataWrapper<Boolean>>()

    /**
     * The getter rebuilds the list on every read and returns an empty list until data arrives.
     * Each row's type marks its role: 0 header, 4 current order, 5 past order, 3 empty message, 6
     * chat bot. For example, two current orders, no past orders and the chat bot shown give six
     * rows: header, 4, 4, 6, header, 3.
     */
    var orders: List<OrderDetails> = listOf()
        @Bindable
        get() {
            ordersLiveData.value?.data?.let {
                val returnList = mutableListOf<OrderDetails>()

                val dueForDelivery = OrderDetails()
                dueForDelivery.name = getString(R.string.order_due_for_delivery_erum)
                dueForDelivery.type = 0
                returnList.add(dueForDelivery)

                //current orders
                if (!it.currentOrders.isNullOrEmpty()) {
                    // getOrders sets type 4 on the response's own objects rather than on copies.
                    val orderList = getOrders(it.currentOrders!!, 4)
                    returnList.addAll(orderList)
                } else {
                    val orderDetails = OrderDetails().apply {
                        type = 3
                        name = getString(R.string.no_order_due_for_delivery)
                    }
                    returnList.add(orderDetails)
                }

                //chat bot entry
                if(Utils.shouldShowChatBot()) {
                    val chatBotOrderDetails = OrderDetails().apply {
                        type = 6
                    }
                    returnList.add(chatBotOrderDetails)
                }
                val pastOrder = OrderDetails()
                pastOrder.name = getString(R.string.past_order)
                pastOrder.type = 0
                returnList.add(pastOrder)

                if (!it.pastOrders.isNullOrEmpty()) {
                    // Each read of orders also stores the past order count in the repository, 0
                    // when the list is null or empty.
                    orderRepository.setPastOrderCount(it.pastOrders!!.size)
                    val orderList = getOrders(it.pastOrders!!, 5)
                    returnList.addAll(orderList)
                } else {
                    orderRepository.setPastOrderCount(0)
                    val orderDetails = OrderDetails().apply {
                        type = 3
                        name = getString(R.string.no_completed_orders)
                    }
                    returnList.add(orderDetails)
                }

                return returnList.toList()
            }
            return listOf()
        }

    var requestedOrderId: String? = null

    /**
     * Drops null entries and sets the type on each remaining object in place.
     */
    private fun getOrders(orderList: List<OrderDetails?>, type: Int): List<OrderDetails> =
        orderList.filterNotNull().map {
            it.apply { this.type = type }
        }


    fun syncOrderHistory(): LiveData<DataWrapper<OrderHistoryResponse>> {
        return orderRepository.getOrderHistory(ordersLiveData)
    }

    /**
     * With no argument it reuses the stored id. An explicit null clears requestedOrderId and sends
     * no request.
     */
    fun cancelOrder(orderId: String? = requestedOrderId) {
        requestedOrderId = orderId
        requestedOrderId?.let {
            orderRepository.cancelOrder(cancelOrderLiveData, it)
        }
    }

    fun isCurrentlyEditing(): Boolean {
        return orderRepository.isCurrentlyEditing(requestedOrderId)
    }

    /**
     * Returns false unless the repository is in modify mode with a non-null modifyOrderNumber. It
     * then returns true if that number matches a current order's orderId. It also returns true
     * when no order data has loaded yet.
     */
    fun isEditedOrderCompleted(): Boolean {
        var currentlyEditing = false
        if (orderRepository.isInModifyOrderMode) {
            val order = orderRepository.modifyOrderNumber
            if (order != null) {
                currentlyEditing = true
                currentlyEditing =
                    ordersLiveData.value?.data?.currentOrders?.filterNotNull()?.any { it.orderId == order }
                        ?: currentlyEditing
            }
        }
        return currentlyEditing
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        // Preferences are cleared before the modify order is saved, so no state from an earlier
        // order carries over.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun getOrderObjectFromERumsOrder(order: OrderDetails): OrderObject {
        val orderObject = OrderObject()
        // A missing or non-numeric orderId becomes order number 0.
        orderObject.orderNumber = order.orderId?.toIntOrNull() ?: 0
        orderObject.address = order.getOrderAddress()
        orderObject.storeId = order.storeId ?: ""
        orderObject.price = order.total ?: 0.0

        orderObject.setDate(SlotsParser.getDateTime(order.displayStartTS, order.displayEndTS, order.serviceType))
        // Null hasRestrictedItems counts as not restricted.
        orderObject.setOrderRestricted(if(order.hasRestrictedItems == true) 1 else 0)
        orderObject.serviceType = order.serviceType
        orderObject.deliveryType = order.deliveryType
        return orderObject
    }

    fun notifyOrders() {
        // Bindings on orders re-run the getter, which rebuilds the rows from ordersLiveData.
        notifyPropertyChanged(BR.orders)
    }

    companion object {
        const val MESSAGE_EXPERIENCE = "orders"
    }

    class Factory(private val orderRepository: OrderRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and returns OrderHistoryViewModel for every request through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OrderHistoryViewModel(orderRepository) as T
        }
    }
}
