/*
 * Plus-button guard: true while the quantity stays below the view model's cart maximum, read fresh
 * on each call.
 */
package com.dornerel.mcommerce.android.ui

internal class ProductDetailsFragmentQuantityButtonListenerOnPlusButtonClickClosure1x1(private val listener: ProductDetailsFragmentQuantityButtonListenerClosure) : (Float) -> Boolean {
    override fun invoke(viewQty: Float): Boolean {
        return viewQty < listener.fragment.viewModel.getMaxItemInCart()
    }
}
