/*
 * Declares a public top-level string constant that other code can import.
 */
package com.dornerel.pharmacy.repository.api

const val RX_VAC_CONSENT = "RX-Vac-Consent"
