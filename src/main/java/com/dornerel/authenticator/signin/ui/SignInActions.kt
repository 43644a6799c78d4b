/*
 * Callbacks from the sign-in screen to its host: login results with the entered credentials, menu
 * preparation, and registration or forgotten-password requests.
 */
package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

interface SignInActions {
    fun onLoginFragmentPrepareOptions()
    fun onRegistrationClick()
    fun onLoginFailed(error: String)
    fun onForgetPasswordClick(email: String)
    fun onLoginSuccess(token: OktaAccessToken, email: String, password: String)
    fun onPasswordExpired(email: String, password: String)
}
