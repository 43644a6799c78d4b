/*
 * Dialog click listener that only dismisses the dialog whose button was clicked.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal object AddressBookFragmentMSelectedAddressObserverClosure1x1x2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
