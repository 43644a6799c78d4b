/*
 * Holds the data-bound state of a screen that edits a contact's name, phone number and
 * instructions in one of three modes: checkout, edit order, or account. One of setCheckoutDetails,
 * setOrderDetails or setAccountDetails fills the fields, and each name or phone setter re-runs its
 * validation before notifying the binding, so the status and error fields stay in step with the
 * text. updatePhoneNumber then picks a repository call from the checkout and editOrder flags,
 * which this class never sets, so the caller must set them first.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils

class EditContactPhoneNumberViewModel(private val accountRepository: AccountRepository,
          private val checkoutRepository: CheckoutRepository) : BaseObservableViewModel() {

    /**
     * Stored by setOrderDetails and read only in edit-order mode by updatePhoneNumber; if it is
     * null, the store and order ids become "" and the version becomes 0.
     */
    internal var orderDetails: EditOrder? = null

    @get:Bindable
    var userName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.userName)
        }

    /**
     * Validation runs before the notify, so when the view re-reads firstName, firstNameStatus and
     * the error fields already hold the new result; assignments inside the set*Details methods
     * validate too.
     */
    @get:Bindable
    var firstName: String? = null
        set(value) {
            field = value
            checkValidFirstName()
            notifyPropertyChanged(BR.firstName)
        }

    @get:Bindable
    var lastName: String? = null
        set(value) {
            field = value
            checkValidLastName()
            notifyPropertyChanged(BR.lastName)
        }

    @get:Bindable
    var firstNameStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameStatus)
        }

    @get:Bindable
    var lastNameStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameStatus)
        }

    @get:Bindable
    var firstNameError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameError)
        }

    @get:Bindable
    var firstNameErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameErrorMessage)
        }

    @get:Bindable
    var lastNameError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameError)
        }

    @get:Bindable
    var lastNameErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameErrorMessage)
        }

    /**
     * Computed only from Utils.isNameNull in setCheckoutDetails and setOrderDetails; later edits
     * to firstName or lastName do not recompute it.
     */
    @get:Bindable
    var contactNameError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.contactNameError)
        }

    /**
     * Mode flag for updatePhoneNumber; checkout is tested first, so if both flags are true the
     * checkout path wins.
     */
    @get:Bindable
    var editOrder: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.editOrder)
        }

    @get:Bindable
    var checkout: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checkout)
        }

    @get:Bindable
    var showStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showStatus)
        }

    private var cartId: String? = null
    @get:Bindable
    var orderType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.orderType)
        }
    /**
     * checkForError updates phoneError and the message through their own setters; phoneError is
     * notified again here after phoneNumber.
     */
    @get:Bindable
    var phoneNumber: String? = null
        set(value) {
            field = value
            checkForError()
            notifyPropertyChanged(BR.phoneNumber)
            notifyPropertyChanged(BR.phoneError)
        }
    /**
     * Not bindable and with no notify; it is only passed through to the checkout and edit-order
     * calls.
     */
    var instructions: String? = null
    var messageToBeSent: Boolean = false
    @get:Bindable
    var phoneError : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneError)
        }
    @get:Bindable
    var phoneNumberErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumberErrorMessage)
            notifyPropertyChanged(BR.phoneError)
        }
    /**
     * updatePhoneNumber passes this instance to a repository and then replaces the field with the
     * repository's return value, cast to MutableLiveData.
     */
    var updatePhoneNumberObservable: MutableLiveData<DataWrapper<Any>> = MutableLiveData()

    /**
     * Every path sends only the digits of phoneNumber. Checkout sends cartId ("" if null) with the
     * names and instructions, and edit order sends the stored order's ids and version. Account
     * mode sends just the number and does nothing at all while phoneNumber is null.
     */
    fun updatePhoneNumber() {
        if(checkout){
            updatePhoneNumberObservable = checkoutRepository.updateContactCheckout(updatePhoneNumberObservable,cartId?:"",StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber),instructions,firstName,lastName,messageToBeSent) as MutableLiveData<DataWrapper<Any>>
        }else if (editOrder) {
            updatePhoneNumberObservable = checkoutRepository.updateContactEditOrder(updatePhoneNumberObservable,messageToBeSent,StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber), orderDetails?.storeId?:"",orderDetails?.orderId ?: "",orderDetails?.versionNumber?.toInt() ?: 0,instructions) as MutableLiveData<DataWrapper<Any>>
        } else {
            phoneNumber?.let { updatePhoneNumberObservable =  accountRepository.updateContactPhoneNumber(updatePhoneNumberObservable, StringUtils.getNumbersOnlyFromPhoneNumber(it)) as MutableLiveData<DataWrapper<Any>> }
        }
    }

    /**
     * cartId and orderType default to "". Without delivery info, only userName, phoneNumber and
     * instructions are reset to "", and firstName, lastName and contactNameError keep their
     * earlier values.
     */
    fun setCheckoutDetails(checkoutDetails: Checkout) {
        cartId = checkoutDetails.cartId ?: ""
        orderType = checkoutDetails.serviceType ?: ""
        checkoutDetails.orderDeliveryInformation?.let { checkoutDeliveryInfo ->
            userName = when {
                checkoutDeliveryInfo.firstName != null ->  "${checkoutDeliveryInfo.firstName} ${checkoutDeliveryInfo.lastName}"
                else -> ""
            }
            // The first name is kept only when Utils.isNameNull rejects the pair; otherwise it is
            // blanked to "", which also sets firstNameStatus to false through its setter.
            firstName = when {
                checkoutDeliveryInfo.firstName != null && !Utils.isNameNull(checkoutDeliveryInfo.firstName, checkoutDeliveryInfo.lastName) -> checkoutDeliveryInfo.firstName!!
                else -> ""
            }

            lastName = when {
                checkoutDeliveryInfo.lastName != null && !Utils.isNameNull(checkoutDeliveryInfo.firstName, checkoutDeliveryInfo.lastName) -> checkoutDeliveryInfo.lastName!!
                else -> ""
            }

            phoneNumber = when {
                checkoutDeliveryInfo.phoneNumber != null -> checkoutDeliveryInfo.phoneNumber!!
                else -> ""
            }

            instructions = when {
                checkoutDeliveryInfo.deliveryNotes != null -> checkoutDeliveryInfo.deliveryNotes!!
                else -> ""
            }
            contactNameError = Utils.isNameNull(checkoutDeliveryInfo.firstName, checkoutDeliveryInfo.lastName)
        } ?: run { userName = ""; phoneNumber = ""; instructions = "" }
    }

    /**
     * Account mode shows only the stored first name, with "" when the repository has none.
     */
    fun setAccountDetails() {
        userName = when {
            accountRepository.getFirstName() != null -> accountRepository.getFirstName()!!
            else -> ""
        }
    }

    /**
     * The display name uses first and last names with their first letters capitalized, while
     * firstName and lastName keep the raw values that the setters validate.
     */
    fun setOrderDetails(editOrder: EditOrder) {
        orderDetails = editOrder
        orderType = editOrder.serviceType ?: ""
        val customerInfo = editOrder.customerInfo
        val deliveryInfo = editOrder.deliveryInfo
        customerInfo?.let {
            userName = when {
                customerInfo.firstName != null -> String.format("%s %s",
                    StringUtils.capitalizeFirstLetter(customerInfo.firstName), StringUtils.capitalizeFirstLetter(customerInfo.lastName))
                else -> ""
            }

            firstName = when {
                customerInfo.firstName != null -> customerInfo.firstName!!
                else -> ""
            }

            lastName = when {
                customerInfo.lastName != null -> customerInfo.lastName!!
                else -> ""
            }

            phoneNumber = when {
                customerInfo.contactNumber != null -> customerInfo.contactNumber!!
                else -> ""
            }

            contactNameError = Utils.isNameNull(customerInfo.firstName, customerInfo.lastName)
        } ?: run { userName = ""; phoneNumber = "" }

        // Taken from deliveryInfo whether or not customerInfo is present, with "" when either part
        // is missing.
        instructions = deliveryInfo?.instructions ?: ""

    }

    /**
     * Runs three checks in a fixed order (general validity, area, then day), and the first that
     * fails picks the message. An empty number is never an error: showStatus becomes false, the
     * message becomes "" and phoneError becomes false.
     */
    private fun checkForError() {
        showStatus = !TextUtils.isEmpty(phoneNumber)
        var error = !StringUtils.isValidNumber(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
        // Strings come from the app context held by the Settings singleton, so that singleton must
        // already hold a context before any phone number is assigned.
        var error_text = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_text)
        if(!error){
            error = !StringUtils.isValidNumberArea(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
            if(error){
                error_text = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_area_text)
            }
        }
        if(!error){
            error = !StringUtils.isValidNumberDay(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
            if(error){
                error_text = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_text)
            }
        }
        // The message is set before phoneError, so both notifications carry the final state.
        phoneNumberErrorMessage = if (!error) "" else error_text
        phoneError = error
    }

    // Trims surrounding whitespace and reports whether a space is left inside the name.
    private fun doesNameHaveInternalSpaces(nameText: String?): Boolean {
        // Null or empty input skips the scan and returns false.
        if (!TextUtils.isEmpty(nameText)) {
            val str = nameText.toString()
            var startIndex = 0
            var innerWhitespace = false
            var endIndex = str.length - 1
            while (startIndex <= endIndex) {
                // Any char at or below ' ' (control chars included) counts as whitespace. While
                // innerWhitespace is false the scan moves forward from the start; after the first
                // visible char it moves backward from the end.
                val whitespace = str[if (innerWhitespace) endIndex else startIndex].toInt() <=  ' '.toInt()

                when {
                    innerWhitespace -> {
                        when {
                            whitespace -> {
                                endIndex--
                                continue
                            }
                            else -> {
                                // Only the plain space counts as internal. Example: "  Ann Lee "
                                // skips two leading spaces, trims the trailing one, tests "Ann
                                // Lee" and returns true. A string of only spaces never reaches
                                // here and falls through to false.
                                return (str.subSequence(startIndex, endIndex + 1).toString().indexOf(' ') > -1)
                            }
                        }
                    }
                    else -> {
                        when {
                            !whitespace -> {
                                innerWhitespace = true
                            }
                            else -> {
                                startIndex++
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * The branches are checked in order and the first match wins. Empty text only clears
     * lastNameStatus and leaves lastNameError and its message as they were. Otherwise the length
     * must be 2 to 25, for example "A" gives the length error, and the name must be ASCII letters
     * only, for example "O'Neil" gives name_char_num_error.
     */
    private fun checkValidLastName() {
        when {
            TextUtils.isEmpty(lastName) -> lastNameStatus = false
            lastName!!.length < 2 || lastName!!.length > 25 -> {
                lastNameError = true
                lastNameErrorMessage = getString(R.string.last_name_length_error)
                lastNameStatus = false
            }
            !lastName!!.matches("[a-zA-Z]+".toRegex()) -> {
                lastNameError = true
                lastNameErrorMessage = getString(R.string.name_char_num_error)
                lastNameStatus = false
            }
            doesNameHaveInternalSpaces(lastName) -> {
                lastNameError = true
                lastNameErrorMessage = getString(R.string.name_has_spaces_error)
                lastNameStatus = false
            }
            else -> {
                lastNameError = false
                lastNameErrorMessage = ""
                lastNameStatus = true
            }
        }
    }

    /**
     * Works like checkValidLastName but with a 2 to 20 length range: "Christopher" (11 letters)
     * passes, while a 21-letter name gets first_name_length_error.
     */
    private fun checkValidFirstName() {
        when {
            TextUtils.isEmpty(firstName) -> firstNameStatus = false
            firstName!!.length < 2 || firstName!!.length > 20 -> {
                firstNameError = true
                firstNameErrorMessage = getString(R.string.first_name_length_error)
                firstNameStatus = false
            }
            !firstName!!.matches("[a-zA-Z]+".toRegex()) -> {
                firstNameError = true
                firstNameErrorMessage = getString(R.string.name_char_num_error)
                firstNameStatus = false
            }
            doesNameHaveInternalSpaces(firstName) -> {
                firstNameError = true
                firstNameErrorMessage = getString(R.string.name_has_spaces_error)
                firstNameStatus = false
            }
            else -> {
                firstNameError = false
                firstNameErrorMessage = ""
                firstNameStatus = true
            }
        }
    }

    /**
     * Ignores modelClass and always builds this view model from the two repositories, so it must
     * only be asked for this class.
     */
    class  Factory (private val ar : AccountRepository, private val cr : CheckoutRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditContactPhoneNumberViewModel(ar, cr) as T
        }
    }
}
