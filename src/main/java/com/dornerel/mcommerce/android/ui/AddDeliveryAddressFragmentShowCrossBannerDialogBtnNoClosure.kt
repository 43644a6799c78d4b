/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal object AddDeliveryAddressFragmentShowCrossBannerDialogBtnNoClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
