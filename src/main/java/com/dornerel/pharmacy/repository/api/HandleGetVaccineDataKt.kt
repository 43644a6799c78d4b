/*
 * Declares one public error-code string, reachable from Java as a static field of
 * HandleGetVaccineDataKt.
 */
@file:JvmName("HandleGetVaccineDataKt")

package com.dornerel.pharmacy.repository.api

const val RX_VAC_DATA_ERR_CODE = "Rx-Vac-Data"
