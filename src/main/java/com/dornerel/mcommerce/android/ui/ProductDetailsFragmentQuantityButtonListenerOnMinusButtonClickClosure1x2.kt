/*
 * Minus-button step: lowers the quantity by exactly one, so 3.5 becomes 2.5.
 */
package com.dornerel.mcommerce.android.ui

internal object ProductDetailsFragmentQuantityButtonListenerOnMinusButtonClickClosure1x2 : (Float) -> Float {
    override fun invoke(viewQty: Float): Float {
        return viewQty - 1
    }
}
