package com.dornerel.mcommerce.android.ui

/**
 * Minus is allowed while the quantity is at least 1, so it can reach 0.
 */
internal object ProductDetailsFragmentQuantityButtonListenerOnMinusButtonClickClosure1x1 : (Int) -> Boolean {
    override fun invoke(viewQty: Int): Boolean {
        return viewQty >= 1
    }
}
