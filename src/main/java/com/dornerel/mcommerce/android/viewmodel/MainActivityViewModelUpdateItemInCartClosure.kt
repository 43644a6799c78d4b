/*
 * Sends one cart item's new substitution value and comment to the cart repository as a suspending
 * block on a LiveDataScope. The item is rebuilt as a ProductRequest from the product's existing
 * id, quantity, description, price and UPC plus the two new values, and sent in a one-element
 * list. Each result from the repository flow goes through the view model's coupon processing
 * before it reaches the scope's LiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

internal class MainActivityViewModelUpdateItemInCartClosure(
    private val viewModel: MainActivityViewModel,
    private val product: ProductModel,
    private val newSubstitutionValue: String,
    private val newComment: String?
) : suspend (LiveDataScope<DataWrapper<out Any>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<DataWrapper<out Any>>) {
        // emitSource makes the scope's LiveData follow the mapped repository flow, which
        // asLiveData collects on Dispatchers.IO.
        scope.emitSource(
            viewModel.cartRepository.updateCartItem(
                listOf(
                    ProductRequest(
                        product.id,
                        product.qty,
                        newSubstitutionValue,
                        product.description,
                        product.price,
                        newComment,
                        product.upc
                    )
                )
            ).map { wrapper ->
                // Coupons are processed for every cart update before it is passed on
                viewModel.processCartAndEditOrderCoupons(wrapper)
                // The map returns the same wrapper, so coupon processing runs on each value
                // without replacing it.
                wrapper
            }.asLiveData(Dispatchers.IO)
        )
    }
}
