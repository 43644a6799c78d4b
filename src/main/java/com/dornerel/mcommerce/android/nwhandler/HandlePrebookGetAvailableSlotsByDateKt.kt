/*
 * Declares the query parameter name under which the prebook slot lookup sends its optional VIP
 * value.
 */
@file:JvmName("HandlePrebookGetAvailableSlotsByDateKt")

package com.dornerel.mcommerce.android.nwhandler

const val IS_VIP = "isVIP"
