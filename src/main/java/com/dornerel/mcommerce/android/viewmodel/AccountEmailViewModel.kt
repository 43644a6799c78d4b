/*
 * Holds the state of an email-change form for data binding: the new address, its confirmation,
 * error flags and messages, and status-icon flags, where each notifying setter tells bound views
 * to refresh. On creation it loads the stored email into both fields and keeps a copy in
 * initEmail, so validation can reject an unchanged address. validateForm runs the email check and
 * then the confirmation check, and it succeeds only if both error flags stay false.
 * handleEditEmail sends the address through the account repository, which reports into
 * observableEmail. postEmailUpdate passes the original and new addresses, with both SSO
 * repositories, to updateEmailAddresses.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.SSOHeaders
import com.dornerel.mcommerce.android.util.Settings

class AccountEmailViewModel : BaseObservableViewModel(), SSOViewModel {

    /**
     * Both SSO repositories are built from the application context held by Settings when the view
     * model is constructed.
     */
    private val ssoAccountRepository: SSOAccountRepository = SSOAccountRepository(Settings.GetSingltone().appContext)
    private val ssoAppRepository: SSOAppRepository = SSOAppRepository(Settings.GetSingltone().appContext)

    @get:Bindable
    var loading = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    @Bindable
    var showEmailStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showEmailStatus)
        }

    @get:Bindable
    var showConfirmEmailStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showConfirmEmailStatus)
        }

    @get:Bindable
    var emailErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorMessage)
        }

    @get:Bindable
    var confirmEmailErrorMessage: String? = null
        /**
         * This setter does not notify, so checkConfirmEmailErrors sends the binding notification
         * itself after assigning a message.
         */
        private set

    @Bindable
    var emailError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }

    @Bindable
    var confirmEmailError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmEmailError)
        }

    /**
     * A snapshot of the email loaded at construction, used to reject an address that was not
     * changed.
     */
    private var initEmail: String? = ""

    @get:Bindable
    var email: String? = ""
        set(value) {
            field = value
            // Typing clears a shown error through the emailError setter, which notifies. The email
            // field itself sends no notification.
            if (emailError) {
                emailError = false
            }
        }

    @get:Bindable
    var confirmEmail: String? = ""
        set(value) {
            field = value
            if (confirmEmailError) {
                confirmEmailError = false
            }
        }

    private var accountRepository: AccountRepository = AccountRepository()

    /**
     * This is exposed read-only, and handleEditEmail casts it back to MutableLiveData so the
     * repository can post results into it.
     */
    val observableEmail: LiveData<DataWrapper<String>> = MutableLiveData()

    init {
        // A null stored email becomes "", so an account without an email hits the "incomplete"
        // check rather than "exists".
        this.email = accountRepository.getEmail() ?: ""
        this.confirmEmail = email
        this.initEmail = email
    }

    fun injectRepository(accountRepository: AccountRepository) {
        // Swapping the repository here does not reload email or initEmail, because init already
        // read them from the default repository.
        this.accountRepository = accountRepository
    }

    /**
     * Runs both checkEmailErrors and checkConfirmEmailErrors, so the result reflects the current
     * email and confirm values.
     */
    fun validateForm(): Boolean {

        checkEmailErrors()
        checkConfirmEmailErrors()

        val loginValid = !emailError && !confirmEmailError

        return loginValid
    }

fun checkEmailErrors() {
    // The checks run in order: empty, then unchanged, then format. The empty check guarantees
    // email is non-null before the !! below.
    if (TextUtils.isEmpty(email)) {
        emailErrorMessage = Settings.GetSingltone().appContext.getString(R.string.account_email_edit_email_incomplete)
        emailError = true
        showEmailStatus = false
    } else if (email == initEmail) {
        emailErrorMessage = Settings.GetSingltone().appContext.getString(R.string.account_email_edit_email_exists)
        emailError = true
        showEmailStatus = false
    } else if (!StringUtils.validateEmail(email!!)) {
        emailErrorMessage = Settings.GetSingltone().appContext.getString(R.string.account_email_edit_email_not_valid)
        emailError = true
        showEmailStatus = false
    } else {
        emailErrorMessage = ""
        emailError = false
        showEmailStatus = true
    }
    notifyPropertyChanged(BR.emailErrorMessage)
    notifyPropertyChanged(BR.emailError)
    notifyPropertyChanged(BR.showEmailStatus)
}

    fun checkConfirmEmailErrors() {
        if (TextUtils.isEmpty(confirmEmail)) {
            confirmEmailErrorMessage = Settings.GetSingltone().appContext.getString(R.string.account_email_edit_email_incomplete)
            confirmEmailError = true
            showConfirmEmailStatus = false
        } else if (confirmEmail != email) {
            confirmEmailErrorMessage = Settings.GetSingltone().appContext.getString(R.string.account_email_edit_email_not_match)
            confirmEmailError = true
            showConfirmEmailStatus = false
        } else {
            confirmEmailErrorMessage = ""
            confirmEmailError = false
            showConfirmEmailStatus = true
        }
        // This is the only notification for confirmEmailErrorMessage, whose setter is silent.
        notifyPropertyChanged(BR.confirmEmailErrorMessage)
        notifyPropertyChanged(BR.confirmEmailError)
        notifyPropertyChanged(BR.showConfirmEmailStatus)
    }


    fun handleEditEmail() {
        // A null email skips the update call entirely.
        email?.let {
            accountRepository.ucaEmailUpdateSync(observableEmail as MutableLiveData<DataWrapper<String>>,
                    it
            )
        }
    }

    fun postEmailUpdate() {
        // The !! throws if either value is null. init sets both non-null, but the public email
        // setter accepts null.
        updateEmailAddresses(ssoAppRepository,ssoAccountRepository, SSOHeaders.getSSOSetting() , initEmail!!,
                email!! )

    }

    fun onUpdateResponseReceived(wrapper: DataWrapper<String>) =
            when (wrapper.getStatus()) {
                DataWrapper.STATUS.SUCCESS -> {
                }
                DataWrapper.STATUS.FAILED -> {

                }
            }

}
