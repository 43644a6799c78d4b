/*
 * Holds card charge details mapped by Gson, and any field missing from the JSON stays null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so a property can be renamed without changing its
 * JSON key. The UTC transaction time stays a plain string.
 */
data class CreditCard (@SerializedName("amount") val amount: Double? = null,
                       @SerializedName("cardType") val cardType: String? = null,
                       @SerializedName("currency") val currency: String? = null,
                       @SerializedName("expiry") val expiry: String? = null,
                       @SerializedName("name") val name: String? = null,
                       @SerializedName("tokenNumber") val tokenNumber: String? = null,
                       @SerializedName("transactionDateTimeUTC") val transactionDateTimeUTC: String? = null
)
