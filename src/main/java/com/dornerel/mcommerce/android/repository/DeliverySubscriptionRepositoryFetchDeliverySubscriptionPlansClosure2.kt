/*
 * Requests the subscription plans over the network and emits the whole response unfiltered to the
 * given collector with SUCCESS, or null data with FAILED and the error's text and code. The class
 * is a suspend function of the collector, so invoking it runs the request; unlike the change-plan
 * variant, it does not pick a single plan.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import kotlinx.coroutines.flow.FlowCollector

internal class DeliverySubscriptionRepositoryFetchDeliverySubscriptionPlansClosure2 :
  suspend (FlowCollector<DataWrapper<SubscriptionPlansResponse>>) -> Unit {
  override suspend fun invoke(thisFlow: FlowCollector<DataWrapper<SubscriptionPlansResponse>>) {
    // The delegate is registered before the plans request is selected and started, so the result
    // can only reach the collector through its callbacks.
    NetworkFactory.getInstance<ErumsNetworkFactory>()
      .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<SubscriptionPlansResponse> {
        override suspend fun onSuccess(response: SubscriptionPlansResponse) {
          thisFlow.emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        }

        override suspend fun onFailure(error: NetworkError) {
          // The error text and code are passed on so the failure can be reported without any plan
          // data.
          thisFlow.emit(
            DataWrapper(
              null,
              DataWrapper.STATUS.FAILED,
              error.errorString,
              error.errorCode
            )
          )
        }
      }).fetchSubscriptionPlans().startSuspendedNwConnection()
  }
}
