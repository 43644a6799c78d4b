/*
 * Three states for loading unavailable items, with no data or behavior.
 */
package com.dornerel.mcommerce.android.util

enum class UnavailableItemsLoadStatus {
    LOADED, NOT_LOADED, IN_PROGRESS
}
