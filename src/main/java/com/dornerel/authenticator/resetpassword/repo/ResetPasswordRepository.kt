/*
 * Sends password-reset network calls and reports each outcome through a caller-supplied
 * MutableLiveData. Each method builds a ResetPasswordHandler from the config's host, headers, HTTP
 * methods, request and logger, with an anonymous BaseDelegate, then starts it with the config's
 * logging flag. The delegate posts a SUCCESS DataWrapper with the response, or a FAILED one with
 * the error string and code. Because postValue is used, observers get the result on the main
 * thread whatever thread the callback runs on. The methods differ only in how HTTP 500 codes are
 * remapped and in what they return.
 */
package com.dornerel.authenticator.resetpassword.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.resetpassword.api.ResetPasswordHandler
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.Job

/**
 * The HTTP status that triggers remapping; its text form "500" becomes the reported error code.
 */
private const val SERVICE_ERROR_500 = 500
private const val FORGOT_PASSWORD_LOCKED_EMAIL_ERROR_CODE ="CSMS0090"

class ResetPasswordRepository {
    fun resetPassword(configData: ResetPasswordConfig, liveData :MutableLiveData<DataWrapper<ResetPasswordResponse>> ):Job {
        return ResetPasswordHandler(object :BaseDelegate<ResetPasswordResponse?>{
            override fun onSuccess(data: ResetPasswordResponse?) {
                liveData.postValue(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkErrorWrapper?) {
                // A null error fails this check, and the smart cast makes the next line safe; any
                // 500 reports code "500" whatever the server sent.
                if (error?.httpStatus == SERVICE_ERROR_500) {
                    error.errorCode = SERVICE_ERROR_500.toString()
                }
                // A null error yields empty message and code, so observers never receive nulls
                // here.
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString ?: "", error?.errorCode ?: ""))
            }
        },
            configData.serviceHost,
            configData.serviceHeaders,
            configData.httpMethods,
            ResetPasswordResponse::class.java,
            configData.requestData?: ResetPasswordRequest(),
            configData.logger ).startNwConnection(configData.logging)
    }
    fun forgotPasswordOrExpiredPwLink(configData: ResetPasswordConfig,
                                      liveData:MutableLiveData<DataWrapper<ResetPasswordResponse>>
    ):Job {
        return ResetPasswordHandler(object :BaseDelegate<ResetPasswordResponse?>{
            override fun onSuccess(data: ResetPasswordResponse?) {
                liveData.postValue(DataWrapper(data,DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkErrorWrapper?) {
                // A 500 carrying the locked-email code keeps that code so the UI can tell it
                // apart; any other 500 code becomes "500".
                if (error?.httpStatus == SERVICE_ERROR_500 &&
                    error.errorCode != FORGOT_PASSWORD_LOCKED_EMAIL_ERROR_CODE
                ) {
                    error.errorCode = SERVICE_ERROR_500.toString()
                }
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString ?: "", error?.errorCode ?: ""))
            }
        },
            configData.serviceHost,
            configData.serviceHeaders,
            configData.httpMethods,
            ResetPasswordResponse::class.java,
            configData.requestData?: ResetPasswordRequest(),
            configData.logger ).startNwConnection(configData.logging)
    }

    /**
     * Java callers may omit liveData, in which case a fresh MutableLiveData is created and
     * returned.
     */
    @JvmOverloads
    fun validateRecoveryToken(configData: ResetPasswordConfig, liveData: MutableLiveData<DataWrapper<ResetPasswordResponse>> =  MutableLiveData<DataWrapper<ResetPasswordResponse>>()):
            LiveData<DataWrapper<ResetPasswordResponse>> {
        val handler = ResetPasswordHandler(object : BaseDelegate<ResetPasswordResponse?> {
            override fun onSuccess(data: ResetPasswordResponse?) {
                liveData.postValue(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
            }

            // Unlike the other methods, the server's error code is passed through unchanged, even
            // for 500.
            override fun onError(error: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString ?: "",
                        error?.errorCode ?: ""
                    )
                )
            }
        },
            configData.serviceHost,
            configData.serviceHeaders,
            configData.httpMethods,
            ResetPasswordResponse::class.java,
            configData.requestData,
            configData.logger
        )
        // The returned Job is discarded, so callers of this method cannot cancel the request.
        handler.startNwConnection(configData.logging)
        // Returned right away; it receives a value only when a callback later posts one.
        return liveData
    }
}
