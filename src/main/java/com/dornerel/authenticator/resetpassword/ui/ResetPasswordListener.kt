package com.dornerel.authenticator.resetpassword.ui

import android.view.Menu
import androidx.fragment.app.Fragment
import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Every callback has an empty default, so callers override only what they need.
 */
abstract class ResetPasswordListener {

    /**
     * called when forgot Password success
     */
    open fun onForgotPasswordSuccessListener() {}

    /**
     * called when reset Password success
     */
    open fun onResetPasswordSuccessListener(data: String?, password: String) {}

    /**
     * called when reset Password fails
     */
    open fun onResetPasswordFailureListener(errorMessage: String?) {}

    /**
     * called on click events
     * @param action - type of click event
     * @param subSection2 - where action got notified
     */
    open fun callAnalytics(action: String, subSection2: String) {}

    open fun updateTitle() {}
    /**
     * menu is null when called from view creation or on unhide, and non-null from
     * onPrepareOptionsMenu.
     */
    open fun setActionBarSettings(fragment: Fragment, menu: Menu?) {}
    open fun onBackToSignInClickListener() { }
    /**
     * Called only with autoSignIn; email is the response login or an empty string.
     */
    open fun onPostResetPasswordSignInSuccess(token: OktaAccessToken, email: String, password: String) {
    }
    open fun onPostResetPasswordSignInFail(email:String, message: String) { }

    open fun onForgotPasswordDeActivatedUser() { }

    open fun onForgotPasswordUnRegisterUser() { }

    open fun onResetPasswordExpiredSuccessListener() { }
}
