package com.dornerel.fulfillment.base.ui

import androidx.fragment.app.DialogFragment

/**
 * A provider class for managing a singleton dialog instance in the fulfillment
 */
object FulfillmentDialogProvider {

    // The currently displayed dialog instance. nullable
    var currentDialog: DialogFragment? = null

    /**
     * Checks whether the current dialog is visible.
     *
     * @return `true` if the dialog instance exists and is visible, else `false`.
     */
    val showing : Boolean get() = (currentDialog?.isVisible == true)

    /**
     * Same check as showing; false when no dialog is registered or it is hidden.
     */
    fun isCurrentDialogVisible() = (currentDialog?.isVisible == true)
}
