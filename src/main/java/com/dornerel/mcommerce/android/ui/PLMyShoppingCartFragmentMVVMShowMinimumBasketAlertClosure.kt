/*
 * Singleton dialog button listener that cancels the dialog, so any OnCancelListener on it also
 * runs.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

object PLMyShoppingCartFragmentMVVMShowMinimumBasketAlertClosure : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
