/*
 * Runs the given HomeViewModel's delivery-window fetch-and-save on the IO dispatcher and suspends
 * until it finishes; the scope argument is unused.
 */
package com.dornerel.mcommerce.android.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomeViewModelFetchStoreDeliveryWindowFromAPIAndSaveLocalClosure (private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
          model.orderRepository.getStoreDeliveryWindowFromAPIAndSaveLocal()
        }
    }
}
