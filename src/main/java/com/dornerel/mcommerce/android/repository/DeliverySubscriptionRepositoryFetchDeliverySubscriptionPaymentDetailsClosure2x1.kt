/*
 * Delegate for a subscription payment details request that, on success, stores the response and a
 * tender id in PaymentPreferences, then emits the response as SUCCESS; on failure it emits null
 * data with FAILED and the error's text and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel

import kotlinx.coroutines.flow.FlowCollector

class DeliverySubscriptionRepositoryFetchDeliverySubscriptionPaymentDetailsClosure2x1 internal constructor(private val thisFlow: FlowCollector<DataWrapper<SubscriptionPaymentDetails>>) :
  NWHandlerBaseNetworkModule.SuspendedDelegate<SubscriptionPaymentDetails> {
  override suspend fun onSuccess(response: SubscriptionPaymentDetails) {
    // Both preference writes come before the emit, so anything reacting to the SUCCESS emission
    // can already read them.
    PaymentPreferences.instance.subscriptionPaymentDetails = response
    // The tender id is taken from the first tender whose primaryPurpose equals the
    // DELIVERY_SUBSCRIPTION name exactly, case included; if tenders is null, empty or has no
    // match, tid becomes "".
    PaymentPreferences.instance.tid = response.tenders
      ?.firstOrNull {
        it.primaryPurpose.equals(
          DeliverySubscriptionViewModel.PRIMARYPURPOSE.DELIVERY_SUBSCRIPTION.name
        )
      }?.id ?: ""
    thisFlow.emit(
      DataWrapper(
        response,
        DataWrapper.STATUS.SUCCESS
      )
    )
  }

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
