/*
 * Animator listener for a StepperView. When the animation ends, it waits 400 ms and then takes the
 * stepper out of its loading state: the buttons are re-enabled, the success icon is hidden and the
 * quantity text is shown. It then branches on quantity. At 0 it collapses the stepper and
 * announces a removal; otherwise it refreshes the colors and announces the new quantity and total.
 */
package com.dornerel.coreui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import com.dornerel.coreui.R
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.show

class StepperViewStopLoadingInlinedApplyLambda1 internal constructor(private val stepperView: StepperView) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        // Handler() binds to the looper of the thread running onAnimationEnd, and the success icon
        // stays visible for the 400 ms delay.
        Handler().postDelayed({
            stepperView.run {
                // Increase stays disabled once the limit is reached, for example when quantity is
                // 5 and maxQuantity is 5.
                findViewById<ImageView>(R.id.increaseView).isEnabled = quantity < maxQuantity
                findViewById<ImageView>(R.id.decreaseView).isEnabled = true

                loading = false

                findViewById<ImageView>(R.id.successView).hide()
                findViewById<TextView>(R.id.quantityView).show()

                if (quantity == 0) {
                    if (collapsible) collapse()

                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    // The view's handler is null when the view is detached, and then the removal
                    // announcement is skipped; otherwise it runs animationTime ms after the focus
                    // event.
                    handler?.postDelayed({
                        announceForAccessibility(context.getString(R.string.coreui_stepper_view_item_removed, total.toString()))
                    }, animationTime.toLong())
                } else {
                    updateColors()
                    announceForAccessibility(
                        context.getString(
                            R.string.coreui_stepper_view_quantity_in_cart,
                            quantity.toString(),
                            total.toString()
                        )
                    )
                }
            }
        }, 400)
    }
}
