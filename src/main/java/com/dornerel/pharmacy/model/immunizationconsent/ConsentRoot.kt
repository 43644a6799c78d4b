/*
 * Wraps the root node, exposing its responsivegrid child as ResponsiveGrid.
 */
package com.dornerel.pharmacy.model.immunizationconsent

import com.google.gson.annotations.SerializedName

data class ConsentRoot (
    @SerializedName("responsivegrid" )
    val responsivegrid : ResponsiveGrid? = null
)
