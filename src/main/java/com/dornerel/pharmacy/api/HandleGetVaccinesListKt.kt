/*
 * Declares the vaccine list error code, which Java reaches through HandleGetVaccinesListKt.
 */
@file:JvmName("HandleGetVaccinesListKt")

package com.dornerel.pharmacy.api

const val RX_VAC_LIST_ERR_CODE = "Rx-Vac-List"
