package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

/**
 * [FetchChangePlanDismissListener] is an alert dialog click listener for negative button in the error dialog.
 *
 *
 */
object FetchChangePlanDismissListener : DialogInterface.OnClickListener {

    /**
     * The negative button only dismisses the error dialog; no retry or navigation follows.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
