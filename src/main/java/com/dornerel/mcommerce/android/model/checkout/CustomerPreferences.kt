package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.Payment
import java.io.Serializable

/**
 * The customer's saved choices a checkout carries: the payment cards (the first one is used) and
 * the user type. payments is a mutable list because a locally stored card replaces the first
 * entry.
 */
data class CustomerPreferences(
    @SerializedName("payments")
    val payments: ArrayList<Payment>? = null,
    @SerializedName("userType")
    val userType: String? = null
) : Serializable
