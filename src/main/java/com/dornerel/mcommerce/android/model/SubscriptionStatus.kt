/*
 * Four subscription states as plain constants with no data; declaration order sets their ordinals,
 * with Active at zero.
 */
package com.dornerel.mcommerce.android.model

enum class SubscriptionStatus {

    Active,
    Cancelled,
    Suspended,
    Fresh
}
