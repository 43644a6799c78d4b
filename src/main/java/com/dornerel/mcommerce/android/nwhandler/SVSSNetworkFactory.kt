/*
 * Creates the SVSS refund handlers, passing each one the delegate from getDelegate together with
 * the caller's request arguments.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.MissingItem

class SVSSNetworkFactory: BaseFactory<SVSSNetworkFactory>() {

    fun fetchRefundOrderHistory(customerId: String?): HandleGetRefundOrderHistory {
        return HandleGetRefundOrderHistory(getDelegate(), customerId)
    }

    fun fetchRefundOrderDetails(orderId: String, customerId: String?, customerEmail: String): HandleRefundOrderDetails {
        // orderId comes first in this method's parameters but is passed last to the handler's
        // constructor.
        return HandleRefundOrderDetails(getDelegate(), customerId, customerEmail, orderId)
    }

    fun submitOrderRefund(orderId: String, storeNumber: String?, guid: String?, items: List<MissingItem>): HandleRefundSubmission {
            return HandleRefundSubmission(getDelegate(), orderId, storeNumber, guid, items)
    }


}
