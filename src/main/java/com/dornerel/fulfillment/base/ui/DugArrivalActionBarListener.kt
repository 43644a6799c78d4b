/*
 * Host activity callback that applies a fragment's title, menu and back-arrow choice.
 */
package com.dornerel.fulfillment.base.ui

import android.view.Menu
import androidx.fragment.app.Fragment

interface DugArrivalActionBarListener {
    fun setupActionBar(fragment: Fragment, menu: Menu?, title: String, showBackArrow: Boolean)
}
