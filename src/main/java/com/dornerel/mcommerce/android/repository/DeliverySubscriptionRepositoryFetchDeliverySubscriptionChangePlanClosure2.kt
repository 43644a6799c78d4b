/*
 * Requests the subscription plans over the network and emits one DataWrapper to the given
 * collector: on success, the first plan whose code differs from currentPlanId, ignoring case; on
 * failure, null data with the error text and code. The class is itself a suspend function of the
 * collector, so calling invoke runs the whole request.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import kotlinx.coroutines.flow.FlowCollector

internal class DeliverySubscriptionRepositoryFetchDeliverySubscriptionChangePlanClosure2(
  private val currentPlanId: String
) : suspend (FlowCollector<DataWrapper<SubscriptionsList>>) -> Unit {
  override suspend fun invoke(thisFlow: FlowCollector<DataWrapper<SubscriptionsList>>) {
    // The chain registers the delegate, selects the plans request, then starts the connection; the
    // result reaches the collector only through the delegate's onSuccess or onFailure.
    NetworkFactory.getInstance<ErumsNetworkFactory>()
      .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<SubscriptionPlansResponse> {
        override suspend fun onSuccess(response: SubscriptionPlansResponse) {
          thisFlow.emit(
            DataWrapper(
              // first plan that differs from the current one
              response.plansDetails?.subscriptions?.find {
                // With currentPlanId "monthly" and codes "MONTHLY", "annual", the first code
                // matches ignoring case and is skipped, so "annual" is picked; if every code
                // matches or the plan details or subscriptions are null, data is null while status
                // stays SUCCESS.
                it.code.equals(currentPlanId, true).not()
              }, DataWrapper.STATUS.SUCCESS
            )
          )
        }

        override suspend fun onFailure(error: NetworkError) {
          // Failure carries the network error's text and code, so callers can tell failures apart
          // without data.
          thisFlow.emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
        }
      }).fetchSubscriptionPlans()
      .startSuspendedNwConnection()
  }
}
