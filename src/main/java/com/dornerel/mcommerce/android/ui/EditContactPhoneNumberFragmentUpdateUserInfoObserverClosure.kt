/*
 * Handles the result of a user-info update for EditContactPhoneNumberFragment. It closes the
 * progress dialog, goes back on success, or shows a non-empty failure message as a phone error and
 * focuses it. It never notifies a target fragment.
 */
package com.dornerel.mcommerce.android.ui

import android.text.TextUtils
import android.view.accessibility.AccessibilityEvent

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.repository.DataWrapper

internal class EditContactPhoneNumberFragmentUpdateUserInfoObserverClosure(internal val fragment: EditContactPhoneNumberFragment) : Observer<DataWrapper<Any>> {

    override fun onChanged(dataWrapper: DataWrapper<Any>) {
        fragment.endProgressDialog()
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            fragment.goBack()
        } else {
            // A failure with a null or empty message only closes the dialog, and the screen stays
            // as it was.
            if (!TextUtils.isEmpty(dataWrapper.message)) {
                fragment.viewModel.phoneNumberErrorMessage = dataWrapper.message
                fragment.viewModel.phoneError = true
                fragment.binding.phoneEditText.errorMessageView.handler.post {
                    fragment.binding.phoneEditText.errorMessageView.requestFocus()
                    fragment.binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }
}
