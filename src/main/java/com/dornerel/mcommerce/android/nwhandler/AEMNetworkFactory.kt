/*
 * Builds a purchase-history handler for the given endpoint type and passes it the stored callback,
 * cast to a suspended delegate of PurchaseHistoryResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.PurchaseHistoryResponse

class AEMNetworkFactory:
    BaseFactory<AEMNetworkFactory>() {

    fun fetchPurchaseHistoryList(endpointType: EndpointType): HandleAEMGetPurchaseHistory =
        HandleAEMGetPurchaseHistory(
            delegate as NWHandlerBaseNetworkModule.SuspendedDelegate<PurchaseHistoryResponse>,
            endpointType)
}
