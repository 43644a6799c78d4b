/*
 * Base class whose members all default to doing nothing: no action bar, no step progress view,
 * zero pod width and an empty settings hook that subclasses may override.
 */
package com.dornerel.pharmacy.ui

import android.view.Menu
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.dornerel.coreui.customviews.StepProgressView

abstract class ActionBarConfig {
    open val actionBar: ActionBar?
        get() = null

    open val stepProgressView: StepProgressView?
        get() = null

    open fun getPodsFullWidth(podWidth: Float?): Int {
        return 0
    }

    open fun setActionBarSettings(fragment: Fragment, menu: Menu?) {}
}
