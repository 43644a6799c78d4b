/*
 * Pairs an enrollment result with a payment result to form a single SubscriptionsAndPaymentDetails
 * value. As a suspending two-argument function type, it can be passed anywhere such a function is
 * expected. It neither suspends nor checks its inputs. Both wrappers are stored exactly as
 * received, so any error state or null data inside them reaches the combined value unchanged.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.model.SubscriptionsAndPaymentDetails
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class DeliverySubscriptionViewModelFetchDataDataClosure1x1 :
    suspend (DataWrapper<UserEnrollmentDetails>, DataWrapper<SubscriptionPaymentDetails>) -> SubscriptionsAndPaymentDetails {
    override suspend fun invoke(
        enrollmentDetails: DataWrapper<UserEnrollmentDetails>,
        paymentDetails: DataWrapper<SubscriptionPaymentDetails>
    ): SubscriptionsAndPaymentDetails {
        return SubscriptionsAndPaymentDetails(
            enrollmentDetails,
            paymentDetails
        )
    }
}
