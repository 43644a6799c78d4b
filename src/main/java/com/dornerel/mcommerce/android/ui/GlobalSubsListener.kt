/*
 * Declares a single callback that receives a view and a boolean checked state.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View

interface GlobalSubsListener {
    fun onGlobalNoSubstitutionChanged(view: View, checked: Boolean)
}
