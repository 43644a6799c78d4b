/*
 * Middle level of the vaccine data tree, holding the "vaccine_selection" object found under
 * "responsivegrid".
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class VaccineDataResponsivegrid(@SerializedName("vaccine_selection")
                                     val vaccineSelection: VaccineSelection)
