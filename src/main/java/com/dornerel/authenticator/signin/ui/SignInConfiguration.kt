package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.ClientMap
import java.io.Serializable

/**
 * Options for the sign-in screen. Email and password, when both are set, sign in on resume.
 * Serializable, so the sign-in screen keeps them in its arguments.
 */
class SignInConfiguration : Serializable {
    var displayName: String? = null
    var bannerName: String? = null
    var logo: Int? = null
    var primaryColor: Int? = null
    var primaryBtnColor: Int? = null
    var clientMap: ClientMap? = null
    var isFromInside: Boolean = false
    var email: String? = null
    var password: String? = null
    var isForgotPasswordAuth: Boolean = false
}
