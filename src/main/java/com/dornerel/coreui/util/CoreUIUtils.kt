/*
 * Shows and hides the soft keyboard, a single progress dialog and a single alert dialog. The
 * dialog references live in the companion, so they are shared process-wide across all callers.
 * showProgressDialog creates a dialog only while no reference is held, and hideProgressDialog
 * dismisses it and clears the reference; the two must be paired for a later show to create a new
 * dialog. showAlertDialog dismisses any earlier alert before building a new one, then routes
 * button taps to the optional listener.
 */
package com.dornerel.coreui.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog

/**
 * Class for some helper methods
 */
class CoreUIUtils {
    companion object {

        /**
         * A non-null value means a dialog was created and has not yet been released by
         * hideProgressDialog.
         */
        private var progressDialog: ProgressDialog? = null
        var alertDialog: AlertDialog? = null

        /**
         * Function to hide Android Keyboard
         */
        fun hideKeyboard(context: Context, v: View?) {
            try {
                // If the service is missing or is not an InputMethodManager, the safe cast gives
                // null and nothing is hidden.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (imm != null && v != null && v.windowToken != null)
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Function to display progress dialog
         */
        fun showProgressDialog(
            context: Context?,
            title: String? = "",
            message: String? = "",
            isCancelable: Boolean = false
        ) {
            try {
                // When a dialog is held, only its message is updated, and only if it is showing.
                // The title is never changed. A held dialog that is not showing blocks creating a
                // new one until hideProgressDialog clears it.
                progressDialog?.let {
                    if (it.isShowing) {
                        it.setMessage(message)
                    }
                } ?: apply {
                    /**
                     * if progressDialog object is not initialized
                     */
                    context?.let {
                        // The true argument makes the dialog indeterminate. With a null context,
                        // nothing is created and the reference stays null.
                        progressDialog = ProgressDialog.show(context, title, message, true, isCancelable)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Function to dismiss/hide progress dialog
         */
        fun hideProgressDialog() {
            progressDialog?.let {
                // The reference is cleared even when the dialog was not showing or dismiss threw,
                // so the next show starts fresh.
                if (it.isShowing) {
                    try {
                        it.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }

                progressDialog = null
            }
        }

        /**
         * Alert dialog with buttons
         */
        fun showAlertDialog(
            context: Context?,
            title: String? = "",
            message: String? = "",
            positiveButton : String,
            negativeButton : String?,
            clickListener : AlertDialogClickListener?
        ) {
            // The previous alert is dismissed even if the context is null, but its reference is
            // then kept.
            alertDialog?.let {
                it.dismiss()
            }
            /**
             * if alertDialog object is not initialized
             */
            context?.let {
                // Built with the platform Material light dialog theme without an action bar.
                alertDialog =
                android.R.style.Theme_Material_Light_Dialog_NoActionBar?.let {
                    AlertDialog.Builder(context,
                        it).create()
                }
                alertDialog?.let {
                    it.setTitle(title)
                    it.setMessage(message)
                    // Each button dismisses the dialog before notifying the listener; with a null
                    // listener, a tap only dismisses.
                    it.setButton(DialogInterface.BUTTON_POSITIVE,positiveButton){ dialog, _ ->
                        dialog.dismiss()
                        clickListener?.onClickPositiveButton()
                    }
                    // The positive button is always added; the negative one only when its text is
                    // non-null.
                    if(negativeButton != null){
                        it.setButton(DialogInterface.BUTTON_NEGATIVE,negativeButton){ dialog, _ ->
                            dialog.dismiss()
                            clickListener?.onClickNegativeButton()
                        }
                    }
                    it.show()
                }
            }
        }

    }
}
