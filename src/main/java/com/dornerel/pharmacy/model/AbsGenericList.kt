/*
 * Gson model that maps the JSON "container" object to vaccine models keyed by string.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class AbsGenericList(
    @SerializedName("container") var container: MutableMap<String, VaccineModel>? = null
)
