/*
 * Exposes delivery-subscription operations as cold Flows of DataWrapper results, each built lazily
 * and run only when a collector subscribes. The inline flow blocks get a network factory by type,
 * attach a callback bound to the flow's collector, set up the request and then start a suspended
 * connection. Where a customer GUID is passed, it is read from userPreferences when the flow is
 * collected, not when the flow is created. The other methods hand flow a block object built from
 * their arguments.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeliverySubscriptionRepository {

    companion object {
        val TAG: String = DeliverySubscriptionRepository::class.java.simpleName
        val SUBSCRIPTION_ERRORS: List<String> = listOf(
            "OSMS-SUBSCRIPTION-0004",
            "OSMS-SUBSCRIPTION-00018",
            "OSMS-SUBSCRIPTION-00029"
        )
    }

    /**
     * Built at construction from the singleton's app context. Because it is a var, it can be
     * replaced, and later collections read the replacement.
     */
    var userPreferences: UserPreferences =
        UserPreferences(Settings.GetSingltone().getAppContext())

    /**
     * Falls back to an empty string when no GUID is stored, so the request methods always receive
     * a non-null id.
     */
    private fun getUserGuid(): String {
        return userPreferences.getSafeCustGuID() ?: ""
    }

    /**
     * Declared suspend but suspends nothing here: it only wraps the block object in a flow, so
     * work starts on collection.
     */
    suspend fun fetchDeliverySubscriptionPlans(): Flow<DataWrapper<SubscriptionPlansResponse>> {
        return flow(DeliverySubscriptionRepositoryFetchDeliverySubscriptionPlansClosure2())
    }

    suspend fun fetchDeliverySubscriptionChangePlan(currentPlanId: String): Flow<DataWrapper<SubscriptionsList>> {
        return flow(DeliverySubscriptionRepositoryFetchDeliverySubscriptionChangePlanClosure2(currentPlanId))
    }

    suspend fun fetchUserEnrollmentDetails(planId: String): Flow<DataWrapper<UserEnrollmentDetails>> {
        // Each collection reruns this block, so collecting the same flow twice sends two requests.
        return flow {
            // The callback emits the network result into this flow's collector
            NetworkFactory.getFactory<ErumsNetworkFactory>().setCallBack(
                DeliverySubscriptionRepositoryFetchUserEnrollmentDetailsClosure2x1(this)
            ).fetchUserEnrollmentDetails(getUserGuid(), planId)
                .startSuspendedNwConnection()
        }
    }

    /**
     * The request object is captured by the block, so the same instance is reused on every
     * collection.
     */
    suspend fun createOrReinstateSubscription(createSubscriptionRequest: CreateSubscriptionRequest): Flow<DataWrapper<CreateSubscriptionResponse>> {
        return flow(DeliverySubscriptionRepositoryCreateOrReinstateSubscriptionClosure2(createSubscriptionRequest))
    }

    suspend fun fetchDeliverySubscriptionPaymentDetails(): Flow<DataWrapper<SubscriptionPaymentDetails>> {
        return flow {
            NetworkFactory.getFactory<UcaNetworkFactory>()
                .setCallBack(DeliverySubscriptionRepositoryFetchDeliverySubscriptionPaymentDetailsClosure2x1(this))
                .fetchDeliverySubscriptionPaymentDetails(getUserGuid())
                .startSuspendedNwConnection()
        }
    }

    suspend fun fetchDeliverySubscriptionDetails(): Flow<DataWrapper<SubscriptionsDetails>> {
        return flow {
            // Same chain as the payment-details flow, differing only in the request method and
            // callback type.
            NetworkFactory.getFactory<UcaNetworkFactory>()
                .setCallBack(DeliverySubscriptionRepositoryFetchDeliverySubscriptionDetailsClosure2x1(this))
                .fetchDeliverySubscriptionDetails(getUserGuid())
                .startSuspendedNwConnection()
        }
    }

    suspend fun fetchDeliverySubscriptionCancelReasons(): Flow<DataWrapper<CancellationReasons>> {
        return flow(DeliverySubscriptionRepositoryFetchDeliverySubscriptionCancelReasonsClosure2())
    }

    suspend fun fetchCancelSubscription(reasonItem: ReasonItem): Flow<DataWrapper<CancelSubscriptionResponse>> {
        return flow {
            // Inlines the same empty-string GUID fallback as getUserGuid rather than calling it,
            // so the id sent is the same.
            NetworkFactory.getFactory<ErumsNetworkFactory>().setCallBack(
                DeliverySubscriptionRepositoryFetchCancelSubscriptionClosure2x1(this)
            ).fetchCancelSubscription(userPreferences.getSafeCustGuID() ?: "", reasonItem)
                .startSuspendedNwConnection()
        }

    }
}
