/*
 * Delivery and pickup availability read from the JSON keys delivery and pickUp, both defaulting to
 * false.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ChannelEligibility(
  @SerializedName("delivery") var isDeliveryAvailable: Boolean? = false,
  @SerializedName("pickUp") var isPickupAvailable: Boolean? = false
)
