/*
 * Inflates the snackbar layout into itself and exposes its message text, icon and root views for
 * callers to fill; as a ContentViewCallback it scales the message in from nothing when the bar
 * appears and leaves the exit unanimated.
 */
package com.dornerel.coreui.customviews.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.dornerel.coreui.R

/**
 * ***************************************************************************
 * <p>
 * CustomSnackbarView ( A custom views )
 *
 * **************************************************************************
 */

class CustomSnackbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), ContentViewCallback {
    // A lateinit property for the child views
    lateinit var messageView: TextView
    lateinit var actionView: ImageView
    lateinit var layoutRoot: ConstraintLayout

    init {
        // Inflate our layout resource file
        inflate(context, R.layout.core_ui_snackbar_custom_layout, this)

        // Lets children draw into the padding area, so the overshooting message scale is not cut
        // off there.
        clipToPadding = false

        // Now initialize our properties
        messageView = findViewById(R.id.messageView)
        // The icon is looked up by the iconView id but exposed as actionView.
        actionView = findViewById(R.id.iconView)
        layoutRoot = findViewById(R.id.snackbar_layout)
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Do nothing...
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Ignores the given delay and duration: both axes scale 0 to 1 together over a fixed 500
        // ms, briefly exceeding 1 through the overshoot.
        val scaleX = ObjectAnimator.ofFloat(messageView, View.SCALE_X, 0F, 1F)
        val scaleY = ObjectAnimator.ofFloat(messageView, View.SCALE_Y, 0F, 1F)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.duration = 500
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

}
