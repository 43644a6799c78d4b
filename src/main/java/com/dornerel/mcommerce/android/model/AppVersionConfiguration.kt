package com.dornerel.mcommerce.android.model

/**
 * The configuration block of the app-version feed: the flags HandleAppUpdate stores in the AEM support
 * preferences. Every field is nullable; an absent one keeps the stored value.
 */
data class AppVersionConfiguration(
    val editOrderFlag: Boolean? = null,
    val maxQuantity: Int? = null,
    val maxSlotDays: Int? = null,
    val imageHost: String? = null,
    val chat: Map<String, Any?>? = null,
    val impervaSDK: List<String>? = null,
    val dugArrivalPreferences: Any? = null
)
