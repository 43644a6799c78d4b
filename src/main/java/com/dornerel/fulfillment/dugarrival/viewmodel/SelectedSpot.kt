package com.dornerel.fulfillment.dugarrival.viewmodel

/**
 * Parking spot selected by the user.
 */
enum class SelectedSpot {
    /**
     * Spot choice the user can make.
     */
    DUG, OTHER
}
