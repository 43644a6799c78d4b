package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.ui.HomeNotificationBarActions

/**
 * The order is on its way (delivery) or ready to be picked up (DUG). A tap starts the pickup
 * arrival flow when the order takes part in it, or opens the tracking link of a delivery.
 */
class OrderDeliveryOnTheWayStatus(details: OrderStatusDetails?) : BaseOrderStatus(details) {

    /**
     * An exact, case-sensitive match. Any other or missing service type is handled as a delivery.
     */
    private val isPickup get() = details?.serviceType == "DUG"

    override val isActionable: Boolean
        get() = if (isPickup) details?.isDUGArrivalEnabled == true else hasUrl()

    override fun onHomeNotificationClicked(actions: HomeNotificationBarActions?) {
        if (!isActionable) return
        if (isPickup) {
            // The pickup path never uses details.url.
            actions?.onStartDugArrivalFlow()
        } else {
            actions?.onOpenUrl(details?.url)
        }
    }
}
