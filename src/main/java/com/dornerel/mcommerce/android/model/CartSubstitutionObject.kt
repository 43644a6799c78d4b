/*
 * Data holder for one substitution line: price, quantity, product name and id, a special flag and
 * a substitution value.
 */
package com.dornerel.mcommerce.android.model

data class CartSubstitutionObject(var totalPrice: Double? = null,
                                  var quantity: Int? = null,
                                  var productName: String? = null,
                                  var productId: String? = null,
                                  var isSpecial: Boolean = false,
                                  var substitutionValue: String? = null)
