package com.dornerel.coreui.util

/**
 * Interface for handling button click
 */
interface AlertDialogClickListener {
    /**
     * Both callbacks default to no-ops, so a listener overrides only the button it cares about.
     */
    fun onClickPositiveButton() {}

    fun onClickNegativeButton() {}
}
