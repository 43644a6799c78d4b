/*
 * Wraps a flow of cart results and hands every value to the view model's coupon processing before
 * passing it on unchanged, acting as a map that returns its input. Nothing runs until collect is
 * called.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainActivityViewModelUpdateItemInCartInvokeSuspendInlinedMapClosure2x1(
    private val flow: Flow<DataWrapper<out Any>>,
    private val viewModel: MainActivityViewModel
) : Flow<DataWrapper<out Any>> {
    override suspend fun collect(collector: FlowCollector<DataWrapper<out Any>>) {
        flow.collect(object : FlowCollector<DataWrapper<out Any>> {
            override suspend fun emit(value: DataWrapper<out Any>) {
                // Coupon processing comes before emit, so downstream collectors get each value
                // only after its coupons were handled.
                viewModel.processCartAndEditOrderCoupons(value)
                collector.emit(value)
            }
        })
    }
}
