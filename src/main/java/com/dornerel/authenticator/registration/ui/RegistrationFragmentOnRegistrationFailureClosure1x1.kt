/*
 * Single shared click listener that closes the dialog on any button press, regardless of which
 * button was clicked.
 */
package com.dornerel.authenticator.registration.ui

import android.content.DialogInterface

internal object RegistrationFragmentOnRegistrationFailureClosure1x1 : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int)
    {
        dialog.dismiss()
    }
}
