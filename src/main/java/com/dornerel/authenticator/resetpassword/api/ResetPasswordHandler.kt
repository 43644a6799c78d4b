/*
 * Sends a reset-password token request through the network module's base handler and reports the
 * outcome to a delegate. The constructor fixes the host, headers, HTTP method, response class and
 * request body, and the overrides hand these to the base class. A success passes the parsed
 * content to onSuccess. A failure parses the server's error body into ResetPasswordError and sends
 * a tagged NetworkErrorWrapper to onError, or sends a generic wrapper when that body cannot be
 * parsed.
 */
package com.dornerel.authenticator.resetpassword.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.resetpassword.model.ResetPasswordError
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

private const val endPoint = "/api/csms/pwd/token"

class ResetPasswordHandler(
    private val delegate: BaseDelegate<ResetPasswordResponse?>,
    private val serviceHost: String,
    private val headers:List<Pair<String, String>>,
    private val httpMethod: NetworkModuleHttpMethods,
    private val responseType : Class<ResetPasswordResponse>,
    private val requestData: ResetPasswordRequest?,
    logger: BaseNWHandler.NetworkLogger? = null
):NWHandler<ResetPasswordResponse>() {
    init {
        this.setLogger(logger)
    }
    override fun getResponseType(): Class<ResetPasswordResponse> {
        return responseType
    }
    /**
     * No separator is added between host and path, so a serviceHost ending in "/" yields a double
     * slash before "api".
     */
    override fun getUrl():String{
        return "$serviceHost$endPoint"
    }

    override fun getHeaders():List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return httpMethod
    }

    /**
     * Gson serializes a null requestData as the literal body "null" rather than an empty string.
     */
    override fun getRequestData(): String {
        return Gson().toJson(requestData)
    }

    override fun getErrorLabelName():String{
        return ResetPasswordHandler::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // Gson returns null for an empty body; turning that into JsonSyntaxException lets the
            // single catch below handle both empty and malformed bodies.
            val responseError = Gson().fromJson(error.errorString,ResetPasswordError::class.java)
                ?: throw JsonSyntaxException("Empty error response body")
            // Determine the error message
            var errorMsg = responseError.subErrors?.firstOrNull()?.message ?: responseError.externalMessage
            // The message is chosen in this order: the first sub-error's message, then
            // externalMessage, then error. For example, with no subErrors and a null
            // externalMessage, error is used. The wrapper's last flag is true exactly when that
            // first sub-error message is absent or empty.
            if (errorMsg == null)
            {
                errorMsg = responseError.error
            }
            //Create NetworkErrorWrapper instance
            val networkErrorWrapper = NetworkErrorWrapper(errorMsg,
                responseError.errorCode,
                error.httpStatus,
                responseError.subErrors?.firstOrNull()?.message.isNullOrEmpty())
            networkErrorWrapper.setTag(errorLabelName)
            delegate.onError(networkErrorWrapper)
        } catch (e: JsonSyntaxException) {
            // The fallback keeps the HTTP status but uses the parser's exception text as the
            // message, the base unknown code as a string, and a flag of true.
            val networkErrorWrapper = NetworkErrorWrapper(
                e.message,
                BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus,
                true)
            networkErrorWrapper.setTag(errorLabelName)
            delegate.onError(networkErrorWrapper)
        }
    }

    override fun returnResult(res: BaseNetworkResult<ResetPasswordResponse>) {
        // outputContent may be null, which is why the delegate is typed on a nullable response.
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return  ""
    }
}
