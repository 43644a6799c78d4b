package com.dornerel.authenticator.sso.ui

import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Callbacks delivered to the host by the account list fragment, either from the host activity or a
 * supplied callback.
 */
interface SSOActions {

    /**
     * Called if a tap on an application item was performed.
     *
     * @param app the selected application
     */
    fun onAccountSelected(app: AppsAccount)

    /**
     * Called if an application was selected and the authentication was successfully.
     *
     * @param token the [OktaAccessToken] of the application
     * @param username the email of the selected account
     */
    fun onAccountSelectedAndLoggedIn(token: OktaAccessToken, username: String)

    /**
     * Called if a the user pressed the continue as guest button
     */
    fun onContinueAsGuestSelected()

    /**
     * Called if a sign-in was failed either by a non valid token or a unsuccessfully login
     */
    fun onLoginFailed()
}
