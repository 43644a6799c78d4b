package com.dornerel.mcommerce.android.model

/**
 * Subscription states; Gson matches JSON strings against these exact constant names.
 */
enum class PossibleSubscriptionsStatus {
    TRIAL,
    ACTIVE,
    PENDING_CANCELLATION,
    CANCELLED,
    UCA_CANCELLATION,
    SUSPENDED,
    PENDING_ACTIVATION
  }
