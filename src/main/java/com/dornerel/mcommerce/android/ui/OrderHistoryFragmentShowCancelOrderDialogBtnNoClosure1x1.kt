/*
 * Shared stateless dialog button listener whose only action is dismissing the clicked dialog.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal object OrderHistoryFragmentShowCancelOrderDialogBtnNoClosure1x1 : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
