/*
 * Carries the store id, service type, delivery type and item list used to build a new cart.
 */
package com.dornerel.mcommerce.android.model

/**
 * Every field is a nullable var with a null default, so a caller can start empty and fill fields
 * in later.
 */
data class CreateCartRequest(var storeId: Int? = null,
                             var serviceType: String? = null,
                             var deliveryType: String? = null,
                             var cartItemsList: ArrayList<CartItemRequest>? = null)
