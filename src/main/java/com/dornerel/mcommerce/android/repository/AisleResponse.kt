package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.nwhandler.NetworkError

/**
 * The outcome of one aisle list request (AisleHierarchy, BogoAisle, ClubCardAisles): the HTTP
 * status, the parsed body on success and the error text on failure.
 */
class AisleResponse private constructor(
    val statusCode: StatusCode,
    val body: Any?,
    val errorMessage: String?
) {
    /**
     * 200 on success; on failure either the server's 400 to 599 status or 500.
     */
    class StatusCode(val code: Int)

    /**
     * The body as the type the caller expects, or null when it is another type or missing.
     */
    @Suppress("FunctionName", "UNCHECKED_CAST")
    fun <T> GetResponse(): T? = body as? T

    /**
     * Example: a failure with httpStatus 404 stays 404, while 0 or 302 becomes 500.
     */
    companion object {
        /**
         * Every success reports 200, whatever status the server sent.
         */
        fun success(body: Any?) = AisleResponse(StatusCode(200), body, null)

        /**
         * A failed request; a failure without an HTTP status (no connection, a body that does not
         * parse) counts as 500.
         */
        fun failure(error: NetworkError) = AisleResponse(
            StatusCode(if (error.httpStatus in 400..599) error.httpStatus else 500),
            null,
            error.errorString
        )
    }
}
