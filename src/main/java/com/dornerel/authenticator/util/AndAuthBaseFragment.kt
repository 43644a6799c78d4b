package com.dornerel.authenticator.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.CoreUIUtils

/**
 * Base of the password screens: the progress dialog, the alert dialog and the accessibility
 * announcement of inline field errors.
 */
open class AndAuthBaseFragment : Fragment() {

    private var dialog: ProgressDialog? = null

    /**
     * Shows the progress dialog, or only updates its message when one is already showing.
     */
    fun startProgressDialog(str: String, context: Context?) {
        try {
            // An existing dialog that is no longer showing is left as it is, so nothing new
            // appears until endProgressDialog clears it.
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.setMessage(str)
                }
            } else {
                // A null context makes show throw; the catch swallows it and dialog stays null.
                dialog = ProgressDialog.show(context, "", str, true)
                // The back key can cancel it, but touches outside cannot.
                dialog!!.setCancelable(true)
                dialog!!.setCanceledOnTouchOutside(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun endProgressDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                try {
                    dialog?.dismiss()
                } catch (e: Exception) {
                    // ignore
                }
            }
            // Cleared even when not showing, so the next start builds a fresh dialog.
            dialog = null
        }
    }

    /**
     * Shows the shared alert with one OK button; a previous alert is dismissed first.
     */
    fun showAlertDialog(context: Context?, title: String?, message: String?) {
        context ?: return
        // The alert is held in CoreUIUtils and shared by every screen, so only one is ever up at a
        // time.
        CoreUIUtils.alertDialog?.dismiss()
        CoreUIUtils.alertDialog = AlertDialog.Builder(context).create()
        CoreUIUtils.alertDialog?.setTitle(title)
        CoreUIUtils.alertDialog?.setMessage(message)
        CoreUIUtils.alertDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(android.R.string.ok)
        ) { dialogInterface, _ -> dialogInterface.dismiss() }
        CoreUIUtils.alertDialog?.show()
    }

    /**
     * Reads the inline error out to accessibility services; with moveFocus, accessibility focus
     * then goes to nextView.
     */
    fun announceInlineError(errorView: View, nextView: View? = null, moveFocus: Boolean = false) {
        // Posted so the announcement runs after the error text set in this pass has been applied.
        errorView.post {
            (errorView as? TextView)?.text?.takeIf { it.isNotBlank() }?.let {
                errorView.announceForAccessibility(it)
            }
            if (moveFocus) {
                nextView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }
}
