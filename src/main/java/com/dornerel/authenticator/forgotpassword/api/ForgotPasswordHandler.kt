/*
 * Sends a forgot-password request for one email and banner, then reports the outcome through the
 * delegate. The request goes as a DELETE to the given URL and headers, with a Gson-serialized JSON
 * body. Error bodies are parsed as ForgotPasswordError, and successful bodies are also checked for
 * error fields. In both paths the text comes from the first sub-error message, then message, then
 * error, and the result is tagged with this class's simple name.
 */
package com.dornerel.authenticator.forgotpassword.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordError
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordRequest
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

/**
 * ForgotPasswordHandler is a class responsible for handling forgot password requests.
 *
 * @property delegate A BaseDelegate used to handle callbacks for success and error scenarios.
 */
internal class ForgotPasswordHandler(
    private val delegate: BaseDelegate<ForgotPasswordResponse?>,
    private val fullUrl: String,
    private val headers: List<Pair<String, String>>,
    private val email: String,
    private val banner: String,
    logger: BaseNWHandler.NetworkLogger? = null
) : NWHandler<ForgotPasswordResponse>() {

    init {
        // The constructor parameter is not a property, so it is copied into the inherited logger
        // here for the base handler to use.
        this.logger = logger
    }

    override fun getResponseType(): Class<ForgotPasswordResponse> {
        return ForgotPasswordResponse::class.java
    }

    override fun isPIRequestData(): Boolean {
        return true
    }

    override fun getUrl(): String {
        return fullUrl
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getRequestData(): String {
        // A new Gson instance is built on every call, and the body holds only the email and
        // banner.
        val forgotPasswordRequest = ForgotPasswordRequest(email = email, banner = banner)
        return Gson().toJson(forgotPasswordRequest)
    }

    override fun getErrorLabelName(): String {
        return ForgotPasswordHandler::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        // Only JsonSyntaxException is caught here; a body that parses to null yields an error
        // with no message or code.
        delegate.onError(try {
            val errorResponse = Gson().fromJson(error.errorString, ForgotPasswordError::class.java)
            // For example, subErrors [{message: "Invalid email"}] with message "Bad request" gives
            // "Invalid email". With no sub-errors it falls back to "Bad request", then to error.
            val errorMessage = (errorResponse?.subErrors?.firstOrNull()?.message
                ?: errorResponse?.message) ?: errorResponse?.error
            // isServerError is true whenever no first sub-error message exists, so only sub-error
            // messages mark the failure as non-server.
            NetworkErrorWrapper(
                errorString = errorMessage,
                errorCode = errorResponse?.errorCode,
                httpStatusCode = error.httpStatus,
                isServerError = errorResponse?.subErrors?.firstOrNull()?.message.isNullOrEmpty()
            ).apply {
                // errorLabelName resolves through getErrorLabelName to "ForgotPasswordHandler".
                tag = errorLabelName
            }
        } catch (ex: JsonSyntaxException) {
            // An unparseable body keeps the parser's message, the unknown-error code and the HTTP
            // status.
            NetworkErrorWrapper(
                errorString = ex.message,
                errorCode = BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                httpStatusCode = error.httpStatus,
                isServerError = true
            ).apply {
                tag = errorLabelName
            }
        })
    }

    override fun returnResult(res: BaseNetworkResult<ForgotPasswordResponse>) {
        val output = res.outputContent
        // A successful HTTP response can still carry error fields, and a non-blank message turns
        // it into onError.
        val errorMessage =
            (output?.subErrors?.firstOrNull()?.message ?: output?.message) ?: output?.error

        if (errorMessage.isNullOrBlank()) {
            // outputContent may be null, which the delegate's nullable type allows.
            delegate.onSuccess(res.outputContent)
        } else {
            delegate.onError(
                NetworkErrorWrapper(
                    errorString = errorMessage,
                    errorCode = output?.errorCode,
                    httpStatusCode = res.httpStatusCode,
                    isServerError = output?.subErrors?.firstOrNull()?.message.isNullOrEmpty()
                ).apply {
                    tag = errorLabelName
                }
            )
        }
    }

    /**
     * Both return empty strings because returnError derives the code and message itself.
     */
    override fun getAPIErrorCode(error: BaseNetworkError): String { return "" }
    override fun getAPIErrorMessage(error: BaseNetworkError): String { return "" }
}
