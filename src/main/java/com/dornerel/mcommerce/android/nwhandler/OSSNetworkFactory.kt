/*
 * Builds request handlers for the OSS service, one for a customer's last event and one for an
 * order's latest status at a store. Each handler is given the delegate from BaseFactory's
 * getDelegate().
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate

class OSSNetworkFactory : BaseFactory<OSSNetworkFactory>() {

    fun fetchLastCustomerEvent(customerId: String): HandleGetLastCustomerEvent {
        return HandleGetLastCustomerEvent(getDelegate(), customerId)
    }

    fun fetchOrderLatestEventStatus(orderId: String, storeId: String): HandleGetOrderLatestStatus {
        return HandleGetOrderLatestStatus(getDelegate(), orderId, storeId)
    }

}
