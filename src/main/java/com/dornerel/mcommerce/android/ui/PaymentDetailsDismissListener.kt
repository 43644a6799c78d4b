package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

/**
 * [PaymentDetailsDismissListener] is an alert dialog click listener for Negative Button in the error dialog displayed.
 *
 *
 */
object PaymentDetailsDismissListener : DialogInterface.OnClickListener {

    /**
     * Dismisses the dialog only; the failed payment details stay unloaded.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
