/*
 * Stateless cancel-button listener; one shared object simply dismisses whichever dialog was
 * clicked.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal object OrderInfoFragmentSetOrderTypeBtnCancelClosure : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
