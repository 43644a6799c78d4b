/*
 * Deprecated base for full-screen overlay fragments. During view setup it fits the toolbar with an
 * optional navigation icon and click handler. It also hides the cart, search and scan menu items
 * and shows a custom action bar with a dark cross button instead.
 */
package com.dornerel.mcommerce.android.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.dornerel.mcommerce.android.R

@Deprecated(message = "do not use; everything that is needed is already in BaseFragment; we will not use the moving toolbar anymore")
abstract class OverlayFragment : BaseFragment() {

    /**
     * Subclasses must assign this before initViews runs; while it is null, the icon and the
     * listener are silently skipped.
     */
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        getToolbarNavigationIcon()?.let {
            toolbar?.setNavigationIcon(it)
        }

        getToolbarNavigationOnClickListener()?.let {
            toolbar?.setNavigationOnClickListener(it)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        val properties = ActionBarProperties(0, 8, 8, "")
        properties.isDarkCrossButtonVisible = true
        showCustomActionBar(true, this, null, properties)
    }

    /**
     * By default a navigation click runs the fragment's back handling; override this and return
     * null to leave the toolbar listener unset.
     */
    open fun getToolbarNavigationOnClickListener(): View.OnClickListener? {
        return object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@OverlayFragment.onBackPressed()
            }
        }
    }

    open fun getToolbarNavigationIcon(): Drawable? {
        return null
    }
}
