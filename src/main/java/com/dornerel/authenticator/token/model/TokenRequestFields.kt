/*
 * Builds form parameters for an OAuth token request, either a password grant from user credentials
 * or a refresh-token grant, and always asks for the same scope.
 */
package com.dornerel.authenticator.token.model

import java.util.HashMap

class TokenRequestFields {
    val scope = "openid profile offline_access"
    var username: String? = null
    var password: String? = null
    var grantType: String? = null
    var refreshToken: String? = null

    constructor(userCredentials: UserCredentials) {
        username = userCredentials.username
        password = userCredentials.password
        grantType = "password"
    }

    constructor(token: String) {
        refreshToken = token
        grantType = "refresh_token"
    }

    /**
     * Adds only non-null fields, so a password grant never sends refresh_token and a refresh grant
     * never sends username or password.
     */
    fun buildFormMap(): Map<String, String> {
        val fldMap = HashMap<String, String>()
        username?.let { fldMap["username"] = it }
        password?.let { fldMap["password"] = it }
        refreshToken?.let { fldMap["refresh_token"] = it }
        grantType?.let { fldMap["grant_type"] = it }
        fldMap["scope"] = scope
        return fldMap
    }
}
