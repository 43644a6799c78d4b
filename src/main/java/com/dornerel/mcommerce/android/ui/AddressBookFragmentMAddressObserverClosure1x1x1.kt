/*
 * Dialog click listener with an empty body; clicking its button runs no action here.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal object AddressBookFragmentMAddressObserverClosure1x1x1 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
