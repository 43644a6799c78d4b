package com.dornerel.fulfillment.dugarrival.utils

import androidx.databinding.BindingAdapter

import com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar

/**
 * receiver for binding progress value to HorizontalStepProgressBar
 * @param currentProgress
 */
@BindingAdapter("progress")
fun HorizontalStepProgressBar.progress(
    currentProgress: Float
) {
    // Runs each time the bound "progress" value changes and passes the float through unchanged.
    updateProgress(currentProgress)
}
