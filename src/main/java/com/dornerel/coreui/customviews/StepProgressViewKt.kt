/*
 * Data binding adapters let layout XML set StepProgressView's currentStep, stepsCount and
 * indicator drawables; each adapter only assigns the property, so the view's setters do the work.
 */
@file:JvmName("StepProgressViewKt")

package com.dornerel.coreui.customviews

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter

@BindingAdapter("currentStep")
fun setCurrentStep(view: StepProgressView, value: Int) {
    view.currentStep = value
}

/**
 * Through the view's setter, this also resets currentStep to 0.
 */
@BindingAdapter("stepsCount")
fun setStepsCount(view: StepProgressView, value: Int) {
    view.stepsCount = value
}

@BindingAdapter("selectedIndicator")
fun setSelectedIndicator(view: StepProgressView, value: Drawable?) {
    view.selectedIndicator = value
}

@BindingAdapter("defaultIndicator")
fun setDefaultIndicator(view: StepProgressView, value: Drawable?) {
    view.defaultIndicator = value
}
