package com.dornerel.authenticator.forgotpassword.data

import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.forgotpassword.api.ForgotPasswordHandler
import com.dornerel.authenticator.forgotpassword.config.ForgotPasswordConfiguration
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

/**
 * Sends the forgot-password request and posts its outcome to the caller's LiveData: SUCCESS with
 * no data, or FAILED carrying the error wrapper as data.
 */
class ForgotPasswordRepository(private val configuration: ForgotPasswordConfiguration) {

    /**
     * postValue lets the delegate answer off the main thread. Observers receive the value on the
     * main thread, and only the last of several quick posts may be delivered.
     */
    fun forgotPassword(liveData: MutableLiveData<DataWrapper<NetworkErrorWrapper>>, email: String) {
        // The URL is serviceHost and serviceEndpoint joined as they are, with no separator added
        // between them.
        ForgotPasswordHandler(
            object : BaseDelegate<ForgotPasswordResponse?> {
                override fun onSuccess(response: ForgotPasswordResponse?) {
                    // Success carries no data. The response body is not passed on.
                    liveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkErrorWrapper?) {
                    // A null error still posts FAILED, with an empty message and an empty code.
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
            configuration.serviceHost + configuration.serviceEndpoint,
            configuration.serviceHeaders,
            email,
            configuration.banner,
            configuration.logger
        ).startNwConnection(configuration.logging)
    }
}
