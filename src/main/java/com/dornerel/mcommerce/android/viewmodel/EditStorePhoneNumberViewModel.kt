/*
 * Holds the two phone-number entries used to edit a store's phone number, checks each as it
 * changes, and sends the number with only its digits through AccountRepository. Setting either
 * entry clears that entry's error flag. The matching checkFor…Error method then recomputes the
 * status flag, the error message and the error flag. Checks run in a fixed order, and the first
 * one that fails picks the message. Empty input is never reported as an error, but errorExist
 * still treats it as blocking, so callers can gate submission on that one method.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils

class EditStorePhoneNumberViewModel (
    private val accountRepository: AccountRepository,
) : BaseObservableViewModel() {

    var phoneNumber: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumber)
            // This goes through the phoneError setter, which fires a change only if the flag was
            // set, so an edit hides the old error until the next check.
            phoneError = false
        }

    @get:Bindable
    var confirmPhoneNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmPhoneNumber)
            confirmPhoneError = false
        }

    @get:Bindable
    var showStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showStatus)
        }

    @get:Bindable
    var confirmShowStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmShowStatus)
        }

    /**
     * This is the backing flag for phoneError; writing it directly skips the change notification.
     */
    var phoneNumberError: Boolean = false

    private var confirmPhoneNumberError: Boolean = false

    @get:Bindable
    var phoneNumberErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumberErrorMessage)
        }

    @get:Bindable
    var confirmPhoneNumberErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmPhoneNumberErrorMessage)
        }

    /**
     * This stays null until updatePhoneNumber first runs; each later call hands the current value
     * back to the repository and stores whatever comes back.
     */
    var updatePhoneNumberObservable: LiveData<DataWrapper<Any>>? = null

    /**
     * This lets the view model be built without arguments, and it creates its own
     * AccountRepository.
     */
    constructor() : this(AccountRepository())

    /**
     * This is a bindable view over phoneNumberError; comparing first means the repeated false
     * writes from the phoneNumber setter raise no events.
     */
    var phoneError: Boolean
        @Bindable get() = phoneNumberError
        @Bindable set(value) {
            if (phoneNumberError != value) {
                phoneNumberError = value
                notifyPropertyChanged(BR.phoneError)
            }
        }

    var confirmPhoneError: Boolean
        @Bindable get() = confirmPhoneNumberError
        @Bindable set(value) {
            if (confirmPhoneNumberError != value) {
                confirmPhoneNumberError = value
                notifyPropertyChanged(BR.confirmPhoneError)
            }
        }

    fun updatePhoneNumber() {
        val phone = phoneNumber
        // A null number skips the request and leaves updatePhoneNumberObservable as it was.
        if (phone != null) {
            updatePhoneNumberObservable = accountRepository.updatePrimaryPhoneNumber(updatePhoneNumberObservable as MutableLiveData<DataWrapper<Any>>?, StringUtils.getNumbersOnlyFromPhoneNumber(phone))
        }
    }

    fun checkForPhoneNumberError() {
        // The status indicator is shown only once something has been typed, whether or not it is
        // valid.
        showStatus = !TextUtils.isEmpty(phoneNumber)

        // Every check is paired with a non-empty test, so an empty entry gives no error and a
        // blank message.
        var hasError = !StringUtils.isValidNumber(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
        var message = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_text)

        if (!hasError) {
            hasError = !StringUtils.isValidNumberArea(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
            if (hasError) {
                message = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_area_text)
            }
        }

        if (!hasError) {
            hasError = !StringUtils.isValidNumberDay(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
            if (hasError) {
                message = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_text)
            }
        }

        // An empty string, not null, clears the message on success, and the message is set before
        // the flag is raised.
        phoneNumberErrorMessage = if (hasError) message else ""
        phoneError = hasError
    }

    fun checkForConfirmPhoneNumberError() {
        confirmShowStatus = !TextUtils.isEmpty(confirmPhoneNumber)
        //Phone Number Validation
        var hasError = !StringUtils.isValidNumber(confirmPhoneNumber) && !TextUtils.isEmpty(confirmPhoneNumber)
        var message = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_text)

        if (!hasError) {
            hasError = !StringUtils.isValidNumberArea(confirmPhoneNumber) && !TextUtils.isEmpty(confirmPhoneNumber)
            if (hasError) {
                message = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_area_text)
            }
        }

        if (!hasError) {
            hasError = !StringUtils.isValidNumberDay(confirmPhoneNumber) && !TextUtils.isEmpty(confirmPhoneNumber)
            if (hasError) {
                message = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_text)
            }
        }

        if (!hasError) {
            // This last check runs only after the format checks pass, and it compares both entries
            // after getNumbersOnlyFromPhoneNumber, so formatting that function strips is not a
            // mismatch.
            hasError = StringUtils.getNumbersOnlyFromPhoneNumber(confirmPhoneNumber) != StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber) && !TextUtils.isEmpty(confirmPhoneNumber)
            if (hasError) {
                message = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_confirm_text)
            }
        }

        confirmPhoneNumberErrorMessage = if (hasError) message else ""
        confirmPhoneError = hasError
    }

    fun isPhonesMatches(): Boolean {
        return StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber) == StringUtils.getNumbersOnlyFromPhoneNumber(confirmPhoneNumber)
    }

    fun errorExist(): Boolean {
        // Unlike the check methods, empty fields count here, so this returns true until both
        // entries are filled, free of flagged errors and matching, even if no check has run yet.
        return phoneError || confirmPhoneError || TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(confirmPhoneNumber) || !isPhonesMatches()
    }
}
