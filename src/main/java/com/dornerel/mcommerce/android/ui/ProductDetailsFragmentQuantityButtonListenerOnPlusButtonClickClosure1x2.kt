/*
 * Plus-button step: raises the quantity by one, so 2.5 becomes 3.5.
 */
package com.dornerel.mcommerce.android.ui

internal object ProductDetailsFragmentQuantityButtonListenerOnPlusButtonClickClosure1x2 : (Float) -> Float {
    override fun invoke(viewQty: Float): Float {
        return viewQty.plus(1)
    }
}
