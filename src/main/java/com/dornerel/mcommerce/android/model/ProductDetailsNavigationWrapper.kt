/*
 * Carries a product, its list position and a Prop 65 click flag.
 */
package com.dornerel.mcommerce.android.model

data class ProductDetailsNavigationWrapper(
    val product: ProductModel,
    val position: Int,
    val isProp65Clicked: Boolean
)
