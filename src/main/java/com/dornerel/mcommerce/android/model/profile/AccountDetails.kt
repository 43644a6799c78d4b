/*
 * Immutable holder of account fields, each nullable and defaulting to null, so callers may set any
 * subset.
 */
package com.dornerel.mcommerce.android.model.profile

data class AccountDetails(
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumberUsedInStore: String? = null,
    val contactPhoneNumber: String? = null,
    val email: String? = null,
    val uuid: String? = null,
    val hhid: String? = null,
    val clubCardNumber: String? = null
)
