/*
 * Turns the server's edited-order reply into a Cart for the collector of the modify-order path.
 * Unlike OnCartDelegate, it writes no database, preferences or Settings values; it only emits a
 * success or failure wrapper.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.flow.FlowCollector

class OnEditOrderDelegate(private val thisFlow: FlowCollector<DataWrapper<Cart>>): NWHandlerBaseNetworkModule.SuspendedDelegate<EditOrder> {

    override fun onError(error: NetworkError) {
        super.onError(error)
    }

    override suspend fun onSuccess(data: EditOrder) {
        // The Cart is built from the whole EditOrder before its items are replaced below.
        val cart = Cart(data)
        val parser = ProductModel
        // Null entries are dropped, and a missing orderItems list gives an empty item list.
        cart.items = parser.parseProducts(data.orderItems?.filterNotNull() ?: listOf())
        thisFlow.emit(DataWrapper(cart, DataWrapper.STATUS.SUCCESS))
    }

    override suspend fun onFailure(error: NetworkError) {
        // Mirrors OnCartDelegate: no cart, only the error string and code.
        thisFlow.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }

}
