/*
 * Holds the banner, email and refresh token read from the provider's cursor.
 */
package com.dornerel.authenticator.sso.model

data class SSOAccount(var banner: String?, var email: String?, var refreshToken: String?)
