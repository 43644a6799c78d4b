/*
 * Sends registration requests and email or phone validation requests to endpoints named in one
 * RegistrationSettings, and reports each outcome through LiveData. Each public method builds a
 * handler with a BaseDelegate whose callbacks wrap the result in a DataWrapper marked SUCCESS or
 * FAILED and post it. It then calls startNwConnection with the settings' logging flag and returns
 * the LiveData it posts to. The settings object is the only state the methods share, and setup is
 * the only way to create an instance.
 */
package com.dornerel.authenticator.registration.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.authenticator.registration.api.HandleEmailValidation
import com.dornerel.authenticator.registration.api.HandlePhoneNCCValidation
import com.dornerel.authenticator.registration.api.RegistrationHandler
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.registration.model.RegistrationResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

/**
 * The constructor is private, so callers must go through setup in the companion object.
 */
internal class RegistrationRepository private constructor(
    private val configuration: RegistrationSettings
) {

    companion object {

        /**
         * Header name under which getEmailValidationHeaders sends the email being validated.
         */
        const val EMAIL_ADDRESS: String = "emailAddress"

        /**
         * This handles basic configurations required for the API calls.
         * @param configuration Contains configuration for the API calls.
         */
        fun setup(
            configuration: RegistrationSettings,
        ): RegistrationRepository {
            return RegistrationRepository(configuration)
        }
    }

    /**
     * This API call is for communicating with the endpoint
     * for registration.
     *
     * @param liveData receives the API call result.
     * @param registrationData holds required details to pass to the endpoint.
     */
    fun registerUser(
        liveData: MutableLiveData<DataWrapper<NetworkErrorWrapper>> = MutableLiveData(),
        registrationData: RegistrationRequest
    ): LiveData<DataWrapper<NetworkErrorWrapper>> {

        // The handler is built and started in one expression, and no reference to it is kept, so
        // its outcome reaches callers only through the posted values. The full URL is the base and
        // the endpoint joined with no separator, so any slash between them must already be in one
        // of the two settings.
        RegistrationHandler(
            delegate = object : BaseDelegate<RegistrationResponse> {
                // The response body is not forwarded, so observers get the SUCCESS status with
                // null data.
                override fun onSuccess(response: RegistrationResponse) {
                    // postValue may be called from any thread and delivers on the main thread. If
                    // several values are posted before delivery, only the last one is seen.
                    liveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                // On failure the error object itself becomes the data, unlike the validation
                // calls, which post null data. A null error still posts FAILED, with the message
                // and code falling back to empty strings.
                override fun onError(error: NetworkErrorWrapper?) {
                    liveData.postValue(
                        DataWrapper(
                            error,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode ?: ""
                        )
                    )
                }
            },
            fullUrl = configuration.registrationApiUrl + configuration.registrationEndpoint,
            headers = configuration.registrationHeaders,
            registrationData = registrationData,
            settings = configuration
        ).startNwConnection(
            isDebug = configuration.loggingEnabled,
        )
        // The instance that was passed in, or the fresh default one, is returned, so a caller that
        // supplies its own LiveData can observe that instead.
        return liveData
    }

    fun validateEmailSync(
        liveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = MutableLiveData(),
        email: String
    ): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        // The headers come from getEmailValidationHeaders, so a non-blank email is sent both as a
        // header and as the email argument.
        HandleEmailValidation(
            delegate = object :
                BaseDelegate<RegistrationEmailNPhoneValidationResponse> {
                // Failure keeps only the message and code from the error, and the data stays null.
                override fun onError(error: NetworkErrorWrapper?) {
                    liveData.postValue(
                        DataWrapper<RegistrationEmailNPhoneValidationResponse>(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode ?: "",
                        ).apply { this.id = email }
                    )
                }

                // Both outcomes get id set to the email. An observer that reuses one LiveData for
                // several emails can then match each result to the input it belongs to.
                override fun onSuccess(responseRegistration: RegistrationEmailNPhoneValidationResponse) {
                    liveData.postValue(
                        DataWrapper(
                            responseRegistration,
                            DataWrapper.STATUS.SUCCESS
                        ).apply { this.id = email }
                    )
                }
            },
            fullUrl = configuration.validationApiUrl + configuration.emailValidationEndpoint,
            headers = getEmailValidationHeaders(email = email),
            email = email,
            settings = configuration
        ).startNwConnection(
            isDebug = configuration.loggingEnabled,
        )

        return liveData
    }

    /**
     * Follows the same flow as validateEmailSync, but the phone value goes in as phoneNumberOrCC.
     * The configured phone headers are used unchanged, with no extra header added.
     */
    fun validatePhoneSync(
        liveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = MutableLiveData(),
        phone: String,
    ): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        HandlePhoneNCCValidation(
            delegate = object :
                BaseDelegate<RegistrationEmailNPhoneValidationResponse> {
                // As in the email case, failure posts null data and tags the result with the phone
                // string as its id.
                override fun onError(error: NetworkErrorWrapper?) {
                    liveData.postValue(
                        DataWrapper<RegistrationEmailNPhoneValidationResponse>(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode ?: ""
                        ).apply { this.id = phone }
                    )
                }

                // The success result is tagged with the same phone string, so results for
                // different numbers on one LiveData stay distinguishable.
                override fun onSuccess(response: RegistrationEmailNPhoneValidationResponse) {
                    liveData.postValue(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        ).apply { this.id = phone }
                    )
                }
            },
            fullUrl = configuration.validationApiUrl + configuration.phoneValidationEndpoint,
            headers = configuration.phoneValidationHeaders,
            phoneNumberOrCC = phone,
            settings = configuration
        ).startNwConnection(
            isDebug = configuration.loggingEnabled
        )
        return liveData
    }

    /**
     * The pair is added to a copy of the list owned by the configuration. It is sent only with
     * this call.
     */
    private fun getEmailValidationHeaders(email: String): MutableList<Pair<String, String>> {
        // For example, with two configured headers, a call for a non-blank email returns three.
        // The next call again starts from the two configured headers.
        val headers = configuration.emailValidationHeaders.toMutableList()
        // A blank email adds no header, and the copy is returned as it stands.
        if (email.isNotBlank()) {
            headers.add(EMAIL_ADDRESS to email)
        }
        return headers
    }

}
