/*
 * Stateless, shared dialog click listener that only dismisses the clicked dialog.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal object CheckoutNativeFragmentOnClickEditPaymentBtnOKClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
