package com.dornerel.authenticator.token.model

/**
 * The email and password typed to sign in.
 */
data class UserCredentials(val username: String, val password: String)
