/*
 * Delegate for a subscription details request that turns its outcome into one emission on the
 * collector passed to the constructor: the unchanged response with SUCCESS, or null data with
 * FAILED plus the error's text and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlinx.coroutines.flow.FlowCollector

class DeliverySubscriptionRepositoryFetchDeliverySubscriptionDetailsClosure2x1 internal constructor(private val thisFlow: FlowCollector<DataWrapper<SubscriptionsDetails>>) :
  NWHandlerBaseNetworkModule.SuspendedDelegate<SubscriptionsDetails> {
  override suspend fun onSuccess(response: SubscriptionsDetails) {
    thisFlow.emit(
      DataWrapper(
        response,
        DataWrapper.STATUS.SUCCESS
      )
    )
  }

  /**
   * No data is emitted on failure, so collectors should check the status before reading the data.
   */
  override suspend fun onFailure(error: NetworkError) {
    thisFlow.emit(
      DataWrapper(
        null,
        DataWrapper.STATUS.FAILED,
        error.errorString,
        error.errorCode
      )
    )
  }
}
