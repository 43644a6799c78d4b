/*
 * Observes the fragment's local email error stream and ignores the emitted value. When the view
 * model reports that an email error is already shown, it re-announces the inline error view.
 */
package com.dornerel.authenticator.resetpassword.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig

internal class ForgotPasswordFragmentOnCreateViewInlinedLetLambda4<T>
(private val ctx: FragmentActivity, private val fragment: ForgotPasswordFragment, val configData: ResetPasswordConfig, private val emailId: String?) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Reads the fragment's view model and binding, which onCreateView sets before it attaches
        // this observer.
        if (fragment.viewModel.isEmailErrorShown) {
            fragment.announceInlineError(fragment.binding.emailAddress.errorMessageView)
        }
    }
}
