/*
 * Base fragment that recolors the shared button drawable with the banner color and asks the host
 * activity to configure the action bar. The action bar is set up when the view is created, when
 * the options menu is prepared (with that menu), and each time the fragment is unhidden.
 * Subclasses customize it through getTitle and showBackArrow.
 */
package com.dornerel.fulfillment.base.ui

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.updateColorIntoDrawable
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils

abstract class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Banner COLOR
        updateColorIntoDrawable(
            requireContext(),
            R.drawable.common_button_enabled_background,
            Banners.getCurrentBanner().primaryButtonColor,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar(null)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setupActionBar(menu)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible triggers setup, and hiding leaves the action bar alone.
        if (!hidden) {
            setupActionBar(null)
        }
    }

    /**
     * If the host activity does not implement DugArrivalActionBarListener, nothing is configured.
     */
    private fun setupActionBar(menu: Menu?) {
        (activity as? DugArrivalActionBarListener)?.setupActionBar(
            this,
            menu,
            getTitle(),
            showBackArrow(),
        )
    }

    open fun getTitle(): String {
        return requireContext().getString(R.string.dug_arrival_page_title)
    }

    fun isLocationPermissionEnabled(): Boolean {
        // The fragment must be attached, because a null activity makes the cast fail.
        return PermissionUtils.hasLocationPermission(activity as Activity)
    }

    open fun showBackArrow(): Boolean {
        return true
    }
}
