/*
 * Backs a delivery-address form: it checks a ZIP code through the store repository, fills the form
 * from the Address that comes back, validates address line one, city and delivery instructions,
 * and saves the assembled Address through the address book repository. The Address sits in the
 * `address` ObservableField, and most bindable setters write into it before they raise
 * notifyPropertyChanged, so the form and the model stay in step. `shouldEnableSaveBtn` is worked
 * out from the error flags each time it is read. `checkZipCode` must run before
 * `validateZipCodeLive` is observed or written. `getRequestData` then rebuilds the Address just
 * before it is sent.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.AddressType
import com.dornerel.mcommerce.android.model.account.Notes
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.UserInfo
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements ZipValidationViewModelMethods, whose `postZipValidation` is overridden near the end
 * of the class.
 */
class AddDeliveryAddressViewModel(
        private val storeRepository: StoreRepository,
        private val deliveryTypePreferences: DeliveryTypePreferences,
        private val userPreferences: UserPreferences,
        private val addressBookRepository: AddressBookRepository,
        private val serviceTypeRepository: SelectServiceTypeRepository,
        private val cartRepository: CartRepository
) : BaseObservableViewModel(), ZipValidationViewModelMethods {

    /**
     * Built from the application context held by the Settings singleton; `fetchCart` uses it to
     * check whether a user is logged in.
     */
    val loginPreferences: LoginPreferences =
            LoginPreferences(Settings.GetSingltone().appContext)
    var isFromCheckout: Boolean = false
    var isFromOrderInfo: Boolean = false
    /**
     * Starts as a standalone MutableLiveData and is replaced by `checkZipCode`, so an observer
     * attached before that call watches an instance that is then discarded.
     */
    var validateZipCodeLive: LiveData<DataWrapper<Address>> = MutableLiveData()
    /**
     * Passed to `updateUserDeliveryAddress` as the holder that receives the save result.
     */
    var updateAddressLive: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()
    var updateDeliveryPrefLive:
            MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()
    /**
     * Note type key given to the single Notes entry that `getRequestData` builds.
     */
    val deliveryNote = "DELIVERY_INSTRUCTIONS"
    /**
     * Used with `Regex.matches`, which must match the whole string, so it is true for any text
     * that has at least one digit, such as "Area 51".
     */
    val pattern = ".*\\d.*"

    // Holds Address details
    var address: ObservableField<Address>? = ObservableField()

    /**
     * Like the other bindable setters here, this one notifies only when the value actually
     * changes, so assigning the same value again triggers no rebind.
     */
    @get:Bindable
    var mode: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.mode)
            }
        }

    @get:Bindable
    var loading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.loading)
            }
        }

    @get:Bindable
    var showButtonNext: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showButtonNext)
            }
        }

    @get:Bindable
    var showZipCodeStatus: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showZipCodeStatus)
            }
        }

    @get:Bindable
    var zipCodeError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCodeError)
            }
        }

    @get:Bindable
    var zipCodeErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCodeErrorMessage)
            }
        }

    /**
     * A null or blank value clears `isValidZipCode` even when the value is unchanged, which hides
     * the address section through `isAddressVisible`.
     */
    @get:Bindable
    var zipCode: String? = ""
        set(value) {
            if (value.isNullOrBlank()) isValidZipCode = false
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCode)
            }
        }

    @get:Bindable
    var showAddress1Status: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showAddress1Status)
            }
        }

    @get:Bindable
    var address1ErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address1ErrorMessage)
            }
        }

    /**
     * Writes `address1` into the Address before the equality check. An empty value sets the error
     * flag and its message. A whitespace-only value is not empty to TextUtils.isEmpty, so no error
     * shows, but `shouldEnableSaveBtn` uses isNotBlank and keeps saving disabled.
     */
    @get:Bindable
    var addressFirstLine: String = ""
        set(value) {
            address?.get()?.address1 = value
            if (TextUtils.isEmpty(value)) {
                address1ErrorMessage = getString(R.string.address_error_message)
                address1Error = true
            } else {
                address1Error = false
            }
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.addressFirstLine)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    @get:Bindable
    var address1Error: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address1Error)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    /**
     * Mirrors the value into `address2` and shows its status whenever the text is non-empty.
     */
    @get:Bindable
    var addressSecondLine: String? = ""
        set(value) {
            address?.get()?.address2 = value
            showAddress2Status = !TextUtils.isEmpty(value)
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.addressSecondLine)
            }
        }

    @get:Bindable
    var showAddress2Status: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showAddress2Status)
            }
        }

    /**
     * The getter ignores the backing field and returns `isValidZipCode`, so visibility follows the
     * ZIP check alone. Each read also raises a change notice for `addressVisible`.
     */
    @get:Bindable
    var isAddressVisible: Boolean = false
        get() {
            notifyPropertyChanged(BR.addressVisible)
            return isValidZipCode
        }
        set(value) {
            field = value
        }

    /**
     * Not bindable. ZIP outcomes set it, and the `zipCode` setter clears it.
     */
    var isValidZipCode: Boolean = false

    /**
     * Read once when the view model is built. It becomes "" when the banner has no host name.
     */
    @get:Bindable
    val accountBanner = Settings.GetSingltone().appBanner.hostName ?: ""

    /**
     * Copies the text into the value of the Address's first note when notes exist. It also
     * re-notifies the error flag and the save button, because both are derived from this text.
     */
    @get:Bindable
    var deliveryInstructions: String? = ""
        set(value) {
            address?.get()?.run {
                notes?.get(0)?.value = value
            }

            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliveryInstructions)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                notifyPropertyChanged(BR.deliveryInstructionsError)
            }
        }

    /**
     * Strips whitespace, hyphens and parentheses, then looks for any run of 12 digits. For
     * example, "(555) 123-4567 89" becomes "555123456789", which is 12 digits, so this is true; a
     * run of 11 digits is false.
     */
    @get:Bindable
    val deliveryInstructionsError: Boolean
        get() {
            val pattern = Pattern.compile("\\d{12}.*$")
            val instructions = deliveryInstructions?.replace("\\s|-|[(]|[)]".toRegex(), "")
            return pattern.matcher(instructions).find()
        }

    /**
     * The getter reads the city from the Address, while the backing field only records the last
     * value passed to the setter, which the change check compares against. For example, "NY" trims
     * to length 2 and "Area 51" contains a digit, so both set `cityError`.
     */
    @get:Bindable
    var city: String? = ""
        get() = address?.get()?.city
        set(value) {
            if (address?.get() != null) {
                address?.get()?.city = value
            }

            if (field != value) {
                field = value
                notifyPropertyChanged(BR.city)
                val cityHasDigit = {
                    Regex(pattern).matches(city.toString())
                }()

                // A city is invalid when shorter than three characters or when it contains a digit
                val invalidCity =
                        city.toString().trim().length < 3 || (city.isNullOrBlank()
                                .not() && cityHasDigit)
                cityError = invalidCity
                notifyPropertyChanged(BR.cityError)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    /**
     * Runs on every assignment, changed or not, and picks the message from the current city: blank
     * gives error 3, one or two characters give error 1, and a digit gives error 2. A valid city
     * keeps the previous message, which stays harmless because the error flag is false.
     */
    @get:Bindable
    var cityError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cityError)
            }
            if (city.toString().isBlank()) {
                cityErrorString = getString(R.string.city_validation_error_3)
            } else if (city.toString().trim().length in 1..2) {
                cityErrorString = getString(R.string.city_validation_error_1)
            } else if (city.isNullOrBlank().not()) {
                if (Regex(pattern).matches(city.toString())) {
                    cityErrorString = getString(R.string.city_validation_error_2)
                }
            }

            notifyPropertyChanged(BR.cityErrorString)
            notifyPropertyChanged(BR.shouldEnableSaveBtn)
        }

    @get:Bindable
    var cityErrorString: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cityErrorString)
            }
        }

    /**
     * The getter always reports the Address's state, so assigning this property does not change
     * what bindings read.
     */
    @get:Bindable
    var state: String? = ""
        get() = address?.get()?.state
        set(value) {
            field = value
        }

    /**
     * Reports the Address type name, or "1" when there is none. Setting it passes the string to
     * the Address. `getRequestData` keeps `addressName` only when this is "2".
     */
    @get:Bindable
    var addressType: String? = ""
        get() = address?.get()?.addressType?.name ?: "1"
        set(value) {
            address?.get()?.setAddressTypeString(value)

            field = value
            notifyPropertyChanged(BR.addressType)
        }

    /**
     * Worked out on every read, and the setter has no effect on it. It needs no address-one or
     * city error, a non-blank city and first line, and no 12-digit run in the instructions. ZIP
     * validity is not part of this check.
     */
    @get:Bindable
    var shouldEnableSaveBtn = false
        get() {
            return address1Error.not() && cityError.not()
                    && city.isNullOrBlank().not()
                    && addressFirstLine.isNotBlank()
                    && deliveryInstructionsError.not()
        }
        set(value) {
            field = value
        }

    /**
     * Replaces the LiveData with a switchMap over the repository's validation stream. The result
     * is a MediatorLiveData, which is a MutableLiveData, so the casts in `validateZipCode` keep
     * working after this call.
     */
    fun checkZipCode() {
        validateZipCodeLive =
                storeRepository.zipcodeValidationLiveData.switchMap(AddDeliveryAddressViewModelCheckZipCodeClosure::apply)
    }

    /**
     * Clears the status flags, then takes one of three branches. A filtered ZIP synchronously sets
     * a FAILED wrapper carrying the filter error code and that ZIP's list entry. A five-character
     * ZIP asks the repository, and its answer arrives through the switchMap. Anything else, such
     * as "1234", posts a FAILED wrapper with the "enter valid" message on the main thread. The
     * filter check runs before the length check.
     */
    fun validateZipCode(zipCode: String) {

        showButtonNext = false
        loading = true
        showZipCodeStatus = false
        zipCodeError = false

        if (storeRepository.isFilteredZip(zipCode)) {
            (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).value = DataWrapper(
                    Address(),
                    DataWrapper.STATUS.FAILED,
                    null,
                    StoreRedirectFilterObject.ERROR_CODE,
                    StoreRedirectFilterObject.LIST.get(zipCode)
            )
        } else if (zipCode.length == 5) {
            storeRepository.validateZipCode(zipCode)
        } else {
            (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                    DataWrapper(
                            Address(), DataWrapper.STATUS.FAILED, getString(R.string.zip_code_enter_valid)
                    )
            )
        }
        // The setters above already notified on change; these calls also refresh city and state,
        // which the setters do not cover.
        notifyZipCodeVariables()
        notifyAddressVariables()
        notifyVariables()
    }

    /**
     * Keeps the current addressId across the swap, so an address being edited still points at its
     * record after a new ZIP lookup.
     */
    fun onZipCodeSuccessResponse(wrapper: DataWrapper<Address>) {
        val id = address?.get()?.addressId
        address?.set(wrapper.data)
        address?.get()?.addressId = id
        zipCode = address?.get()?.zipCode
        updateAddressData()
        zipCodeError = false
        isValidZipCode = true
        loading = false
        showZipCodeStatus = true
    }

    /**
     * Marks the ZIP invalid with a message and reports the DELIVERY_CONFLICT modal view to
     * analytics.
     */
    fun onZipCodeErrorResponse() {
        loading = false
        showZipCodeStatus = true
        zipCodeError = true
        zipCodeErrorMessage = getString(R.string.zip_code_error_message)
        isValidZipCode = false
        AnalyticsReporter.reportAction(
                AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
                AnalyticsReporter.mapWith(
                        DataKeys.MODAL_VIEW, DELIVERY_CONFLICT
                )
        )
    }

    /**
     * Goes through the setters, which also write the values back into the Address, with null
     * replaced by "". The errors are cleared last because assigning an empty first line has just
     * raised `address1Error`. The address-one status shows whenever address1 is non-null, even if
     * it is empty.
     */
    private fun updateAddressData() {
        addressFirstLine = address?.get()?.address1 ?: ""
        showAddress1Status = address?.get()?.address1 != null
        addressSecondLine = address?.get()?.address2 ?: ""
        showAddress2Status = !address?.get()?.address2.isNullOrBlank()
        businessName = address?.get()?.addressName ?: ""
        notifyAddressVariables()
        notifyZipCodeVariables()
        notifyVariables()
        address1Error = false
        cityError = false
    }

    /**
     * Rebinds every ZIP-related flag, whether or not it changed.
     */
    private fun notifyZipCodeVariables() {
        notifyPropertyChanged(BR.showButtonNext)
        notifyPropertyChanged((BR.loading))
        notifyPropertyChanged(BR.showZipCodeStatus)
        notifyPropertyChanged(BR.zipCodeError)
        notifyPropertyChanged(BR.zipCodeErrorMessage)
        notifyPropertyChanged(BR.zipCode)
    }

    private fun notifyAddressVariables() {
        notifyPropertyChanged(BR.city)
        notifyPropertyChanged(BR.state)
    }

    /**
     * Rebuilds the Address from the form, then sends it with the customer GUID; the result lands
     * in `updateAddressLive`.
     */
    fun addDeliveryAddress() {
        getRequestData()
        addressBookRepository.updateUserDeliveryAddress(
                updateAddressLive,
                address?.get(),
                userPreferences.safeCustGuID
        )
    }

    /**
     * Performs the same steps as `addDeliveryAddress`.
     */
    fun updateDeliveryAddress() {
        getRequestData()
        addressBookRepository.updateUserDeliveryAddress(
                updateAddressLive,
                address?.get(),
                userPreferences.safeCustGuID
        )
    }

    /**
     * Swaps in a new Address built from the current one. The business name is kept only for type
     * "2", the type defaults to "1", the name comes from user preferences, the purpose is
     * DELIVERY, and the note carries the form's instructions plus the old type and value of the
     * existing first note. `storeId` and `storeBanner` are evaluated as arguments, before `set`,
     * so they read the previous Address.
     */
    fun getRequestData() {
        address?.run {
            val firstAddress = get()?.address1
            val secondAddress = get()?.address2
            val addrId = get()?.addressId

            val addName =
                    if ((get()?.addressType?.name ?: "") == "2") get()?.addressName
                            ?: ""
                    else ""
            val zipCode = get()?.zipCode
            val state = get()?.state
            val city = get()?.city
            val type = AddressType(get()?.addressType?.name ?: "1")

            val name = UserInfo(userPreferences.firstName, userPreferences.lastName)

            val channelValues = listOf("DELIVERY")

            val oldType = get()?.notes?.get(0)?.oldType
            val oldValue = get()?.notes?.get(0)?.oldValue
            val notes = listOf(Notes(deliveryNote, deliveryInstructions, oldType, oldValue))

            set(
                    Address(
                            zipCode = zipCode,
                            city = city,
                            address1 = firstAddress,
                            state = state,
                            address2 = secondAddress,
                            addressName = addName,
                            addressType = type,
                            notes = notes,
                            addressId = addrId,
                            name = name,
                            storeId = storeId,
                            purposes = channelValues,
                            banner = storeBanner,
                            selectedBanner = storeBanner,
                            isSelectedAddress = true
                    )
            )
        }
    }

    /**
     * The setter has no effect. The getter prefers the Address's storeId and falls back to the
     * user's stored store. Because `setAddressData` writes "" when there are no stores, and "" is
     * not null, the fallback then does not apply.
     */
    @get:Bindable
    var storeId: String = ""
        get() {
            return address?.get()?.storeId ?: userPreferences.storeId

        }
        set(value) {
            field = value
        }

    /**
     * Gives "" when there is no Address or it has no ZIP.
     */
    @get:Bindable
    val selectedZipcode: String
        get() {
            return address?.get()?.zipCode ?: ""
        }

    /**
     * Falls back to the app banner host only when the Address banner is null, not when it is "".
     */
    @get:Bindable
    val storeBanner: String
        get() {
            return address?.get()?.banner ?: Settings.GetSingltone().appBanner.hostName
        }


    /**
     * Sends the current store, banner, ZIP and full address to the service type repository; the
     * result lands in `updateDeliveryPrefLive`.
     */
    fun updateUcaAddressPref() {
        serviceTypeRepository.updateUCADeliveryPrefs(
                updateDeliveryPrefLive, storeId, storeBanner,
                selectedZipcode, address?.get()?.fullAddress, true
        )
    }

    /**
     * Runs only for a logged-in user whose banner matches. The collection runs on the IO
     * dispatcher in viewModelScope, so it stops when the view model is cleared.
     */
    fun fetchCart() {
        if (loginPreferences.isLoggedIn && BannerUtils.isSameBanner(storeBanner))
            viewModelScope.launch(Dispatchers.IO) {
                cartRepository.fetchCart().collect(AddDeliveryAddressViewModelFetchCartInvokeSuspendInlinedCollectClosure1x1())
            }
    }

    fun isCurrentDeliveryZipFiltered(): Boolean {
        return deliveryTypePreferences.isDeliveryZipFiltered
    }

    /**
     * Copies the first store's id and banner onto the Address, or "" when there are no stores. It
     * then loads the instructions, the ZIP state and the address fields, in that order, so the
     * form reflects the loaded Address.
     */
    fun setAddressData(addressDetails: Address) {
        address?.run {
            set(addressDetails)
            get()?.storeId = addressDetails.stores?.firstOrNull()?.storeId ?: ""
            get()?.banner = addressDetails.stores?.firstOrNull()?.banner ?: ""
        }

        deliveryInstructions = address?.get()?.notes?.get(0)?.value ?: ""
        updateZipCodeData()
        updateAddressData()
        notifyVariables()
    }

    /**
     * Writes `addressName` before the change check. The name survives `getRequestData` only for
     * type "2".
     */
    @get:Bindable
    var businessName: String = ""
        set(value) {
            address?.get()?.addressName = value

            if (field != value) {
                field = value
                notifyPropertyChanged(BR.businessName)
            }
        }

    /**
     * Prefers the store from the latest ZIP validation and falls back to the Address's store when
     * that is null.
     */
    fun getCurrentStoreId(): String? {
        return validateZipCodeLive.value?.data?.storeId ?: address?.get()?.storeId
    }

    fun getCurrentBanner(): String? {
        return validateZipCodeLive.value?.data?.banner ?: address?.get()?.banner
    }

    /**
     * False when no current store id is known but the user has a stored one.
     */
    fun isSameStoreId(): Boolean {
        return getCurrentStoreId() == userPreferences.storeId
    }

    /**
     * False when no banner is known.
     */
    fun isSameBanner(): Boolean {
        return getCurrentBanner()?.let { banner -> BannerUtils.isSameBanner(banner) } ?: false
    }

    /**
     * Marks a saved ZIP as already valid, so a loaded address shows its section without a new
     * lookup. A null or empty ZIP leaves the flags untouched.
     */
    private fun updateZipCodeData() {
        address?.get()?.zipCode.let {
            if (!it.isNullOrEmpty()) {
                zipCode = it
                zipCodeError = false
                showZipCodeStatus = true
                loading = false
                isValidZipCode = true
            }
        }
    }

    /**
     * Only delegates to the interface's default implementation.
     */
    override fun postZipValidation(
            storeRepository: StoreRepository, isValidStore: Boolean, zipChanged: Boolean,
            zipValidationResponse: ZipValidationResponse
    ) {
        super.postZipValidation(storeRepository, isValidStore, zipChanged, zipValidationResponse)
    }

    /**
     * The three mode values are for `mode`. DELIVERY_CONFLICT is the analytics modal view reported
     * when a ZIP is rejected.
     */
    companion object {
        const val ADD_ADDRESS_MODE = 1
        const val EDIT_ADDRESS_MODE = 2
        const val CHECKOUT_ACCOUNT_ADDRESS_MODE = 3
        const val BANNER_CONFLICT = "checkout-address-banner|view"
        const val DELIVERY_CONFLICT = "checkout-address-notavailable|view"
        const val STORE_CONFLICT = "checkout-address-store|view"
        const val MESSAGE_EXPERIENCE = "zipcode"
        const val IS_FROM_ORDER_INFO = "is_from_order_info"
        const val IS_FROM_CHECKOUT = "is_from_checkout"
    }

    /**
     * `create` ignores `modelClass` and always builds this view model, so the unchecked cast only
     * holds when this class is the one requested.
     */
    class Factory(
            private val storeRepository: StoreRepository,
            private val deliveryTypePreferences: DeliveryTypePreferences,
            private val userPreferences: UserPreferences,
            private val addressBookRepository: AddressBookRepository,
            private val serviceTypeRepository: SelectServiceTypeRepository,
            private val cartRepository: CartRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(
                modelClass: Class<T>
        ): T {

            return AddDeliveryAddressViewModel(
                    storeRepository, deliveryTypePreferences, userPreferences,
                    addressBookRepository, serviceTypeRepository, cartRepository
            ) as T
        }
    }
}
