/*
 * Network error that carries an app error code and a server-error flag besides its message and
 * HTTP status. logErrorResponse renders it as one log line and prints "<null>" for any absent
 * text.
 */
package com.dornerel.core.component.featureFlags.utils

import com.dornerel.android.network.model.BaseNetworkError

open class NetworkErrorWrapper(errorString: String?, var errorCode: String?, httpStatusCode: Int, var isServerError:Boolean? = false) : BaseNetworkError(errorString, httpStatusCode) {

    fun logErrorResponse(response: String?, functionName: String?) = StringBuffer().append(asLogStr(tag))
        .append(" Code: ${asLogStr(errorCode)}")
        .append(", Response: ${asLogStr(response)}")
        .append(", ErrorStr: ${asLogStr(errorString)}")
        .append(", Http Status: $httpStatus")
        .append(", Cause: ${asLogStr(cause?.message)}")
        .append(" - ${asLogStr(functionName)}").toString()

    private fun asLogStr(inStr: String?) = inStr ?: "<null>"
}
