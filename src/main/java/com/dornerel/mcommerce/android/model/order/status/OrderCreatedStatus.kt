package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.HomeNotificationBarActions

/**
 * The order is placed and can still be changed when the service allows editing; a tap opens the
 * edit-order flow (the SNAP one for SNAP orders).
 */
class OrderCreatedStatus(details: OrderStatusDetails?) : BaseOrderStatus(details) {

    /**
     * Only an explicit true enables this. Null details or a null flag leave the bar inert.
     */
    override val isActionable: Boolean
        get() = details?.orderEdit == true

    override val icon: Int?
        get() = R.drawable.ic_home_green_check

    override fun onHomeNotificationClicked(actions: HomeNotificationBarActions?) {
        if (!isActionable) return
        if (details?.isSnapV2 == true) {
            actions?.onClickSnapEditOrder()
        } else {
            // Either number may be null and is passed as it is.
            actions?.onEditOrder(details?.storeNumber, details?.orderNumber)
        }
    }
}
