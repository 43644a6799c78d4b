/*
 * Extends BaseNetworkError with an optional error code and a nullable server-error flag defaulting
 * to false.
 */
package com.dornerel.authenticator.util

import com.dornerel.android.network.model.BaseNetworkError

open class NetworkErrorWrapper(
    errorString: String?,
    var errorCode: String?,
    httpStatusCode: Int,
    var isServerError: Boolean? = false
) : BaseNetworkError(
    errorString,
    httpStatusCode
)
