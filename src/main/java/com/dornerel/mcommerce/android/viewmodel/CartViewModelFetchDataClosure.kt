/*
 * Supplies a LiveDataScope with the view model's repository cart flow, wrapped in
 * FetchDataMapFlow.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.Dispatchers

internal class CartViewModelFetchDataClosure(private val viewModel: CartViewModel) :
    suspend (LiveDataScope<DataWrapper<Cart>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<DataWrapper<Cart>>) {

        // emitSource replaces any previously emitted source, and asLiveData collects the flow on
        // Dispatchers.IO while the LiveData has observers.
        scope.emitSource(
            FetchDataMapFlow(viewModel.cartRepository.fetchCart(), viewModel)
                .asLiveData(Dispatchers.IO)

        )
    }
}
