/*
 * Button listener for the confirm updates popup that only closes the dialog and does nothing else.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

/**
 * Dismiss listener for confirm updates alert
 */
object CheckoutNativeFragmentDisplayConfirmUpdatesPopupBtnNoClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
