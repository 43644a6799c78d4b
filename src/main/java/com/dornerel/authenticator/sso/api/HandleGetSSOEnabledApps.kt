/*
 * Fetches the list of SSO-enabled apps with a GET request to a fixed JSON path on the given host
 * and passes the parsed SSOEnabledAppListModel to the delegate. The overrides give NWHandler the
 * URL, HTTP method and response type. returnResult and returnError pass the outcome to the
 * delegate. Error bodies are parsed as RegistrationError to choose the most specific readable
 * message.
 */
package com.dornerel.authenticator.sso.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.resetpassword.model.SubError
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.sso.model.SSOEnabledAppListModel
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleGetSSOEnabledApps(
        private val delegate: BaseDelegate<SSOEnabledAppListModel>,
        private val hostname: String
) : NWHandler<SSOEnabledAppListModel>() {

    override fun getResponseType(): Class<SSOEnabledAppListModel> {
        return SSOEnabledAppListModel::class.java
    }

    override fun getUrl(): String {
        // The endpoint path is appended directly with no separator, so hostname must hold the
        // scheme and host without a trailing slash.
        return hostname + END_POINT
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getErrorLabelName(): String {
        return HandleGetSSOEnabledApps::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // Gson returns null for a blank body, and throwing here sends that case to the same
            // catch branch as malformed JSON.
            val registrationError = Gson().fromJson(error.errorString, RegistrationError::class.java)
                    ?: throw JsonSyntaxException("Empty error body")
            var msg: String? = null
            val subError: SubError? = registrationError.subErrors?.firstOrNull()
            // The message is the first sub-error's message, else the top-level message, else the
            // error field. For example, an empty subErrors list with a null message gives the
            // error field.
            if (registrationError.subErrors == null || subError == null || subError.message == null) {
                msg = registrationError.message
            } else {
                msg = subError.message
            }
            if (msg == null) {
                msg = registrationError.error
            }
            delegate.onError(
                    NetworkErrorWrapper(msg, registrationError.errorCode,
                            error.httpStatus, registrationError.subErrors?.firstOrNull()?.message.isNullOrEmpty()
                    ).apply { tag = getErrorLabelName() })
        } catch (e: JsonSyntaxException) {
            // An unparseable body is reported with the parser's message and the generic unknown
            // error code, and the HTTP status is kept. The final flag is always true here.
            delegate.onError(
                    NetworkErrorWrapper(e.message, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), error.httpStatus, true).apply { tag = getErrorLabelName() })
        }
    }

    override fun returnResult(res: BaseNetworkResult<SSOEnabledAppListModel>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }
}

private const val END_POINT = "/content/dam/data/mobile/settings/apppackage.json"
