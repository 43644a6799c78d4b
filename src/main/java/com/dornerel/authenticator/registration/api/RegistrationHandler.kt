/*
 * Submits a registration by POSTing the Gson-serialized RegistrationRequest to a caller-supplied
 * URL with caller-supplied headers. The response is parsed as RegistrationResponse, which can
 * carry error fields even on a success status, so returnResult checks those fields before calling
 * onSuccess. Error bodies are parsed as RegistrationError, and every failure is reported as a
 * NetworkErrorWrapper tagged with this class's simple name. Optional settings supply the logger,
 * the domain-protection switch and the domain key.
 */
package com.dornerel.authenticator.registration.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.registration.model.RegistrationResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

internal class RegistrationHandler (
    private val delegate: BaseDelegate<RegistrationResponse>,
    private val fullUrl: String,
    private val headers: List<Pair<String, String>>,
    private val registrationData: RegistrationRequest,
    private val settings: RegistrationSettings? = null
) : NWHandler<RegistrationResponse>() {
    init {
        setLogger(settings?.logger)
    }
    override fun getResponseType(): Class<RegistrationResponse> {
        return RegistrationResponse::class.java
    }

    override fun getUrl(): String {
        return  fullUrl
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * The body, not the URL, holds the registration details, so the body is the part flagged here.
     */
    override fun isPIRequestData(): Boolean {
        return true
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // Gson leaves out null fields by default, so unset request fields are not sent.
        return gson.toJson(registrationData)
    }

    override fun getErrorLabelName(): String {
        return RegistrationHandler::class.java.simpleName
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    override fun enableDomainProtection(): Boolean {
        return settings?.enableImpervaProtection ?: false
    }

    override fun getDomainKey(): String? {
        return settings?.domainKey
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // There is no null-to-exception step here, so an empty body gives a null
            // registrationError and the null-safe calls below produce a null message and code with
            // a true flag.
            val registrationError =
                Gson().fromJson(error.errorString, RegistrationError::class.java)
            delegate.onError(
                NetworkErrorWrapper(registrationError?.message, registrationError?.errorCode, error.httpStatus,
                    registrationError?.subErrors?.firstOrNull()?.message.isNullOrEmpty()).apply {
                    tag = errorLabelName
                }
            )
        } catch (e: JsonSyntaxException) {
            delegate.onError(NetworkErrorWrapper(e.message, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),error.httpStatus,true).apply {
                tag = errorLabelName
            })
        }
    }

    override fun returnResult(res: BaseNetworkResult<RegistrationResponse>) {
        val result = res.outputContent

        // Precedence is first sub-error message, then message, then error. The elvis chain stops
        // at the first non-null value, so a first sub-error message of "" wins even if message is
        // set.
        val errorMessage: String? =
            result?.subErrors?.firstOrNull()?.message ?: result?.message ?: result?.error

        // E.g. errorMessage "" or null leads to onSuccess, while "Email in use" leads to onError.
        if (errorMessage.isNullOrBlank()) {
            delegate.onSuccess(res.outputContent)
        } else {
            delegate.onError(
                NetworkErrorWrapper(
                    errorMessage,
                    result?.errorCode,
                    res.httpStatusCode,
                    result?.subErrors?.firstOrNull()?.message.isNullOrEmpty()
                ).apply {
                    tag = errorLabelName
                }
            )
        }
    }
}
