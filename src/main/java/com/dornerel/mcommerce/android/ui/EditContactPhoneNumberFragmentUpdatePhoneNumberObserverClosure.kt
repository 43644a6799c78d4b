/*
 * Handles the result of a phone-number update for EditContactPhoneNumberFragment. It always closes
 * the progress dialog first. On success it may send a result to the target fragment and then goes
 * back. On failure with a non-empty message, it shows that message as a phone error and moves
 * focus to the error view.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.accessibility.AccessibilityEvent

import androidx.lifecycle.Observer

import com.dornerel.mcommerce.android.repository.DataWrapper

internal class EditContactPhoneNumberFragmentUpdatePhoneNumberObserverClosure(internal val fragment: EditContactPhoneNumberFragment) : Observer<DataWrapper<Any>> {

    override fun onChanged(dataWrapper: DataWrapper<Any>) {
        fragment.endProgressDialog()
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            // The target fragment hears of the save only when the view model's checkout flag is
            // off and modify-order mode is not active. goBack still runs on every success.
            if (!fragment.viewModel.checkout && !MainActivity.isInModifyOrderMode()) {
                if (fragment.targetFragment != null) {
                    fragment.targetFragment!!.onActivityResult(fragment.targetRequestCode, Activity.RESULT_OK,
                            Intent().putExtra("sf.action", fragment.action))
                }
            }
            fragment.goBack()
        } else {
            if (!TextUtils.isEmpty(dataWrapper.message)) {
                fragment.viewModel.phoneNumberErrorMessage = dataWrapper.message
                fragment.viewModel.phoneError = true
                // Posting moves the focus change and accessibility event to a later pass of the
                // view's message queue, outside this callback.
                fragment.binding.phoneEditText.errorMessageView.handler.post {
                    fragment.binding.phoneEditText.errorMessageView.requestFocus()
                    fragment.binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }
}
