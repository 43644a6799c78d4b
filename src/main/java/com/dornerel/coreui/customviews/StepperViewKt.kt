/*
 * Data binding adapters map the quantity, maxQuantity, stepperFor, total and animationProgress
 * attributes onto StepperView properties by direct assignment.
 */
@file:JvmName("StepperViewKt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("quantity")
fun setQuantity(view: StepperView, value: Int) {
    view.quantity = value
}

@BindingAdapter("maxQuantity")
fun setMaxQuantity(view: StepperView, value: Int) {
    view.maxQuantity = value
}

@BindingAdapter("stepperFor")
fun setStepperFor(view: StepperView, value: String?) {
    // A null binding value is stored as an empty string, so the property always receives a
    // non-null String.
    view.stepperFor = value ?: ""
}

@BindingAdapter("total")
fun setTotal(view: StepperView, total: Int) {
    view.total = total
}

@BindingAdapter("animationProgress")
fun setAnimationProgress(view: StepperView, listener: StepperView.AnimationProgress) {
    view.animationProgress = listener
}
