/*
 * Wraps the AbsGenericList that Gson reads from the abs_generic_list JSON key.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ResponsiveGrid(
  @SerializedName("abs_generic_list")
  var abs_generic_list: AbsGenericList? = null
)
