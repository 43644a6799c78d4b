package com.dornerel.mcommerce.android.model.order.status

/**
 * The order was picked up; the bar only informs and shows no icon.
 */
class OderPickedUpStatus(details: OrderStatusDetails?) : BaseOrderStatus(details)
