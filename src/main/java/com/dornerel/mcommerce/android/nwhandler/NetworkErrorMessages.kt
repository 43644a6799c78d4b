/*
 * Maps error codes to the text shown to users and looks that text up by code. Each entry holds a
 * message and a code. Many codes share one message by reading errorMessage from an entry declared
 * above them, so SERVICE_ERROR's text backs most service and security codes. getErrorMessage first
 * checks a token-source special case, then scans the entries in declaration order and compares
 * codes without regard to case. getErrorMessageFromErrorCode runs the same lookup with no source.
 */
package com.dornerel.mcommerce.android.nwhandler

/**
 * errorCode need not match the entry name (RESPONSE_EMPTY uses responsestringempty and
 * INVALID_TOKEN uses 8), and lookups here match errorCode, not the name.
 */
enum class NetworkErrorMessages(val errorMessage: String, val errorCode: String) {

    OSEC00001(
        errorMessage = "Your profile is not currently supported on this app. Please contact support at 1-800-555-0100.",
        errorCode = "OSEC00001"
    ),
    OSEC00002(
        errorMessage = "We have encountered an error. Please sign in again.",
        errorCode = "OSEC00002"
    ),

    RSS01000E(errorMessage = "Please enter a phone number",
        errorCode = "RSS01000E"),

    RSS01025E(
            errorMessage = "Account has been disabled. Please contact support at 1-800-555-0100 to reactivate",
            errorCode = "RSS01025E"
    ),
    /**
     * Reusing RSS01025E's text works because enum entries are built in declaration order, so any
     * entry whose text is borrowed must stay above the entries that borrow it.
     */
    RSS01201E(
        errorMessage = RSS01025E.errorMessage,
        errorCode = "RSS01201E"
    ),
    SERVICE_ERROR(
        errorMessage = "Our apologies, we're having trouble with our system. Please dismiss this message to try again, or contact us if this issue persists.",
        errorCode = "SERVICE_ERROR"
    ),
    /**
     * This entry and every later one that reads SERVICE_ERROR.errorMessage change whenever
     * SERVICE_ERROR's text is edited.
     */
    RSS01061E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "RSS01061E"
    ),
    RSS01062E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "RSS01062E"
    ),
    RSS01100E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "RSS01100E"
    ),
    RSS01101E(errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "RSS01101E"),
    RSS01102E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "RSS01102E"
    ),
    RSS01104E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "RSS01104E"
    ),
    WSDP001E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "WSDP001E"
    ),
    WSDP002E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "WSDP002E"
    ),
    WSDP003E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "WSDP003E"
    ),
    WSDP004E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "WSDP004E"
    ), WSDP099E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "WSDP099E"
    ),
    WSDP0098E(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "WSDP0098E"
    ), OSEC00003(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "OSEC00003"
    ),
    OSEC00004(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "OSEC00004"
    ),
    OSEC00005(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "OSEC00005"
    ),
    OSEC00006(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "OSEC00006"
    ),
    OSEC00007(
        errorMessage = SERVICE_ERROR.errorMessage,
        errorCode = "OSEC00007"
    ),
    OSEC00008(
        errorMessage = "Sign in failed. Please call 1-800-555-0199 for assistance.",
        errorCode = "OSEC00008"
    ),
    RSS01060E(
        errorMessage = "Your email or password does not match our records.",
        errorCode = "RSS01060E"
    ),
    /**
     * An expired password shows the same text as a credential mismatch.
     */
    PASSWORD_EXPIRED(
        errorMessage = RSS01060E.errorMessage,
        errorCode = "PASSWORD_EXPIRED"
    ),
    LOCKED_OUT(
        errorMessage = "Your sign in credentials do not match our records. Try again or contact Customer Support at 1-800-555-0100.",
        errorCode = "LOCKED_OUT"
    ),
    RSS01010E(
        errorMessage = "Please enter a valid phone number",
        errorCode = "RSS01010E"
    ),
    RSS01021E(
            errorMessage = "Your email address is already registered with us. Please sign in.\n\nFor assistance, contact Customer Support at 1-800-555-0100.",
            errorCode = "RSS01021E"
    ),
    /**
     * RSS01022E, OSEC0016E and OSEC0023E all reuse RSS01021E's already-registered text.
     */
    RSS01022E(
        errorMessage = RSS01021E.errorMessage,
        errorCode = "RSS01022E"
    ),
    OSEC0016E(
        errorMessage = RSS01021E.errorMessage,
        errorCode = "OSEC0016E"
    ),
    OSEC0023E(
        errorMessage = RSS01021E.errorMessage,
        errorCode = "OSEC0023E"
    ),
    RSS01027E(
        errorMessage = "Password must be 8-12 characters long, no repeating characters, and must not be the same as your email address",
        errorCode = "RSS01027E"
    ),
    RSS01103E(
        errorMessage = "Phone number is already registered. For help, call Support at 1-800-555-0100.",
        errorCode = "RSS01103E"
    ),
    RSS01105E(
        errorMessage = RSS01103E.errorMessage,
        errorCode = "RSS01105E"
    ),
    RSS01031E(
        errorMessage = "Loyalty card number not found. For additional help, contact Customer Support at 1-800-555-0100.",
        errorCode = "RSS01031E"
    ),

    RSS01032E(
            errorMessage = "Your phone \u00A0or loyalty card number is already registered with us.\u00A0Please sign in.\n\nFor assistance, contact Customer Support at\u00A01-800-555-0100.\n",
            errorCode = "RSS01032E"
    ),


    RSS01033E(errorMessage = "Loyalty card is already registered. For help, call Support at 1-800-555-0100.",
        errorCode = "RSS01033E"),

    RSS01108E(
        errorMessage = "Phone Number cannot be updated because it is linked to a Fast Forward account. For help, call Support at 1-800-555-0100",
        errorCode = "RSS01108E"
    ),

    RSS01106E(
            errorMessage = "Phone number cannot be used because it is linked to a Fast Forward account.  For additional help, contact Customer Support at 1-800-555-0100.",
            errorCode = "RSS01106E"
    ),

    RSS01024E(
            errorMessage = "Your account has been temporarily locked. Try again later or contact Customer Support at 1-800-555-0100.",
            errorCode = "RSS01024E"
    ),

    RESPONSE_EMPTY(errorMessage = "Response empty.", errorCode = "responsestringempty"),
    USER_PARTIALLY_REGISTERED(
        errorMessage = "User registration incomplete",
        errorCode = "UserPartiallyRegistered"
    ),
    BRAND_MISMATCH_ERROR(
        errorMessage = "",
        errorCode = "BrandMismatchError"
    ),


    RENEWTOKEN(
        errorMessage = "",
        errorCode = "RENEWTOKEN_ERROR_CODE"
    ),
    SERVER_NOT_REACHABLE(errorMessage = "", errorCode = "Server not reachable."),
    /**
     * INVALID_TOKEN shows OSEC00002's sign-in-again text under the code 8.
     */
    INVALID_TOKEN(errorMessage = OSEC00002.errorMessage, errorCode = "8"),


    ERROR_REQ_IN_PROGRESS(
        errorMessage = "Request in progress, please wait.",
        errorCode = "1000"
    ),
    /**
     * ERROR_SERVICE_PROBLEM carries SERVICE_ERROR's text under the numeric code 1001.
     */
    ERROR_SERVICE_PROBLEM(errorMessage = SERVICE_ERROR.errorMessage, errorCode = "1001"),
    /**
     * HandleZipCodeValidation reports this code (1002) and this message when a response body is
     * missing or an error body can't be read.
     */
    ERROR_JSON_PARSE("", "1002"),
    EXPIRED_LINK_ERROR("", "OSMS-ORDERSERVICE-304"),//expired link
    ERROR_ZIP_CODE_MISSING_IN_REQUEST(
        errorMessage = "Zip Code is missing.",
        errorCode = "2000"
    ),
    IMPERVA_ERROR(
        errorMessage = "Token Validation Error.",
        errorCode = "423"
    ),
    IMPERVA_NETWORK_ERROR(
        errorMessage = "Oops, something went wrong. Please check your mobile network connection and try again.",
        errorCode = "IMPROVA_NETWORK_ERROR"
    )
    ;

    companion object {

        /**
         * Passing an empty source means the token special case in getErrorMessage never matches,
         * so only the code table is consulted.
         */
        @JvmStatic
        fun getErrorMessageFromErrorCode(
            errorCode: String
        ): String {
            return getErrorMessage(errorCode, "")
        }

        @JvmStatic
        fun getErrorMessage(
            errorCode: String,
            source: String
        ): String {
            val tokenErrors = setOf("OktaAccessToken", "OktaRefreshToken")
            // Both conditions must hold. A 401 from either tokenErrors source gets the
            // sign-back-in text, while a 401 with any other source falls through to the scan,
            // where no entry has that code.
            if (tokenErrors.contains(source) && setOf("400", "401").contains(errorCode)) {
                return "We’re having problems connecting your account with our servers. Please sign back in to fix this error."
            }
            // values() is walked in declaration order and the first case-insensitive match wins,
            // so rss01060e finds RSS01060E; a duplicated code would only ever return its first
            // entry's text.
            for (messages in values()) {
                if (errorCode.equals(messages.errorCode, true)) {
                    return messages.errorMessage
                }
            }
            // An unmatched code yields an empty string rather than null, so callers always get a
            // String back.
            return ""
        }
    }

}
