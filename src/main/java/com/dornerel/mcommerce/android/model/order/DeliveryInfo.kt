/*
 * Pairs a nullable slotInfo with instructions and locationType strings, which default to empty
 * rather than null.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryInfo(
  @SerializedName("slotInfo")
  val slotInfo: SlotInfo? = null,
  @SerializedName("instructions")
  val instructions: String? = "",
  @SerializedName("locationType")
  val locationType: String? = ""
) : Serializable
