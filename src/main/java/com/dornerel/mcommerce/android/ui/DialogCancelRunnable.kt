/*
 * Cancels the given dialog when run, so the cancel can be posted to a handler and happen later.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface

internal class DialogCancelRunnable(private val dialog: DialogInterface) : Runnable {
    override fun run() {
        dialog.cancel()
    }

}
