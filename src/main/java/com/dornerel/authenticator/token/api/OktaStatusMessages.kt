package com.dornerel.authenticator.token.api

/**
 * Statuses of the authentication call, and the error texts the token calls report. Each status
 * string matches its constant name.
 */
enum class OktaStatusMessages(val status: String) {
    /**
     * Compared as strings with the status field of the authentication response.
     */
    SUCCESS("SUCCESS"),
    PASSWORD_EXPIRED("PASSWORD_EXPIRED"),
    LOCKED_OUT("LOCKED_OUT"),
    AUTHENTICATION_FAILED("AUTHENTICATION_FAILED"),
    REFRESH_TOKEN_MISSING_EXCEPTION("REFRESH_TOKEN_MISSING_EXCEPTION")
}
