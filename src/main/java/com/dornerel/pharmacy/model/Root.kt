/*
 * Top-level Gson target, mapping the responsivegrid JSON key to a ResponsiveGrid.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class Root(
  @SerializedName("responsivegrid")
  var responsivegrid: ResponsiveGrid? = null
)
