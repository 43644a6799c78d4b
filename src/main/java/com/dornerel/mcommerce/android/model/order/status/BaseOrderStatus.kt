package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.ui.HomeNotificationBarActions

/**
 * The state of the customer's latest order as the home screen's status bar shows it. Each event
 * has its own subclass (OrderStatusFactory picks it); a subclass says whether the bar can be
 * tapped, which icon it shows (null keeps the bar's default) and what a tap does.
 */
abstract class BaseOrderStatus(val details: OrderStatusDetails?) {

    /**
     * The defaults make a status inert: not tappable, default icon, taps ignored.
     */
    open val isActionable: Boolean
        get() = false

    open val icon: Int?
        get() = null

    open fun onHomeNotificationClicked(actions: HomeNotificationBarActions?) {
    }

    /**
     * Blank counts as missing, so a phone of only spaces counts as none.
     */
    protected fun hasPhone() = !details?.phone.isNullOrBlank()

    protected fun hasUrl() = !details?.url.isNullOrBlank()
}
