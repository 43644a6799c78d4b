package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.R

/**
 * The order is placed and past its edit cut-off, so the bar only informs.
 */
class OrderCreatedAfterCutoffStatus(details: OrderStatusDetails?) : BaseOrderStatus(details) {

    /**
     * Shows the check icon but is not actionable, so taps do nothing.
     */
    override val icon: Int?
        get() = R.drawable.ic_home_green_check
}
