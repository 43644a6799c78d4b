/*
 * Observes phone validation results and updates the fragment's view model flags, error text and
 * status, then either moves focus and the accessibility announcement to the error view or
 * reformats the accepted number. A result is applied only when its id matches the current
 * unformatted phone, so replies for an earlier entry are ignored. A success whose data says the
 * number is in use, and any non-success result, both mark the phone unvalidated and show an error.
 * Other successes mark it valid.
 */
package com.dornerel.authenticator.registration.ui

import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.accessibility.AccessibilityEvent

import androidx.lifecycle.Observer

import com.dornerel.authenticator.R
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.core.component.data.DataWrapper

internal class RegistrationFragmentMPhoneValidateObserverClosure(
    private val fragment: RegistrationFragment
) : Observer<DataWrapper<RegistrationEmailNPhoneValidationResponse>>
{
    override fun onChanged(response: DataWrapper<RegistrationEmailNPhoneValidationResponse>)
    {
        // A result for an older phone value is dropped. For example, if the user has typed more
        // digits since the request was sent, the ids differ and no flags change.
        if (fragment.vm.getUnformattedPhoneNumber(fragment.vm.phone) == response.id)
        {
            fragment.vm.isPhoneValidationProgressShown = false

            if (response.status == DataWrapper.STATUS.SUCCESS)
            {
                val data = response.data
                // Null data does not equal false, so a success with no payload falls to the valid
                // branch.
                if (data?.notInUse == false)
                {
                    fragment.vm.isPhoneValidated = false
                    fragment.vm.isPhoneErrorShown = true
                    if (fragment.vm.isExceptionalBanners())
                    {
                        fragment.vm.phoneError = fragment.getString(R.string.phone_already_inuse_message,
                                fragment.getString(R.string.loyalty_Program_text))
                    }
                    else
                    {
                        fragment.vm.phoneError = fragment.getString(R.string.phone_already_inuse_message,
                                fragment.getString(R.string.club_card_text))
                    }
                    // The message chosen above is passed through formatErrorMessages, and the
                    // formatted result replaces the plain string.
                    fragment.vm.phoneError = fragment.formatErrorMessages(SpannableStringBuilder(fragment.vm.phoneError))
                    fragment.binding.regContent.tvPhoneNumOrCC.errorMessageView.let {
                        // Posting runs the focus request and the announcement later on the view's
                        // handler, instead of inside this callback.
                        it.handler.post {
                            it.requestFocus()
                            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                }
                else
                {
                    fragment.vm.isPhoneValidated = true
                    fragment.vm.isPhoneErrorShown = false
                    fragment.formatValidPhoneNumber()
                }
                // phoneStatus is set on both the success and the failure path.
                fragment.vm.phoneStatus = true
            }
            else
            {
                fragment.vm.isPhoneValidated = false
                fragment.vm.isPhoneErrorShown = true
                // A null message leaves the error text empty.
                fragment.vm.phoneError = response.message ?: ""
                fragment.vm.phoneStatus = true
                fragment.binding.regContent.tvPhoneNumOrCC.errorMessageView.let {
                    it.handler.post {
                        it.requestFocus()
                        it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
        // Move the cursor to the end of the phone field once the UI has settled
        Handler().postDelayed({
            // This runs for every result, matched or not, and places the cursor after the last
            // character.
            fragment.binding.regContent.tvPhoneNumOrCC.editTextView.setSelection(
                fragment.binding.regContent.tvPhoneNumOrCC.editTextView.length()
            )
        }, 100L)
    }
}
