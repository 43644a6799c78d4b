package com.dornerel.coreui.util

/**
 * A view that wants to hear about touches that land outside of it, for example to collapse itself.
 */
interface OnOutsideTouchViewListener {
    /**
     * Called for a touch outside the view, only while detectOutsideTouch returns true.
     */
    fun onOutsideTouch()

    /**
     * Checked before each onOutsideTouch call; false means the touch is not reported.
     */
    fun detectOutsideTouch(): Boolean
}
