/*
 * Checks an email address against a registration endpoint by POSTing it as a JSON body to a
 * caller-supplied URL with caller-supplied headers. A success response is parsed as
 * RegistrationEmailNPhoneValidationResponse and passed to the delegate unchanged. An error body is
 * parsed as RegistrationError and turned into a NetworkErrorWrapper tagged with this class's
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
import org.json.JSONObject

class HandleEmailValidation(
    private val delegate: BaseDelegate<RegistrationEmailNPhoneValidationResponse>,
    private val fullUrl: String,
    private val headers: List<Pair<String, String>>,
    private val email: String,
    private val settings: RegistrationSettings? = null

) : NWHandler<RegistrationEmailNPhoneValidationResponse>() {

    init {
        setLogger(settings?.logger)
    }

    override fun getRequestData(): String {
        val jsonObject = JSONObject()
        jsonObject.put("emailAddress", email)
        return jsonObject.toString()
    }

    override fun getResponseType(): Class<RegistrationEmailNPhoneValidationResponse> {
        return RegistrationEmailNPhoneValidationResponse::class.java
    }

    override fun getUrl(): String {
        return fullUrl
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun isPIURL(): Boolean {
        return true
    }

    override fun getErrorLabelName(): String {
        return HandleEmailValidation::class.java.simpleName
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
            // Gson returns null instead of throwing for a null or empty body, so the elvis turns
            // that case into a JsonSyntaxException and both bad and empty bodies end in the catch
            // branch.
            val registrationError = Gson().fromJson(
                error.errorString,
                RegistrationError::class.java
            ) ?: throw JsonSyntaxException("Empty error response")
            // Message precedence is first sub-error message, then message, then error; e.g.
            // subErrors [{message: "Taken"}] with message "Bad request" yields "Taken".
            val errorMessage: String? =
                registrationError.subErrors?.firstOrNull()?.message ?: registrationError.message
                    ?: registrationError.error
            // The last argument is true when the first sub-error has no non-empty message.
            delegate.onError(
                NetworkErrorWrapper(
                    errorMessage,
                    registrationError.errorCode,
                    error.httpStatus,
                    registrationError.subErrors?.firstOrNull()?.message.isNullOrEmpty()
                ).apply { tag = errorLabelName }
            )

        } catch (e: JsonSyntaxException) {
            // An unparseable error body still reaches the delegate, with the parser's message, the
            // unknown error code as text, the HTTP status and a true flag.
            delegate.onError(
                NetworkErrorWrapper(
                    e.message,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                ).apply { tag = errorLabelName }
            )
        }
    }

    override fun returnResult(res: BaseNetworkResult<RegistrationEmailNPhoneValidationResponse>) {
        val result = res.outputContent

        delegate.onSuccess(result)
    }
}
