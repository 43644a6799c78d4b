package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.R

/**
 * The order was delivered; the bar only informs.
 */
class OrderDeliveredStatus(details: OrderStatusDetails?) : BaseOrderStatus(details) {

    /**
     * Same icon as a placed order, yet taps do nothing.
     */
    override val icon: Int?
        get() = R.drawable.ic_home_green_check
}
