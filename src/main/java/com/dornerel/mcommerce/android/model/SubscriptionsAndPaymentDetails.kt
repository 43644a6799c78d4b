/*
 * Pairs the enrollment and payment results, each in a DataWrapper; both properties are var, so
 * either can be replaced in place.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.repository.DataWrapper

data class SubscriptionsAndPaymentDetails(
    var enrollmentDetails  : DataWrapper<UserEnrollmentDetails>,
    var paymentDetails  : DataWrapper<SubscriptionPaymentDetails>
)
