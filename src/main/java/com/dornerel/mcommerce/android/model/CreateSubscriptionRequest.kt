/*
 * An immutable, all-optional request holding a subscription code, terms version, gid and nested
 * card details.
 */
package com.dornerel.mcommerce.android.model

data class CreateSubscriptionRequest(val subscriptionCode: String? = null,
                                     val termsVersionId: Int? = null,
                                     val gid: String? = null,
                                     @Transient
                                     val activationType: String? = null,
                                     val creditCardInfo: CreditCardInfo? = null
)
