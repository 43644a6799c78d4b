/*
 * Backs a data-bound registration form. Each input property's setter re-runs that field's
 * validation and publishes error text, error visibility, status and validated flags through
 * notifyPropertyChanged, and each validated-flag setter also notifies allFieldsValidated, which is
 * computed from the five flags. Name and password checks are local only. Email and phone run a
 * local check first and, only when it finds no error, ask RegistrationRepository to validate on
 * the server, which posts into validateEmailLiveData or validatePhoneLiveData. register sends a
 * RegistrationRequest built from the current values, and postRegistrationSignIn starts a
 * TokenRepository sign-in whose result, passing through tokenLiveData, saves or clears the local
 * SSO account.
 */
package com.dornerel.authenticator.registration.ui

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.data.RegistrationRepository
import com.dornerel.authenticator.registration.model.PhoneObject
import com.dornerel.authenticator.registration.model.Preferences
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners

class RegistrationViewModel(context: Context, configuration: RegistrationSettings) :
    BaseObservableViewModel() {

    /**
     * The three repositories below are built once, from the constructor's context and
     * configuration, so assigning new values to context or configuration later does not rebuild
     * them.
     */
    var context: Context = context
    var configuration: RegistrationSettings = configuration
    val validatePhoneLiveData =
        MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>()
    val validateEmailLiveData =
        MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>()
    internal var registrationRepository = RegistrationRepository.setup(configuration)
    var tokenRepository = TokenRepository(context)
    var ssoAccountRepository = SSOAccountRepository(context)
    /**
     * Passes every wrapper through unchanged and only adds a side effect: on SUCCESS it stores an
     * SSOAccount made from the banner name, the email currently in the form and the refresh token,
     * and on any other status it clears the stored account. LiveData.map only runs while
     * tokenLiveData has an active observer, so the account is written only if something observes
     * it.
     */
    val tokenLiveData = tokenRepository.liveData.map {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            ssoAccountRepository.setLocalSSOAccount(
                SSOAccount(
                    this.configuration.bannerName,
                    email,
                    tokenRepository.getRefreshToken()
                )
            )
        }else{
            ssoAccountRepository.setLocalSSOAccount(null)
        }
        return@map it
    }

    /**
     * Validation runs before the notification, so the error text and flags are already updated
     * when bound views refresh for the new text.
     */
    @get:Bindable
    var firstName = ""
        set(value) {
            field = value
            checkFirstNameErrors()
            notifyPropertyChanged(BR.firstName)
        }

    /**
     * Notifies allFieldsValidated as well, because isAllFieldsValidated is derived from this flag;
     * the other four validated flags follow the same pattern.
     */
    @get:Bindable
    var isFirstNameValidated: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var firstNameError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameError)
        }

    @get:Bindable
    var isFirstNameErrorShown: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameErrorShown)
        }

    @get:Bindable
    var firstNameStatus: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameStatus)

        }

    @get:Bindable
    var lastName = ""
        set(value) {
            field = value
            checkLastNameErrors()
            notifyPropertyChanged(BR.lastName)
        }

    @get:Bindable
    var isLastNameValidated: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var lastNameError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameError)
        }

    @get:Bindable
    var isLastNameErrorShown: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameErrorShown)
        }

    @get:Bindable
    var lastNameStatus: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameStatus)
        }

    @get:Bindable
    var email: String = ""
        set(value) {
            // A changed email drops any earlier validated state; assigning the same value again
            // keeps it.
            if (field != value) {
                isEmailValidated = false
            }
            field = value
            // A blank email skips both checks, so the previous error text and error visibility
            // stay on screen.
            if (field.isNotBlank()) {
                // checkLocalEmailErrors returns true when it found an error, so the server request
                // is made only for a locally acceptable address, with the progress flag raised
                // first.
                if (!checkLocalEmailErrors()) {
                    validatingEmailProgress = true
                    checkServerEmailErrors()
                }
            }
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }

    @get:Bindable
    var emailStatus: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailStatus)
        }

    @get:Bindable
    var isEmailErrorShown: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isEmailValidated: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var password: String = ""
        set(value) {
            field = value
            // Fewer than 8 characters only clears isPasswordValidated and shows no error. For
            // example, "abc" leaves passwordError untouched, while "abcdefgh" runs
            // checkPasswordErrors.
            if (field.length > 7) {
                checkPasswordErrors()
            } else {
                isPasswordValidated = false
            }
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var passwordError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }

    @get:Bindable
    var isPasswordErrorShown: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordErrorShown)
        }

    @get:Bindable
    var isPasswordValidated: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var phone: String = ""
        set(value) {
            // A changed number drops any earlier validated state; assigning the same value again
            // keeps it, and then no new server request is made.
            if (field != value) {
                isPhoneValidated = false
            }
            field = value
            // The server request is sent only when the local check found no error and the number
            // is not already validated.
            if (!checkLocalPhoneErrors()) {
                if (!isPhoneValidated) {
                    isPhoneValidationProgressShown = true
                    checkServerPhoneErrors()
                } else if (field.length == 11 && !isPhoneValidated) {
                    isPhoneValidationProgressShown = true
                    checkServerPhoneErrors()
                }
            }
            // Stripping happens after validation and only beyond 10 characters. "(555) 123-4567"
            // strips to 10 characters and is kept as typed, while "1 (555) 123-4567" becomes
            // "15551234567" and replaces the field.
            if (getUnformattedPhoneNumber(field).length > 10) {
                field = getUnformattedPhoneNumber(field)
            }
            notifyPropertyChanged(BR.phone)
        }

    @get:Bindable
    var phoneError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneError)
        }

    @get:Bindable
    var phoneStatus: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneStatus)
        }
    @get:Bindable
    var isPhoneErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneErrorShown)
        }

    @get:Bindable
    var isPhoneValidated: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    val phoneLabel: String
        get() = when {
            isFromDefinedBanners() -> context.getString(R.string.auth_reg_phone_cc_nu_new)
            isExceptionalBanners() -> context.getString(R.string.auth_reg_phone_cc_nu_loyalty)
            else -> context.getString(R.string.auth_reg_phone_cc_nu)
        }

    @get:Bindable
    val phoneLabelDesc: String
        get() = when {
            isFromDefinedBanners() -> context.getString(R.string.auth_reg_phone_cc_nu_label)
            isExceptionalBanners() -> context.getString(R.string.auth_reg_phone_cc_nu_loyalty_label)
            else -> context.getString(R.string.auth_reg_phone_cc_nu)
        }

    /**
     * Sent as the Preferences value in register.
     */
    @get:Bindable
    var emailOffers = "Y"
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailOffers)
        }

    @get:Bindable
    var isPhoneValidationProgressShown: Boolean = false
        get() = field
        set(value) {
            // Status is the inverse of progress: showing the spinner sets phoneStatus to false,
            // and hiding it sets it to true.
            field = value
            phoneStatus = field.not()
            notifyPropertyChanged(BR.phoneValidationProgressShown)

        }

    @get:Bindable
    var validatingEmailProgress: Boolean = false
        get() = field
        set(value) {
            // Same inverse coupling as the phone progress, applied to emailStatus.
            field = value
            emailStatus = field.not()
            notifyPropertyChanged(BR.validatingEmailProgress)
        }

    @get:Bindable
    var textColor: Int = 0
        get() = configuration.primaryColor

    @get:Bindable
    var isAllFieldsValidated: Boolean = false
        get() = isFirstNameValidated && isLastNameValidated && isEmailValidated && isPasswordValidated && isPhoneValidated

    /**
     * Checks run in order and stop at the first failure: blank, then the trimmed length against 2
     * to 20, then letters, hyphen and space only. For example, "A" fails on length, "Jo3" fails on
     * characters, and " Al " trims to "Al" and passes.
     */
    fun checkFirstNameErrors() {
        when {
            firstName.isBlank() -> {
                firstNameError = context.getString(R.string.first_name_blank_error)
                isFirstNameErrorShown = true
                isFirstNameValidated = false
            }
            firstName.trim().length < MIN_FIRSTNAME_LENGTH || firstName.trim().length > MAX_FIRSTNAME_LENGTH -> {
                firstNameError = context.getString(R.string.first_name_length_error)
                isFirstNameErrorShown = true
                isFirstNameValidated = false
            }
            !(firstName.trim().matches("[a-zA-Z- ]+".toRegex())) -> {
                firstNameError = context.getString(R.string.name_char_num_error)
                isFirstNameErrorShown = true
                isFirstNameValidated = false
                firstNameStatus = true
                notifyPropertyChanged(BR.firstNameError)
                return
            }
            else -> {
                firstNameError = ""
                isFirstNameErrorShown = false
                isFirstNameValidated = true
                firstNameStatus = true
                notifyPropertyChanged(BR.firstNameError)
                return
            }
        }
        // Reached only after the blank and length branches; the other two branches set the status
        // and notify before returning.
        firstNameStatus = true
        notifyPropertyChanged(BR.firstNameError)
    }

    /**
     * Same order of checks as the first name but with a maximum of 25. The blank branch also sets
     * lastNameStatus itself before the shared tail below.
     */
    fun checkLastNameErrors() {
        when {
            lastName.isBlank() -> {
                lastNameError = context.getString(R.string.last_name_blank_error)
                isLastNameErrorShown = true
                lastNameStatus = true
                isLastNameValidated = false
            }
            lastName.trim().length < MIN_LASTNAME_LENGTH || lastName.trim().length > MAX_LASTNAME_LENGTH -> {
                lastNameError = context.getString(R.string.last_name_length_error)
                isLastNameErrorShown = true
                isLastNameValidated = false
            }
            !(lastName.trim().matches("[a-zA-Z- ]+".toRegex())) -> {
                lastNameError = context.getString(R.string.name_char_num_error)
                isLastNameErrorShown = true
                isLastNameValidated = false
                lastNameStatus = true
                notifyPropertyChanged(BR.lastNameError)
                return
            }
            else -> {
                lastNameError = ""
                isLastNameErrorShown = false
                isLastNameValidated = true
                lastNameStatus = true
                notifyPropertyChanged(BR.lastNameError)
                return
            }
        }
        lastNameStatus = true
        notifyPropertyChanged(BR.lastNameError)
    }

    /**
     * Returns true when an error was found. The email is trimmed of control characters and spaces
     * before StringUtils.validateEmail. The passing branch clears the error, but this class never
     * sets isEmailValidated to true.
     */
    fun checkLocalEmailErrors(): Boolean {
        var isEmailEntered = false
        when {
            email.isNotBlank() -> if (StringUtils.validateEmail(email.trim { it <= ' ' })) {
                emailError = ""
                isEmailErrorShown = false
            } else {
                emailError = context.getString(R.string.email_error)
                isEmailErrorShown = true
                isEmailEntered = true
                isEmailValidated = false
            }
            else -> {
                emailError = context.getString(R.string.email_empty_error)
                isEmailErrorShown = true
                isEmailEntered = true
                isEmailValidated = false
            }
        }
        // Runs on every path, so emailStatus is true after each check.
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
        return isEmailEntered
    }

    /**
     * The outcome arrives through validateEmailLiveData, not as a return value the setter uses.
     */
    fun checkServerEmailErrors() =
        registrationRepository.validateEmailSync(validateEmailLiveData, email)

    /**
     * Called from the password setter only for 8 or more characters. It checks the trimmed
     * password with StringUtils.isValidLength using bounds 8 and 40. The else branch for a blank
     * password is reached only by a direct call, or when the password is whitespace.
     */
    fun checkPasswordErrors() {
        when {
            password.isNotBlank() -> if (!StringUtils.isValidLength(
                    password.trim { it <= ' ' }, MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH
                )
            ) {
                passwordError = context.getString(R.string.wrong_password_error)
                isPasswordErrorShown = true
                isPasswordValidated = false
            } else {
                passwordError = ""
                isPasswordErrorShown = false
                isPasswordValidated = true
            }
            else -> {
                passwordError = context.getString(R.string.password_error)
                isPasswordErrorShown = true
                isPasswordValidated = false
            }
        }
        // passwordValidated is notified again here, on top of the notification its own setter
        // already sends.
        notifyPropertyChanged(BR.passwordError)
        notifyPropertyChanged(BR.passwordValidated)

    }

    /**
     * Returns true when an error was found, with the same convention as checkLocalEmailErrors. The
     * checks run on the number with hyphens, parentheses and spaces removed: first blank, then a
     * length check with bounds 10 and 20, then the checks for a 10-character number.
     */
    fun checkLocalPhoneErrors(): Boolean {
        var isPhoneEntered = false
        when {
            getUnformattedPhoneNumber(phone).isBlank() -> {
                phoneError = context.getString(R.string.phone_blank_error)
                isPhoneErrorShown = true
                isPhoneEntered = true
                isPhoneValidated = false
            }
            !StringUtils.isValidLength(
                getUnformattedPhoneNumber(phone).replace("-|[(]|[)]| ", ""),
                10,
                20
            ) -> {
                phoneError = context.getString(R.string.phone_error)
                isPhoneErrorShown = true
                isPhoneEntered = true
                isPhoneValidated = false
            }
            // Only 10-character numbers get StringUtils.isValidUSANumber checks at offsets 0 and
            // 3. If the offset 0 check fails, the area-code text is shown; otherwise the offset 3
            // check failed and the day text is shown.
            getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", "").length == 10
                    && ((!StringUtils.isValidUSANumber(
                    getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", ""), 0
                ) || !StringUtils.isValidUSANumber(
                    getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", ""), 3
                ))) -> {
                phoneError =
                    if (!StringUtils.isValidUSANumber(getUnformattedPhoneNumber(phone), 0)) {
                        context.getString(R.string.phone_number_error_area_text)
                    } else {
                        context.getString(R.string.phone_number_error_day_text)
                    }

                isPhoneErrorShown = true
                isPhoneValidated = false
                isPhoneEntered = true
            }
            else -> {
                phoneError = ""
                isPhoneErrorShown = false
            }
        }
        phoneStatus = true
        notifyPropertyChanged(BR.phoneError)
        return isPhoneEntered
    }

    /**
     * Sends the stripped number, and the outcome arrives through validatePhoneLiveData.
     */
    private fun checkServerPhoneErrors() =
        registrationRepository.validatePhoneSync(
            validatePhoneLiveData,
            getUnformattedPhoneNumber(phone)
        )

    /**
     * Removes only hyphens, parentheses and spaces; other characters such as '+' or '.' stay. For
     * example, "(555) 123-4567" becomes "5551234567".
     */
    fun getUnformattedPhoneNumber(str: String): String =
        str.replace("-|[(]|[)]| ".toRegex(), "")

    /**
     * True only when the trimmed text still contains a space. For example, "Mary Ann" gives true,
     * while " Ann " trims to "Ann" and gives false.
     */
    private fun doesNameHaveInternalSpaces(nameText: String): Boolean =
        nameText.isNotBlank() && nameText.trim { it <= ' ' }.contains(" ")

    /**
     * The stripped phone length decides where the number goes. Exactly 10 characters sends it as a
     * single "mobile" PhoneObject in contact with contactUs null. Any other length, such as the
     * 11-character "15551234567", sends it as contactUs with contact null. The email is used as
     * logonId, and zipCode comes from the configuration.
     */
    fun register(): LiveData<DataWrapper<NetworkErrorWrapper>> = registrationRepository.registerUser(
        registrationData = RegistrationRequest(
            contact = if (getUnformattedPhoneNumber(phone).length == 10) mutableListOf(
                PhoneObject(
                    "mobile",
                    getUnformattedPhoneNumber(phone)
                )
            ) else null,
            contactUs = if (getUnformattedPhoneNumber(phone).length != 10) getUnformattedPhoneNumber(
                phone
            ) else null,
            password = password,
            firstName = firstName,
            logonId = email,
            lastName = lastName,
            preferences = Preferences(emailOffers),
            zipCode = configuration.zipCode
        )
    )

    /**
     * The sign-in starts before the shared tokenLiveData is returned. The SSO account is saved
     * only while the caller observes that LiveData.
     */
    fun postRegistrationSignIn(credentials: UserCredentials): LiveData<DataWrapper<OktaAccessToken>> {
        tokenRepository.signIn(credentials = credentials)
        return tokenLiveData
    }

    /**
     * True only for the four banners listed, looked up from the configured banner name.
     */
    fun isFromDefinedBanners() = when (Banners.findByBannerName(context, configuration.bannerName)) {
        Banners.CARRS -> true
        Banners.PAVILIONS -> true
        Banners.SAFEWAY -> true
        Banners.VONS -> true
        else -> false
    }

    /**
     * True when the configured banner name matches ACME, SHAWS or STAR_MARKET.
     */
    fun isExceptionalBanners() =
        Banners.isExpectedBanner(context, Banners.ACME, configuration.bannerName)
                || Banners.isExpectedBanner(context, Banners.SHAWS, configuration.bannerName)
                || Banners.isExpectedBanner(context, Banners.STAR_MARKET, configuration.bannerName)

    /**
     * Bounds for the name and password checks above; the phone check uses the literal bounds 10
     * and 20 instead.
     */
    companion object {
        const val MIN_FIRSTNAME_LENGTH = 2
        const val MAX_FIRSTNAME_LENGTH = 20
        const val MIN_LASTNAME_LENGTH = 2
        const val MAX_LASTNAME_LENGTH = 25
        const val MIN_PASSWORD_LENGTH = 8
        const val MAX_PASSWORD_LENGTH = 40
    }

    class Factory(val context: Context, var configuration: RegistrationSettings) :
        ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not consulted, so each call builds a new RegistrationViewModel from the
         * factory's context and configuration.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RegistrationViewModel(context, configuration) as T
        }
    }

}
