/*
 * Cancel button listener that closes the dialog it is attached to and takes no other action.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

/**
 * [OnClickListener] for cancel dismiss.
 */
object CheckoutNativeFragmentDisplayPopupBtnCancelClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
