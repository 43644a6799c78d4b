/*
 * A single shared dialog button listener that only dismisses the dialog, whichever button was
 * pressed.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal object ManualEtaSharingFragmentSendMessageBtnOkClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
