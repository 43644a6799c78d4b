/*
 * Declares one public error-code string, reachable from Java as a static field of HandlePdxDataKt.
 */
@file:JvmName("HandlePdxDataKt")

package com.dornerel.pharmacy.repository.api

const val RX_MSCRIPTS_ERROR_ERR_CODE = "Rx-Msc"
