package com.dornerel.authenticator.registration.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Host-side handlers for the registration screen's results.
 */
interface RegistrationActions {
    /**
     * Receives the email and password the registration was made with.
     */
    fun onRegistrationSuccess(email: String, password: String)
    fun onPostRegistrationSignInSuccess(token: OktaAccessToken, email: String, password: String)
    fun onPostRegistrationSignInFail(email: String, error: String)
    fun onRegistrationErrorSignInClicked()
}
