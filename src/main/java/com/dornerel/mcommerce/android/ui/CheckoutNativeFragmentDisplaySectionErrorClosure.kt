package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

/**
 * Listener that dismisses the section error dialog and runs the given action
 */
class CheckoutNativeFragmentDisplaySectionErrorClosure(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismisses first, so the dialog is already gone when the action runs, even if the action
        // throws.
        dialog.dismiss()
        action()
    }
}
