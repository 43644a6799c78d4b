/*
 * Holds card details (zip, CVV, token, holder name, type, expiry and tender id) that
 * CreateSubscriptionRequest carries for Gson.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The explicit SerializedName keys keep the JSON names fixed even if these properties are renamed.
 */
data class CreditCardInfo(@SerializedName("zip") val zip: String? = null,
                          @SerializedName("cvv") val cvv: String? = null,
                          @SerializedName("ccToken") val ccToken: String? = null,
                          @SerializedName("fullName") val fullName: String? = null,
                          @SerializedName("type") val type: String? = null,
                          @SerializedName("expDate") val expDate: String? = null,
                          @SerializedName("tenderId") val tenderId: String? = null
)
