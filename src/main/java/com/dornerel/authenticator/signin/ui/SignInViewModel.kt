/*
 * Backs a data-bound sign-in form, holding the username, password, their error texts and UI flags
 * in bindable properties whose setters notify the binding layer. signIn checks the username as an
 * email and the trimmed password length against 8..40. If both pass, it turns on the progress flag
 * and hands credentials to the token repository; otherwise it fills both error fields.
 * signInLiveData relays the repository's results and, as each arrives, saves an SSO account with
 * the refresh token on success or clears it for any other status. Factory builds the model from a
 * context and configuration.
 */
package com.dornerel.authenticator.signin.ui

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class SignInViewModel(
    var context: Context,
    var configuration: SignInConfiguration) : BaseObservableViewModel() {

    private val MIN_PASSWORD_LENGTH = 8
    private val MAX_PASSWORD_LENGTH = 40

    private var tokenRepository: TokenRepository
    private var ssoAccountRepository: SSOAccountRepository
    var signInLiveData: LiveData<DataWrapper<OktaAccessToken>>

    init {
        tokenRepository =
            TokenRepository(
                context
            )
        ssoAccountRepository = SSOAccountRepository(context)
        // The client map is passed on only when the configuration has one; a null map leaves the
        // repository as constructed.
        configuration.clientMap?.let { tokenRepository.setClientMap(it) }
        // Store the signed-in account for SSO on success, clear it otherwise
        signInLiveData = tokenRepository.liveData.map { t ->
            if (t.status==DataWrapper.STATUS.SUCCESS) {
                // username is read when the result arrives, not when signIn was called, so an edit
                // made during the request is what gets stored.
                ssoAccountRepository.setLocalSSOAccount(
                    SSOAccount(
                        configuration.bannerName,
                        username,
                        tokenRepository.getRefreshToken()
                    )
                )
            } else {
                ssoAccountRepository.setLocalSSOAccount(null)
            }

            // The wrapper passes through unchanged, so observers see the same status and data the
            // repository emitted.
            t
        }

    }

    fun signIn() {
        // Only the trimmed password is length-checked, but the untrimmed one is sent: " abcdefgh "
        // trims to 8 characters, passes, and goes out with its spaces.
        if (StringUtils.validateEmail(username) && StringUtils.isValidLength(
                password.trim(),
                MIN_PASSWORD_LENGTH,
                MAX_PASSWORD_LENGTH
                )
        ) {
            val credentials =
                UserCredentials(
                    username,
                    password
                )
            isProgressBarShown = true
            tokenRepository.signIn(
                credentials
            )
        } else {
            // Both checks rerun so each field gets its own message, and a field that is valid has
            // its error reset to "".
            showUsernameError()
            showPasswordError()
        }
    }

    fun showUsernameError() {
        if (username.isBlank()) {
            usernameError = context.getString(R.string.auth_email_empty_error)
        } else if (!StringUtils.validateEmail(username)) {
            usernameError = context.getString(R.string.auth_email_error)
        } else {
            usernameError = ""
        }
    }

    fun showPasswordError() {
        // Blank is tested first, so a whitespace-only password gets the empty-field message rather
        // than the length message.
        if (password.isBlank()) {
            passwordError = context.getString(R.string.auth_password_empty_error)
        } else if (password.trim().length !in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH) {
            passwordError = context.getString(R.string.auth_password_length_error)
        } else {
            passwordError = ""
        }
    }

    @get:Bindable
    var createAccountLabel:String=""
    get() {
        // The getter ignores the backing field and builds the text on each read from the
        // configuration's display name and the app's label.
        return context.getString(R.string.auth_new_to_brand, configuration.displayName, context.applicationInfo.loadLabel(context.packageManager).toString())

    }

    @get:Bindable
    var isProgressBarShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }

    @get:Bindable
    var isFromInsideMessageShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromInsideMessageShown)
        }

    @get:Bindable
    var emailHintEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailHintEnabled)
        }

    @get:Bindable
    var emailHint: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailHint)
        }

    @get:Bindable
    var passwordHintEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordHintEnabled)
        }

    @get:Bindable
    var passwordHint: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordHint)
        }
    @get:Bindable
    var signInError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.signInError)
        }

    @get:Bindable
    var isForgotPasswordAuth: Boolean = configuration.isForgotPasswordAuth
        set(isFPAuth) {
            field = isFPAuth
            notifyPropertyChanged(BR.forgotPasswordAuth)
        }
    @get:Bindable
    var username = configuration.email ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.username)
        }

    @get:Bindable
    var usernameError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.usernameError)
        }

    @get:Bindable
    var password = configuration.password ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var passwordError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }


    class Factory(
        val context: Context,
        val settings: SignInConfiguration
        ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so any requested class receives a SignInViewModel through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SignInViewModel(context, settings) as T
        }
    }

}
