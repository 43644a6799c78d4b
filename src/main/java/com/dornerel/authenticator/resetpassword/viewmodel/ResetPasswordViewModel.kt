package com.dornerel.authenticator.resetpassword.viewmodel

import android.content.Context

import androidx.arch.core.util.Function
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

/**
 * Inclusive bounds are assumed to be applied by StringUtils.isValidLength to the trimmed password.
 * For example, with limits of 8 and 40, a 7-character password fails.
 */
private const val MAX_PASSWORD_LENGTH = 40
private const val MIN_PASSWORD_LENGTH = 8

/**
 * Drives the reset-password flow and the sign-in that follows it. The banner argument is used only
 * when resending the link from onNextButtonClick.
 */
class ResetPasswordViewModel(private val context: Context, private val banner: String?, private val configuration: ResetPasswordConfig) :
    BaseObservableViewModel() {

    /**
     * Live Data to hold the Response from reset password API call
     */
    val resetPasswordLiveData = MutableLiveData<DataWrapper<ResetPasswordResponse>>()

    /**
     * Observable to display progress bar when api call takes some time
     */
    val spinnerLiveData = MutableLiveData<Boolean>()

    /**
     * Live Data to trigger the click event
     */
    val passwordResetSentClickLiveData = MutableLiveData<Boolean>()

    /**
     * Live Data to hold the network state and notify UI if network is not available
     */
    val isNetworkAvailable = MutableLiveData<Boolean>()

    /**
     * Token Code Repository
     */
    var tokenRepository: TokenRepository = TokenRepository(context)

    /**
     * Account List Repository
     */
    var ssoAccountRepository: SSOAccountRepository = SSOAccountRepository(context)

    /**
     * Live Data to notify UI when a local inline error is found
     */
    val localInlineError = MutableLiveData<Any>()

    /**
     * Live Data to hold the Response from SignIn api call
     */
    val tokenLiveData: LiveData<DataWrapper<OktaAccessToken>> =
        tokenRepository.liveData.map { input ->
            if (input.status == DataWrapper.STATUS.SUCCESS) {
                // On a successful sign-in, the account is saved locally with the current email and
                // refresh token, so the email must be set before signing in. Any other status
                // clears the stored account.
                ssoAccountRepository.setLocalSSOAccount(
                    SSOAccount(
                        context.getString(configuration.uiConfig.bannerName),
                        email,
                        tokenRepository.getRefreshToken()
                    )
                )
            } else {
                ssoAccountRepository.setLocalSSOAccount(null)
            }
            // The token result is passed through unchanged; the mapping exists only for the side
            // effect above.
            input
        }

    /**
     * Content description of the banner
     */
    @get:Bindable
    var contentDesc = context.getString(R.string.banner_desc, context.getString(configuration.uiConfig.displayName))

    /**
     * Password field
     */
    @get:Bindable
    var password: String = ""
        set(value) {
            // Every edit revalidates at once, so the inline error updates while the user types.
            field = value
            checkPasswordErrors()
            notifyPropertyChanged(BR.password)
        }

    /**
     * Whether the password field has been filled
     */
    @get:Bindable
    var passwordStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordStatus)
        }

    /**
     * Banner Image to be displayed on the screen
     */
    @get:Bindable
    val bannerImage: Int
        get() = configuration.uiConfig.image

    /**
     * Password Error Message
     */

    @get:Bindable
    var passwordError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }

    /**
     * View can listen to this property and determine whether Error should be shown or not
     */
    @get:Bindable
    var isPasswordErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordErrorShown)
        }

    /**
     * Password Validation status
     */
    @get:Bindable
    var isPasswordValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordValidated)
        }

    /**
     * Email Field
     */
    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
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
     * Becomes true after checkLocalEmailErrors runs and is reset to false when the email is
     * cleared.
     */
    @get:Bindable
    var emailStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailStatus)
        }

    /**
     * Email Error Message
     */
    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }

    /**
     * View can listen to this property and determine whether Error should be shown or not
     */
    @get:Bindable
    var isEmailErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    /**
     * Email Validation status
     */
    @get:Bindable
    var isEmailValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
        }

    /**
     * Signs in with the given credentials after the password reset
     */
    fun postResetPasswordSignIn(credentials: UserCredentials): LiveData<DataWrapper<OktaAccessToken>> {
        // The result arrives through tokenRepository.liveData. It is processed by tokenLiveData
        // only while that LiveData has an active observer.
        tokenRepository.signIn(credentials)
        return tokenLiveData
    }

    /**
     * Check all the error validation for password field
     */
    fun checkPasswordErrors() {
        if (password.isNotBlank()) {
            // The length is checked on the trimmed value, but the untrimmed password is what gets
            // sent to the server.
            if (StringUtils.isValidLength(password.trim { it <= ' ' }, MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH)) {
                passwordError = ""
                isPasswordErrorShown = false
                isPasswordValidated = true
                passwordStatus = true
            } else {
                passwordError = context.getString(R.string.wrong_password_inline_error)
                isPasswordErrorShown = true
                isPasswordValidated = false
                passwordStatus = true
            }
        } else {
            // When the field is empty, an error text is set but not shown, and passwordStatus is
            // false, so the view can hide the message until the user types.
            passwordError = context.getString(R.string.password_error)
            isPasswordErrorShown = false
            isPasswordValidated = false
            passwordStatus = false
        }
        // Observers are notified only when a visible error exists. An empty password does not
        // trigger a notification.
        if (isPasswordErrorShown)
            localInlineError.postValue(null)
        notifyPropertyChanged(BR.passwordError)
        notifyPropertyChanged(BR.passwordValidated)
    }

    fun checkLocalEmailErrors() {
        if (email.isNotBlank()) {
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
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
    }

    /**
     * Called on click of Back to Sign In button
     * Notifies observers of the click
     */
    fun onBackToSignInButtonClick() {
        passwordResetSentClickLiveData.value = true
    }

    /**
     * Called on click of Reset Password button
     * If network is available, initiate creating new password
     */
    fun onResetPasswordButtonClick() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            spinnerLiveData.value = true
            // Tokens and the expiry time from the previous request are copied over, because the
            // request is rebuilt with the new password and replaces the stored one. If there was
            // no earlier request, all of these fields are null.
            val expiredTime = configuration.requestData?.expiresAt
            val responseToken = configuration.requestData?.recoveryToken
            val stateToken = configuration.requestData?.stateToken
            // This shadows the constructor's banner, so the reset reuses the banner from the
            // earlier request instead.
            val banner = configuration.requestData?.banner
            configuration.requestData = ResetPasswordRequest(
                banner,
                recoveryToken = responseToken,
                expiresAt = expiredTime,
                newPassword = password,
                stateToken = stateToken
            )
            ResetPasswordRepository().resetPassword(configuration, resetPasswordLiveData)
        } else {
            isNetworkAvailable.value = false
        }
    }

    fun onNextButtonClick() {
        // Must run first because the blank test below depends on emailError being refreshed.
        checkLocalEmailErrors()
        if (emailError.isBlank()) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                spinnerLiveData.value = true
                configuration.requestData = ResetPasswordRequest(banner, email)
                // The result goes to resetPasswordLiveData, the same LiveData used by the reset
                // call, so observers must tell the two responses apart by context.
                ResetPasswordRepository().forgotPasswordOrExpiredPwLink(configuration, resetPasswordLiveData)
            } else {
                isNetworkAvailable.value = false
            }
        } else {
            localInlineError.postValue(null)
        }
    }

    /**
     * The unchecked cast assumes modelClass is ResetPasswordViewModel.
     */
    class Factory(var context: Context, private val banner: String?, private val configData: ResetPasswordConfig) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ResetPasswordViewModel(context, banner, configData) as T
        }
    }
}
