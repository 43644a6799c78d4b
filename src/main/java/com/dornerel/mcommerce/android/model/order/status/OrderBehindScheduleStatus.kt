package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.ui.HomeNotificationBarActions

/**
 * The order runs late; when the service gives the store's phone number, a tap dials it.
 */
class OrderBehindScheduleStatus(details: OrderStatusDetails?) : BaseOrderStatus(details) {

    override val isActionable: Boolean
        get() = hasPhone()

    override fun onHomeNotificationClicked(actions: HomeNotificationBarActions?) {
        // Checked again at tap time, so a tap with no usable phone does nothing.
        if (isActionable) actions?.onOpenPhone(details?.phone)
    }
}
