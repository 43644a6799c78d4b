package com.dornerel.mcommerce.android.ui

/**
 * Raises the quantity by one; the upper limit is checked separately.
 */
internal object ProductDetailsFragmentQuantityButtonListenerOnPlusButtonClickClosure1x2 : (Int) -> Int {
    override fun invoke(viewQty: Int): Int {
        return viewQty.plus(1)
    }
}
