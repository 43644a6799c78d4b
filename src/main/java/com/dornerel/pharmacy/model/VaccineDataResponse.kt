/*
 * Top of the Gson vaccine data tree, reading the "root" object.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineDataResponse(@SerializedName("root")
                               val root: VaccineDataRoot? = null)
