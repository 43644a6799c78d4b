/*
 * Holds one reset-password error with its codes, messages and nullable field-level sub-errors.
 */
package com.dornerel.authenticator.resetpassword.model

data class ResetPasswordError(
    val error: String?,
    val errorCode: String?,
    val externalErrorCode: String?,
    val externalErrorId: String?,
    val externalMessage: String?,
    val subErrors: List<SubError>?
)
