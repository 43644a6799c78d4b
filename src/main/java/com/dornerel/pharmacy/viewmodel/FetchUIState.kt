/*
 * Load state: a fetch is still running or has finished.
 */
package com.dornerel.pharmacy.viewmodel

enum class FetchUIState {
    FETCHING,
    FETCHED
}
