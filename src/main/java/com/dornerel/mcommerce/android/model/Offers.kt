/*
 * Describes offer terms: sign-up and recurring fees, a basket size and three fee-waiver flags. The
 * flags are Boolean?, so a missing value stays null rather than false.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class also needs any non-null SubscriptionFee and BasketSize values
 * to be serializable.
 */
data class Offers(@SerializedName("signUpFee") val signUpFee: SubscriptionFee? = null,
                  @SerializedName("fee") val fee: SubscriptionFee? = null,
                  @SerializedName("basketSize") val basketSize: BasketSize? = null,
                  @SerializedName("deliveryFeeWaived") val deliveryFeeWaived: Boolean? = null,
                  @SerializedName("fuelSurchargeWaived") val fuelSurchargeWaived: Boolean? = null,
                  @SerializedName("serviceFeeWaived") val serviceFeeWaived: Boolean? = null) : Serializable
