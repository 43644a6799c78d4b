/*
 * A cold Flow: each collection runs the source cart flow through FetchDataCollector, which may
 * update offer data for successful carts before it forwards each value to the caller's collector.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchDataMapFlow(private val source: Flow<DataWrapper<Cart>>,
                       private val viewModel: CartViewModel) : Flow<DataWrapper<Cart>> {
    override suspend fun collect(collector: FlowCollector<DataWrapper<Cart>>) {
            // Suspends until the source flow completes.
            source.collect(FetchDataCollector(collector, viewModel))

        // At this point all the mapping is done.

    }
}
