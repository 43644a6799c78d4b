package com.dornerel.authenticator.resetpassword.viewmodel

import android.content.Context

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

/**
 * Holds the forgot-password form state; the optional emailId prefills the email field, and a null
 * emailId starts it empty.
 */
class ForgotPasswordViewModel(
    private val context: Context,
    private val emailId: String?,
    private val configData: ResetPasswordConfig
) : BaseObservableViewModel() {

    /**
     * Live Data to hold the Response from reset password API call
     */
    val forgotPasswordLiveData = MutableLiveData<DataWrapper<ResetPasswordResponse>>()

    /**
     * Observable to display progress bar when api call takes some time
     */
    val spinnerLiveData = MutableLiveData<Boolean>()

    /**
     * Live Data to hold the network state and notify UI if network is not available
     */
    val isNetworkAvailable = MutableLiveData<Boolean>()

    /**
     * Live Data to notify UI when a local email error is found
     */
    val localEmailError = MutableLiveData<Any>()
    /**
     * Becomes true once the email has been checked by checkLocalEmailErrors, and goes back to
     * false when the field is cleared.
     */
    @get:Bindable
    var emailStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailStatus)
        }

    /**
     * View can listen to this property and determine whether Error should be shown or not
     */
    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    /**
     * Email/Id Validation status
     */
    @get:Bindable
    var isEmailValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
        }

    /**
     * Email/Id field
     */
    @get:Bindable
    var email: String = emailId ?: ""
        set(value) {
            field = value
            // A non-blank value only marks the field as validated; its format is not checked until
            // checkLocalEmailErrors runs. Clearing the field resets the error state, so a stale
            // error is not shown on an empty field.
            if (!field.isBlank()) {
                isEmailValidated = true
            } else {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = false
                emailStatus = false
            }
            notifyPropertyChanged(BR.email)
        }

    /**
     * Email/Id Error Message
     */
    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }

    /**
     * Banner Image to be displayed on the screen
     */
    @get:Bindable
    val bannerImage: Int
        get() = configData.uiConfig.image

    /**
     * Checks the Email/Id field is valid or not.
     * If invalid or empty, shows the matching error
     */
    fun checkLocalEmailErrors() {
        if (email.isNotBlank()) {
            // Leading and trailing characters up to and including space are trimmed before the
            // format check. The stored email itself stays untrimmed and is sent as typed.
            if (!StringUtils.validateEmail(email.trim { it <= ' ' })) {
                emailError = context.getString(R.string.email_error)
                isEmailErrorShown = true
            } else {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = true
            }
        } else {
            emailError = context.getString(R.string.email_empty_error)
            isEmailErrorShown = true
        }
        // Set in every branch, so the view can tell that a check has run, even when it passed.
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
    }

    /**
     * Called on click of Next button
     * Checks the inline field errors and shows if any error.
     * If no local errors, initiate the network call
     */
    fun nextBtnClick() {
        // nextBtnClick relies on this call to refresh emailError, because the blank test below
        // reads the value it leaves behind.
        checkLocalEmailErrors()
        if (emailError.isBlank()) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                spinnerLiveData.value = true
                // The request is stored on the shared config before the repository call, which
                // reads it from there. The banner name comes from the UI config's string resource.
                configData.requestData = ResetPasswordRequest(context.getString(configData.uiConfig.bannerName), email)
                ResetPasswordRepository().forgotPasswordOrExpiredPwLink(configData, forgotPasswordLiveData)
            } else {
                isNetworkAvailable.value = false
            }
        } else {
            // Posts null because observers only react to the emission, not to its value.
            localEmailError.postValue(null)
        }
    }

    /**
     * Supplies the constructor arguments that the default no-argument instantiation cannot
     * provide. The cast is unchecked, so it assumes modelClass is ForgotPasswordViewModel.
     */
    class Factory(var context: Context, private val emailId: String?, private val configData: ResetPasswordConfig) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ForgotPasswordViewModel(context, emailId, configData) as T
        }
    }
}
