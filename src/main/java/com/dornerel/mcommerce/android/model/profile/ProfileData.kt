/*
 * Bundles registration flags, delivery data, dugStore and account details; storeChanged is the
 * only var, and changing it alters equals and hashCode.
 */
package com.dornerel.mcommerce.android.model.profile

data class ProfileData(
        val isFullyRegistered: Boolean,
        val isFromCurrentBanner: Boolean,
        val deliveryData: DeliveryData,
        val dugStore: Store?,
        val preference: String?,
        val accountBrand: String,
        var storeChanged: Boolean,
        val accountDetails: AccountDetails?,
        val aggregateId: String?
)
