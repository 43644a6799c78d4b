/*
 * Maps the "responsivegrid" key, the level between the response root and confirmation.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ConfirmationRoot(@SerializedName("responsivegrid") val responsiveGrid: ConfirmationResponsiveGrid)
