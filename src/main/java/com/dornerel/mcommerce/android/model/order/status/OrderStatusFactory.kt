/*
 * Turns parsed order status details into the status object that matches their event.
 * getOrderStatus reads the event and builds the matching BaseOrderStatus subclass from the whole
 * details object. It returns null when the details are null, the event is null, or no case matches
 * the event.
 */
package com.dornerel.mcommerce.android.model.order.status

class OrderStatusFactory {
    companion object {
        /**
         * Lets Java callers use OrderStatusFactory.getOrderStatus without going through Companion.
         */
        @JvmStatic
        fun getOrderStatus(orderStatusDetails: OrderStatusDetails?): BaseOrderStatus? {
            var orderStatus: BaseOrderStatus? = null
            val event = orderStatusDetails?.let { it.event }
            event?.let {

                // PENDING_RESCHEDULE falls to the empty else branch, so orderStatus stays null.
                when (event) {
                    OrderStatusDetails.Event.CREATED -> orderStatus = OrderCreatedStatus(orderStatusDetails)
                    OrderStatusDetails.Event.CREATED_AFTER_CUTOFF -> orderStatus = OrderCreatedAfterCutoffStatus(orderStatusDetails)
                    OrderStatusDetails.Event.DELIVERY_ON_THE_WAY -> orderStatus = OrderDeliveryOnTheWayStatus(orderStatusDetails)
                    OrderStatusDetails.Event.DELIVERED -> orderStatus = OrderDeliveredStatus(orderStatusDetails)
                    OrderStatusDetails.Event.BEHIND_SCHEDULE -> orderStatus = OrderBehindScheduleStatus(orderStatusDetails)
                    OrderStatusDetails.Event.DELIVERY_MISSED -> orderStatus = OrderDeliveryMissedStatus(orderStatusDetails)
                    OrderStatusDetails.Event.PICKED_UP -> orderStatus = OderPickedUpStatus(orderStatusDetails)
                    else -> {
                    }
                }

            }
            return orderStatus
        }
    }
}
