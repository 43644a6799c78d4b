/*
 * Links "root" to its "responsivegrid" object in the Gson vaccine data tree.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineDataRoot(@SerializedName("responsivegrid")
                           val responsiveGrid: VaccineDataResponsivegrid? = null)
