/*
 * Validates a phone number or country code by sending a GET request to a URL built from a
 * caller-supplied prefix with the value appended. A success response is parsed as
 * RegistrationEmailNPhoneValidationResponse and passed to the delegate as is. An error body is
 * parsed as RegistrationError and reported as a NetworkErrorWrapper tagged with this class's
 * simple name. When settings is null there is no logger, domain protection is off and the domain
 * key is null.
 */
package com.dornerel.authenticator.registration.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

internal class HandlePhoneNCCValidation(
    private val delegate: BaseDelegate<RegistrationEmailNPhoneValidationResponse>,
    private val fullUrl: String,
    private val headers: List<Pair<String, String>>,
    private val phoneNumberOrCC: String,
    private val settings: RegistrationSettings? = null,
) : NWHandler<RegistrationEmailNPhoneValidationResponse>() {
    init {
        setLogger(settings?.logger)
    }

    override fun getResponseType(): Class<RegistrationEmailNPhoneValidationResponse> {
        return RegistrationEmailNPhoneValidationResponse::class.java
    }

    override fun getUrl(): String {
        // The value is appended with no separator or encoding, so fullUrl must already end in
        // whatever the endpoint expects; e.g. ".../validate/" plus "4412345" gives
        // ".../validate/4412345".
        return fullUrl + phoneNumberOrCC
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // The value travels in the URL, so this handler sends no request body.
        return NetworkModuleHttpMethods.GET
    }

    override fun isPIURL(): Boolean {
        return true
    }

    override fun getErrorLabelName(): String {
        return HandlePhoneNCCValidation::class.java.simpleName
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
            // An empty or null body makes Gson return null, which is turned into a
            // JsonSyntaxException so that it is handled by the catch branch below.
            val registrationError =
                Gson().fromJson(error.errorString, RegistrationError::class.java)
                    ?: throw JsonSyntaxException("Empty error body")
            // Uses the first sub-error message if present, else message, else error.
            val errorMessage: String? =
                registrationError.subErrors?.firstOrNull()?.message ?: registrationError.message
                    ?: registrationError.error
            delegate.onError(
                NetworkErrorWrapper(errorMessage, registrationError.errorCode, error.httpStatus,
                    registrationError.subErrors?.firstOrNull()?.message.isNullOrEmpty()).apply {
                    tag = errorLabelName
                }
            )
        } catch (e: JsonSyntaxException) {
            // Parse failures report the exception text, the unknown error code as a string, the
            // HTTP status and a true flag.
            delegate.onError(
                NetworkErrorWrapper(
                    e.message,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                ).apply { tag = errorLabelName })
        }
    }

    override fun returnResult(res: BaseNetworkResult<RegistrationEmailNPhoneValidationResponse>) {
        val result = res.outputContent
        delegate.onSuccess(result)
    }
}
