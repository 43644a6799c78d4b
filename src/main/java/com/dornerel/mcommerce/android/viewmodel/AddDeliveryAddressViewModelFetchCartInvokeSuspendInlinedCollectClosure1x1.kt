/*
 * Collecting a flow with this collector runs the flow while discarding every emitted DataWrapper.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

class AddDeliveryAddressViewModelFetchCartInvokeSuspendInlinedCollectClosure1x1 : FlowCollector<DataWrapper<*>> {
    override suspend fun emit(value: DataWrapper<*>) {
        // Emitted values are not used.
    }

}
