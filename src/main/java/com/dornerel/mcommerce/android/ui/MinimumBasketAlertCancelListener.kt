/*
 * A shared dialog button listener that cancels whichever dialog it is attached to.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

object MinimumBasketAlertCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
