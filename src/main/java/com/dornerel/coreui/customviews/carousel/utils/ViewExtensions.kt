package com.dornerel.coreui.customviews.carousel.utils

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import androidx.annotation.AnimatorRes
import com.dornerel.coreui.R

/**
 * Plays the placeholder animator on this view. It is started once and kept in the view's tag, so
 * calling again while it runs does not restart it.
 */
fun View.animateLoading(@AnimatorRes animatorRes: Int) {
    val running = getTag(R.id.core_ui_loading_animator) as? Animator
    // A finished animator is no longer started, so a later call inflates and starts a fresh one.
    if (running?.isStarted == true) return
    AnimatorInflater.loadAnimator(context, animatorRes).apply {
        setTarget(this@animateLoading)
        // The tag always holds the latest animator, which the check above reads.
        setTag(R.id.core_ui_loading_animator, this)
        start()
    }
}
