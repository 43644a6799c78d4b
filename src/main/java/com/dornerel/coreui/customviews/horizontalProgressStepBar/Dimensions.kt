package com.dornerel.coreui.customviews.horizontalProgressStepBar

/**
 * Same as Int.getPx, for callers that pass the dp value as an argument.
 */
fun getPx(dp: Int): Int = dp.getPx()
