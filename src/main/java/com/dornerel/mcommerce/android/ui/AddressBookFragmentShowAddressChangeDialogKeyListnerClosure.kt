/*
 * Key listener that dismisses its dialog on the back key and returns true to consume it. Any other
 * key returns false and keeps default handling.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.view.KeyEvent

internal object AddressBookFragmentShowAddressChangeDialogKeyListnerClosure : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?) = when {
        keyCode == KeyEvent.KEYCODE_BACK -> { dialog.dismiss(); true }
        else -> false
    }
}
