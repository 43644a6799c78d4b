/*
 * Adapts a suspending network callback to a Flow by emitting each outcome into the collector given
 * at construction. Because emit is a suspend call, each callback returns only after its emission
 * completes. The collector should therefore be used from the flow's own coroutine.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.flow.FlowCollector

class ProductListRepositoryFetchProductsByUPCsClosure2x1 (private val flowCollector: FlowCollector<DataWrapper<CatalogProductResponseObject>>) : NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogProductResponseObject>{

    /**
     * The response is emitted whole, without parsing its products.
     */
    override suspend fun onSuccess(response: CatalogProductResponseObject) {
        flowCollector.emit(
            DataWrapper(response, DataWrapper.STATUS.SUCCESS)
        )
    }

    /**
     * A failure emits a null body with STATUS.FAILED and the error's message and code.
     */
    override suspend fun onFailure(error: NetworkError) {
        flowCollector.emit(
            DataWrapper(null ,DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
        )
    }
}
