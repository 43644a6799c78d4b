/*
 * Base fragment for the pharmacy screens, giving subclasses shared helpers for a progress dialog,
 * alert dialogs, accessibility announcements and back-stack trimming. When the fragment is shown
 * again or its options menu is prepared, it reapplies the action bar through callBackListener and
 * moves the step indicator to stepViewPosition. Both alert helpers write to the shared
 * CoreUIUtils.alertDialog, so a new alert from any screen dismisses the one before it. The
 * progress dialog lives in the dialog field: startProgressDialog creates it or updates its text,
 * and endProgressDialog clears it.
 */
package com.dornerel.pharmacy.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.PharmacyDataHelper

/**
 * Value is in milliseconds: 1000 × 60 × 60 = 3,600,000.
 */
const val SESSION_EXPIRY_DURATION = 1000 * 60 * 60L  // 1 hour

open class PharmacyBaseFragment : Fragment() {

    /**
     * Set by startProgressDialog and reset to null by endProgressDialog; while it is non-null, no
     * second dialog is created.
     */
    var dialog: ProgressDialog? = null
    var callBackListener: ActionBarConfig? = null
    var stepProgressListener: StepProgressListener? = null
    /**
     * When null, no step update is sent to stepProgressListener.
     */
    var stepViewPosition: Int? = null
    var isFromConfirmation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework does not call onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun onOrientationChanged() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, its action bar settings and step position are
        // reapplied. When it is hidden, the keyboard is closed.
        if (!hidden) {
            callBackListener?.setActionBarSettings(this, null)
            stepViewPosition?.let { stepProgressListener?.updateCurrentStep(it) }
        } else {
            context?.let { CoreUIUtils.hideKeyboard(it, view) }
        }
    }

    fun startProgressDialog(str: String, context: Context?) {
        // Once the session has expired, no progress dialog is shown at all.
        if (PharmacyDataHelper.sessionExpired) return
        try {
            if (dialog != null) {
                // An existing dialog that is no longer showing is left unchanged, so
                // endProgressDialog must clear the field before a new dialog can appear.
                if (dialog?.isShowing!!) {
                    dialog?.setMessage(str)
                }
            } else {
                dialog = ProgressDialog.show(context, "", str, true)
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setOnDismissListener {
                    Log.v(javaClass.name, "Progress dialog dismissed.")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun endProgressDialog() {
        dialog?.apply {
            if (isShowing) {
                try {
                    dismiss()
                } catch (ignored: Exception) {
                }
            }
        }
        // Cleared even if dismiss threw, so the next startProgressDialog builds a fresh dialog.
        dialog = null
    }

    fun showAlertDialog(context: Context, title: String, message: String,
                        positiveButtonText: String = getString(android.R.string.ok),
                        negativeButtonText: String? = null,
                        listener: DialogInterface.OnClickListener? = null,
                        isCancelable: Boolean = true) {
        // Only one shared alert exists at a time, so any earlier one is closed before it is
        // replaced.
        CoreUIUtils.alertDialog?.dismiss()
        CoreUIUtils.alertDialog = AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar).create()
        CoreUIUtils.alertDialog?.setTitle(title)
        CoreUIUtils.alertDialog?.setCancelable(isCancelable)
        CoreUIUtils.alertDialog?.setMessage(message)
        var alertDialogBtnListener = listener
        if (alertDialogBtnListener == null) {
            // With no caller listener, either button just closes the dialog. A caller listener
            // receives both buttons and must tell them apart by the `which` argument.
            alertDialogBtnListener = DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() }
        }
        CoreUIUtils.alertDialog?.setButton(android.app.AlertDialog.BUTTON_POSITIVE, positiveButtonText, alertDialogBtnListener)
        if (negativeButtonText != null) {
            CoreUIUtils.alertDialog?.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, negativeButtonText, alertDialogBtnListener)
        }
        CoreUIUtils.alertDialog?.show()
        // Button colors are set after show() because AlertDialog creates its buttons only when it
        // is shown; before that, getButton returns null.
        val textColor = ContextCompat.getColor(context, PharmacyDataHelper.getPrimaryTextColor())
        CoreUIUtils.alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(textColor)
        CoreUIUtils.alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(textColor)
    }

    // to display Network error dialog
    fun displayNetworkErrorDialog(title: String? = getString(R.string.server_error),
                                  errorMsg: String? = getString(R.string.service_problem_message),
                                  errorCode: String? = "",
                                  tryAgainListener: DialogInterface.OnClickListener) {
        CoreUIUtils.alertDialog?.dismiss()
        CoreUIUtils.alertDialog = AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar).create()
        CoreUIUtils.alertDialog?.setTitle(title)
        var message = errorMsg
        // A non-empty code is appended in brackets, e.g. message "Failed" and code "E12" give
        // "Failed (E12)". A null or empty code leaves the message unchanged.
        if (errorCode != null && errorCode.isNotEmpty()) {
            message += " ($errorCode)"
        }
        CoreUIUtils.alertDialog?.setMessage(message)
        CoreUIUtils.alertDialog?.setButton(android.app.AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok))
        { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        // OK only closes the dialog, while Try again hands control to the caller's listener.
        CoreUIUtils.alertDialog?.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, getString(R.string.try_again), tryAgainListener)
        CoreUIUtils.alertDialog?.show()
    }

    fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager: AccessibilityManager? =
                context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // True only when accessibility and touch exploration are both on, which is the case when a
        // screen reader is active.
        return accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
    }

    fun announceInlineError(errorDescTv: TextView?, nextButton: Button? = null, isClickable: Boolean = false) {
        if (isAccessibilityEnabled()) {
            // In clickable mode, accessibility focus moves from the button to the error text so
            // links in it can be reached. Otherwise the text is spoken once as an announcement.
            if (isClickable) {
                nextButton?.isFocusable = false
                nextButton?.isFocusableInTouchMode = true
                nextButton?.clearFocus()
                nextButton?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
                if (errorDescTv != null) {
                    // Posting defers the focus request until after the button's focus has been
                    // cleared.
                    errorDescTv.handler.post {
                        errorDescTv.requestFocus()
                        errorDescTv.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                    errorDescTv.isClickable = true
                    errorDescTv.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                val accessibilityManager: AccessibilityManager? =
                        context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                if (errorDescTv != null) {
                    // The 500 ms delay lets the error text be laid out and avoids talking over
                    // other speech before the announcement is sent.
                    errorDescTv.handler.postDelayed({
                        val event = AccessibilityEvent.obtain()
                        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                        event.packageName = errorDescTv.context?.packageName
                        event.text.add(errorDescTv.text)
                        accessibilityManager?.sendAccessibilityEvent(event)
                    }, 500) //delay in accessibility reading
                }
            }
        }
    }

    //For Non-Crucial Announcement of the String
    fun sendAccessibilityMessage(text: String) {
        val accessibilityManager =
                activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // Unlike isAccessibilityEnabled, this checks only isEnabled and not touch exploration.
        if (accessibilityManager?.isEnabled == true) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.packageName = activity?.packageName
            event.text.add(text)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hidden fragments that stay in the manager also get this call; the check keeps them from
        // overriding the action bar of the visible screen.
        if (isVisible) {
            super.onPrepareOptionsMenu(menu)
            callBackListener?.stepProgressView?.visibility = View.VISIBLE
            callBackListener?.setActionBarSettings(this, menu)
            stepViewPosition?.let { stepProgressListener?.updateCurrentStep(it) }
            // Hide the skip menu item
            menu.findItem(R.id.menu_skip)?.isVisible = false
        }
    }

    fun removeFragmentsTillTag(tag: String) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val fragments = fragmentManager.fragments
            val toBeRemovedFragments = ArrayList<Fragment?>()
            // Only the leading run of fragments whose tag contains `tag` is counted. The loop
            // stops at the first mismatch, e.g. tags [ab, ax, c, ad] with "a" give a count of 2.
            for (fragment in fragments) {
                if (fragment.tag?.contains(tag) == true) {
                    toBeRemovedFragments.add(fragment)
                } else break
            }
            val transaction = fragmentManager.beginTransaction()
            val size = toBeRemovedFragments.size
            if (size > 0) {
                // Fragments are removed by position from the start of the list, which matches the
                // run collected above.
                for (i in 0 until size) {
                    val fragmentTag = fragmentManager.fragments.get(i)
                    if (fragmentTag != null) {
                        transaction.remove(fragmentTag)
                    }
                }
            }
            // The transaction is committed even when it is empty.
            transaction.commit()
        }
    }

}
