/*
 * Base bottom sheet for fulfillment dialogs. It registers itself as the current dialog in
 * FulfillmentDialogProvider when created and clears that slot when destroyed. It also recolors the
 * shared enabled-button drawable with the current banner's primary button color. In landscape the
 * sheet is forced open and locked, and this setup runs again on every configuration change.
 */
package com.dornerel.fulfillment.base.ui

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.updateColorIntoDrawable
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils

abstract class BaseDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A newly created dialog replaces whatever dialog was registered before it.
        FulfillmentDialogProvider.currentDialog = this
        // Banner COLOR
        updateColorIntoDrawable(
            requireContext(),
            R.drawable.common_button_enabled_background,
            Banners.getCurrentBanner().primaryButtonColor,
        )
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(R.string.empty_string))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configureLandscapeSettings()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureLandscapeSettings()
    }

    private fun configureLandscapeSettings() {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The sheet behavior belongs to the parent of this fragment's root view, so
            // requireView throws if it runs before the view exists.
            val bottomSheet = requireView().parent as View
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isCancelable = false
                isDraggable = false
            }
        } else {
            // In portrait only cancelation is turned off, and the sheet keeps its drag and current
            // state.
            isCancelable = false
        }
    }

    fun closeBottomSheet() {
        this.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The slot is cleared only if it still holds this dialog, so destroying an older dialog
        // cannot unregister a newer one.
        if (this == FulfillmentDialogProvider.currentDialog) {
            FulfillmentDialogProvider.currentDialog = null
        }
    }

    fun isLocationPermissionEnabled(): Boolean {
        // The fragment must be attached, because the cast fails when activity is null.
        return PermissionUtils.hasLocationPermission(activity as Activity)
    }
}
