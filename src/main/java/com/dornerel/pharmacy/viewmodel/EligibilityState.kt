/*
 * Stages of an eligibility check: fetching, stock found or not, API failure.
 */
package com.dornerel.pharmacy.viewmodel

enum class EligibilityState {
    FETCHING,
    INVENTORY_AVAILABLE,
    INVENTORY_NOT_AVAILABLE,
    API_ERROR
}
