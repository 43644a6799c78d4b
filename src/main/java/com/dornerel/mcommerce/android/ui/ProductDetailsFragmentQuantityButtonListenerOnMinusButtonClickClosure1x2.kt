package com.dornerel.mcommerce.android.ui

/**
 * Lowers the quantity by one; the range check is done separately.
 */
internal object ProductDetailsFragmentQuantityButtonListenerOnMinusButtonClickClosure1x2 : (Int) -> Int {
    override fun invoke(viewQty: Int): Int {
        return viewQty - 1
    }
}
