/*
 * Stateless dismiss listener that only writes a verbose log entry; the dialog argument may be null
 * and is not used.
 */
package com.dornerel.authenticator.registration.ui

import android.content.DialogInterface
import android.util.Log

internal object RegistrationFragmentStartProgressDialogClosure2x1 : DialogInterface.OnDismissListener
{
    override fun onDismiss(dialog: DialogInterface?)
    {
        Log.v("RegistrationFragment", "Progress dialog dismissed.")
    }
}
