package com.dornerel.mcommerce.android.nwhandler

/**
 * Service types a cart is created for; the names are the values the cart service takes.
 */
enum class CartServiceType {
    /**
     * Renaming a constant changes what the cart service receives.
     */
    Delivery,
    DUG
}
