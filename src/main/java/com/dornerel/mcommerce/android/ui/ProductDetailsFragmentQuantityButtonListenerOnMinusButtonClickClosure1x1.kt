/*
 * Minus-button guard: true only while the quantity is 1 or more, e.g. false at 0.5.
 */
package com.dornerel.mcommerce.android.ui

internal object ProductDetailsFragmentQuantityButtonListenerOnMinusButtonClickClosure1x1 : (Float) -> Boolean {
    override fun invoke(viewQty: Float): Boolean {
        return viewQty >= 1
    }
}
