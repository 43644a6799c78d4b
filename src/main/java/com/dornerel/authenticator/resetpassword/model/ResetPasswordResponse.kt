/*
 * Holds a reset-password reply: nullable errors, state and session tokens, expiry and user
 * details.
 */
package com.dornerel.authenticator.resetpassword.model

data class ResetPasswordResponse(
    val errors: List<ResetPasswordError>?,
    val expiresAt: String?,
    val stateToken: String?,
    val firstName: String?,
    val login: String?,
    val requestId: String?,
    val sessionToken: String?
)
