/*
 * Backs a pharmacy shopper-information form through Android data binding, with each text input
 * held as a FormEditTextModel and each radio choice, spinner and checkbox held as a bindable
 * property. Each text model is given validateForm as its continueButtonValidator and a check*
 * method as its label validator; the check methods return a Pair of (has error, message). Most
 * radio and spinner setters also call validateForm, which recomputes enableContinueButton.
 * initializeFields prefills from PharmacyDataHelper.customerData, submit shows progress and starts
 * a coroutine on the IO dispatcher, getCustomerRequestMap turns the form into string parameters,
 * and updateSharedObject writes the entered values back into PharmacyDataHelper.customerData.
 * State names resolve to codes only after notifyMappedStateList has filled stateList.
 */
package com.dornerel.pharmacy.viewmodel

import android.content.Context
import android.widget.RadioGroup
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.absoluteSize
import com.dornerel.core.component.utils.asSpannableString
import com.dornerel.core.component.utils.isValidLength
import com.dornerel.core.component.utils.isValidUSANumber
import com.dornerel.core.component.utils.newLine
import com.dornerel.core.component.utils.plus
import com.dornerel.core.component.utils.validateEmail
import com.dornerel.coreui.model.FormEditTextModel
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateCustomerResponseData
import com.dornerel.pharmacy.model.CustomerData
import com.dornerel.pharmacy.model.Patient
import com.dornerel.pharmacy.model.PrimaryProviderInfo
import com.dornerel.pharmacy.model.Provider
import com.dornerel.pharmacy.model.State
import com.dornerel.pharmacy.repository.PharmacyCustomerRepository
import com.dornerel.pharmacy.util.AddressUtils
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.SingleLiveEvent
import com.dornerel.pharmacy.util.validateDate
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context is used for every user-visible string, the race and ethnicity resource arrays and
 * the states asset, and the radio handlers compare their values against those same strings.
 */
class ShopperInformationViewModel(
    val context: Context,
    val banner: Banners?,
    val repository: PharmacyCustomerRepository
) : BaseObservableViewModel() {
    /**
     * Posted with a null payload by navigateToNextScreen(); observers react to the event itself,
     * not to its value.
     */
    val navigateToNextScreen: SingleLiveEvent<Any?> by lazy { SingleLiveEvent<Any?>() }
    val serviceErrorLiveData = MutableLiveData<DataWrapper<AppointmentPlusResponse<CreateCustomerResponseData>>>()
    /**
     * Carries show/hide requests for a progress indicator; submit posts true before any work
     * starts.
     */
    val toggleProgress: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val pattern: Pattern? = null
    /**
     * Every text field passes validateForm so the Continue button can be recomputed, plus a label
     * validator that returns (error flag, message to show).
     */
    var firstName = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkFirstName(it) })
    /**
     * Middle name is optional: its label validator returns no error for any input.
     */
    var middleName = FormEditTextModel({ validateForm() }, true, { Pair(false, "") })
    var lastName = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkLastName(it) })
    /**
     * The label checked here is later parsed as MM/dd/yyyy by getFormattedDateOfBirth.
     */
    var dateOfBirth = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkValidDate(it) })
    var address = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkAddress(it) })
    var city = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkCity(it) })
    var zipCode = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkZipCode(it) })
    var mail = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkEmail(it) })
    var phone = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkPhone(it) })
    /**
     * The five primary care fields only count toward form validity when primaryCareProvider equals
     * the "yes" string; see validateForm.
     */
    var primaryCareProviderName = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkProviderName(it) })
    /**
     * Provider address, city and zip reuse the shopper's checks, so they follow the same rules.
     */
    var primaryCareAddress = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkAddress(it) })
    var primaryCareCity = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkCity(it) })
    var primaryCareZipCode = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkZipCode(it) })
    var primaryCarePhone = FormEditTextModel(continueButtonValidator = { validateForm() }, labelValidator = { checkPhone(it) })

    /**
     * Written only by validateForm; the setter notifies the binding so the button's enabled state
     * follows it.
     */
    @get:Bindable
    var enableContinueButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableContinueButton)
        }

    /**
     * Rebuilt on each read: the title, a line break, then the description shrunk to absolute size
     * 14.
     */
    @get:Bindable
    val mobileUpdatesCheckboxText: CharSequence
        get() {
            val description = context.getString(R.string.shopper_info_mobile_updates_description).asSpannableString()
                .absoluteSize(14)
            return context.getString(R.string.shopper_info_mobile_updates_title).asSpannableString()
                .newLine()
                .plus(description)
        }

    /**
     * Calls validateForm although gender is not part of its condition; gender is sent only when it
     * is not blank.
     */
    @get:Bindable
    var gender: String = ""
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.gender)
        }

    /**
     * Read once when the view model is created.
     */
    var shopperInfoRaceAndEthnicityEnabled = FeaturesPharmacy.SHOPPER_INFO_RACE_AND_ETHNICITY.enabled

    /**
     * The getter reads race_arrays from resources on every access.
     */
    @get:Bindable
    var listOfRace: Array<String> = arrayOf()
        get() {
            return context.resources.getStringArray(R.array.race_arrays)
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.listOfRace)
        }

    /**
     * Race is not validated; updateSharedObject saves null when it is blank or equals "Select
     * one", ignoring case.
     */
    @get:Bindable
    var race = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.race)
        }

    @get:Bindable
    var listOfEthnicity: Array<String> = arrayOf()
        get() {
            return context.resources.getStringArray(R.array.ethnicity_arrays)
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.listOfEthnicity)
        }

    @get:Bindable
    var ethnicity = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.ethnicity)
        }

    /**
     * The selected type decides which request key holds the phone number and whether smsOptIn is
     * saved.
     */
    @get:Bindable
    var phoneType: String = ""
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.phoneType)
        }

    @get:Bindable
    var preferredArm: String = ""
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.preferredArm)
        }

    /**
     * Holds the localized yes/no string; "yes" adds the provider fields to validateForm.
     */
    @get:Bindable
    var primaryCareProvider: String = ""
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.primaryCareProvider)
        }

    /**
     * The field is stored before checkSpinnerState runs, so stateError is computed from the new
     * value.
     */
    @get:Bindable
    var state: String = ""
        set(value) {
            field = value
            checkSpinnerState()
            notifyPropertyChanged(BR.state)
        }

    /**
     * Same flow as state, but sets providerStateError.
     */
    @get:Bindable
    var providerState = ""
        set(value) {
            field = value
            checkSpinnerProviderState()
            notifyPropertyChanged(BR.providerState)
        }

    /**
     * Empty until notifyMappedStateList runs; while it is empty, getStateByName returns null for
     * any name.
     */
    var stateList: List<State> = listOf()

    /**
     * Derived from stateList on every read; index 0 is the "Select One" placeholder that
     * loadStates inserts.
     */
    @get:Bindable
    var mappedStateList: Array<String> = arrayOf()
        get() {
            return stateList.map { it.name }.toTypedArray()
        }

    @get:Bindable
    var stateError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateError)
        }

    @get:Bindable
    var providerStateError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.providerStateError)
        }

    /**
     * Does not trigger validation; getCustomerPhoneMap reads it only for the mobile phone type.
     */
    @get:Bindable
    var mobileUpdatesCheckbox: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileUpdatesCheckbox)
        }

    fun navigateToNextScreen() {
        navigateToNextScreen.postValue(null)
    }

    fun toggleProgress(show: Boolean) {
        toggleProgress.postValue(show)
    }

    /**
     * Shaped as a RadioGroup checked-change callback; the group is ignored, and an id not listed
     * leaves gender unchanged.
     */
    fun onGenderChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.maleRadioButton -> {
                gender = context.getString(R.string.shopper_info_gender_male)
            }
            R.id.femaleRadioButton -> {
                gender = context.getString(R.string.shopper_info_gender_female)
            }
            R.id.otherRadioButton -> {
                gender = context.getString(R.string.shopper_info_gender_other)
            }
        }
    }

    /**
     * Stores the localized type string that getCustomerPhoneMap and updateSharedObject later
     * compare against.
     */
    fun onPhoneTypeChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.homeRadioButton -> {
                phoneType = context.getString(R.string.shopper_info_phone_type_home)
            }
            R.id.workRadioButton -> {
                phoneType = context.getString(R.string.shopper_info_phone_type_work)
            }
            R.id.mobileRadioButton -> {
                phoneType = context.getString(R.string.shopper_info_phone_type_mobile)
            }
        }
    }

    /**
     * Ids not listed here leave preferredArm as it was.
     */
    fun onPreferredArmChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.leftRadioButton -> {
                preferredArm = context.getString(R.string.shopper_info_left_arm)
            }
            R.id.rightRadioButton -> {
                preferredArm = context.getString(R.string.shopper_info_right_arm)
            }
        }
    }

    /**
     * Its setter calls validateForm, so picking yes or no immediately adds or drops the provider
     * fields.
     */
    fun onPrimaryCareProviderChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.yesRadioButton -> {
                primaryCareProvider = context.getString(R.string.shopper_info_primary_care_yes)
            }
            R.id.noRadioButton -> {
                primaryCareProvider = context.getString(R.string.shopper_info_primary_care_no)
            }
        }
    }

    /**
     * Reads and parses the states asset on the calling thread, then tells the binding to reload
     * the spinner entries.
     */
    fun notifyMappedStateList() {
        stateList = loadStates()
        notifyPropertyChanged(BR.mappedStateList)
    }

    /**
     * An empty value or the exact placeholder "Select One" counts as an error, which keeps the
     * form invalid until a real state is picked.
     */
    private fun checkSpinnerState() {
        stateError = (state.isEmpty() || state == "Select One")
        validateForm()
    }

    private fun checkSpinnerProviderState() {
        providerStateError = (providerState.isEmpty() || providerState == "Select One")
        validateForm()
    }

    /**
     * Required checks are joined with &&, so any one failing disables Continue. For example, with
     * primaryCareProvider set to the "no" string, empty provider fields do not matter.
     */
    private fun validateForm() {
        var enable = firstName.isValid() &&
                lastName.isValid() &&
                dateOfBirth.isValid() &&
                address.isValid() &&
                city.isValid() &&
                !stateError &&
                zipCode.isValid() &&
                mail.isValid() &&
                phone.isValid() &&
                phoneType.isNotEmpty() &&
                preferredArm.isNotEmpty() &&
                primaryCareProvider.isNotEmpty()

        // This compares against the localized string, matching what onPrimaryCareProviderChanged
        // stores.
        if (primaryCareProvider == context.getString(R.string.shopper_info_primary_care_yes)) {
            enable = enable && primaryCareProviderName.isValid() &&
                    primaryCareAddress.isValid() &&
                    primaryCareCity.isValid() &&
                    !providerStateError &&
                    primaryCareZipCode.isValid() &&
                    primaryCarePhone.isValid()
        }

        enableContinueButton = enable
    }

    /**
     * Checks run in order: blank, then trimmed length 2..20, then letters, hyphens and spaces
     * only. "J" fails on length; "Jo3" passes the length check and fails the pattern.
     */
    fun checkFirstName(name: String): Pair<Boolean, String> {
        return when {
            name.isBlank() -> Pair(true, context.getString(R.string.shopper_info_first_name_blank_error)) // First name is blank
            name.trim().length in MIN_FIRSTNAME_LENGTH..MAX_FIRSTNAME_LENGTH -> {
                val pattern = Pattern.compile("[a-zA-Z- ]+")
                val matcher = pattern.matcher(name.trim())
                when {
                    !matcher.matches() -> Pair(true, context.getString(R.string.shopper_info_name_char_num_error)) // First name is invalid
                    else -> Pair(false, "") // First name is valid
                }
            }
            else -> Pair(true, context.getString(R.string.shopper_info_first_name_length_error)) // First name is invalid
        }
    }

    /**
     * Same order as checkFirstName but allows a trimmed length of 2..25; for example, "O'Neil"
     * fails on the apostrophe.
     */
    fun checkLastName(lastName: String): Pair<Boolean, String> {
        return when {
            lastName.isBlank() -> Pair(true, context.getString(R.string.shopper_info_last_name_blank_error)) // Last name is blank
            lastName.trim().length in MIN_LASTNAME_LENGTH..MAX_LASTNAME_LENGTH -> {
                val pattern = Pattern.compile("[a-zA-Z- ]+")
                val matcher = pattern.matcher(lastName.trim())
                when {
                    !matcher.matches() -> Pair(true, context.getString(R.string.shopper_info_name_char_num_error)) // Last name is invalid
                    else -> Pair(false, "") // Last name is valid
                }
            }
            else -> Pair(true, context.getString(R.string.shopper_info_last_name_length_error)) // Last name is invalid
        }
    }

    /**
     * Requires exactly 10 characters (e.g. "07/04/1985") before calling validateDate with 1900;
     * the error flag is the negated result.
     */
    private fun checkValidDate(date: String): Pair<Boolean, String> {
        return if (date.isNotEmpty() && date.length == 10) {
            val dateOfBirthValidationResult =
                date.validateDate(1900)
            Pair(
                !dateOfBirthValidationResult,
                if (dateOfBirthValidationResult) "" else context.getString(R.string.pharmacy_date_error_text)
            )
        } else {
            Pair(true, context.getString(R.string.pharmacy_date_error_text))
        }
    }

    /**
     * Any non-empty text passes, including text made only of spaces, since this uses isNotEmpty
     * rather than isBlank.
     */
    fun checkAddress(date: String): Pair<Boolean, String> {
        return if (date.isNotEmpty()) {
            Pair(false, "")
        } else {
            Pair(true, context.getString(R.string.shopper_info_address_error_message))
        }
    }

    /**
     * Blank input gets the empty-field message; otherwise the trimmed text goes to validateEmail.
     */
    fun checkEmail(email: String): Pair<Boolean, String> {
        return if (!email.isBlank()) {
            if (!validateEmail(email.trim())) Pair(true, context.getString(R.string.email_error))
            else Pair(false, "") //Valid email
        } else {
            Pair(true, context.getString(R.string.email_empty_error))
        }
    }

    /**
     * Works on the number returned by AddressUtils.getUnformattedPhoneNumber. It must be non-blank
     * and pass isValidLength(10, 20); a number of exactly 10 characters must also pass
     * isValidUSANumber at both 0 and 3.
     */
    private fun checkPhone(phoneNumber: String): Pair<Boolean, String> {
        val phone = AddressUtils.getUnformattedPhoneNumber(phoneNumber)
        return when {
            phone.isBlank() -> {
                Pair(true, context.getString(R.string.phone_number_error_pharmacy))
            }
            !phone.replace("-|[(]|[)]| ", "")
                .isValidLength(10, 20) -> Pair(
                true,
                context.getString(R.string.phone_number_error_pharmacy)
            )
            phone.trim().replace("-|[(]|[)]| ", "").length == 10 && (!phone.trim()
                .replace("-|[(]|[)]| ", "").isValidUSANumber(0) || !phone.trim()
                .replace("-|[(]|[)]| ", "").isValidUSANumber(3)) -> {

                Pair(true, context.getString(R.string.phone_number_error_pharmacy))
            }
            else -> Pair(false, "")
        }
    }

    /**
     * Only emptiness is checked; no format or length rule applies.
     */
    fun checkZipCode(zipcode: String): Pair<Boolean, String> {
        return if (zipcode.isNotEmpty()) {
            Pair(false, "")
        } else {
            Pair(true, context.getString(R.string.shopper_info_zipcode_error_message))
        }
    }

    /**
     * Only emptiness is checked here, unlike the letter rules for the shopper's own names.
     */
    fun checkProviderName(name: String): Pair<Boolean, String> {
        return if (name.isNotEmpty()) {
            Pair(false, "")
        } else {
            Pair(true, context.getString(R.string.shopper_info_provider_name_error_message))
        }
    }

    /**
     * Checks run in order: blank, then trimmed length 3..40, then any digit. "Ab" gets error_1,
     * and "Town 5" gets error_2.
     */
    fun checkCity(city: String): Pair<Boolean, String> {
        return when {
            city.isBlank() -> {
                Pair(true, context.getString(R.string.city_validation_error_3))
            }
            city.trim().length < 3 || city.trim().length > 40 -> {
                Pair(true, context.getString(R.string.city_validation_error_1))
            }
            city.isNotBlank() && city.matches(Regex(".*\\d.*")) -> {
                Pair(true, context.getString(R.string.city_validation_error_2))
            }
            else -> {
                Pair(false, "")
            }
        }
    }

    /**
     * Parses states_list.json with Gson into a State list and inserts a placeholder whose name and
     * code are both "Select One" at index 0. Asset or parse errors propagate to the caller.
     */
    fun loadStates(): List<State> {
        val inputStream = context.assets.open("states_list.json")
        val fileContent = inputStream.bufferedReader().use { it.readText() }
        val gson = Gson()
        val type = object : TypeToken<ArrayList<State>>() {}.type
        val statesList: MutableList<State> = gson.fromJson<List<State>>(fileContent, type).toMutableList()
        statesList.add(0, State("Select One", "Select One"))
        return statesList
    }

    /**
     * Exact, case-sensitive match on the display name; returns null when nothing matches or the
     * list is not loaded.
     */
    private fun getStateByName(stateName: String): State? {
        return stateList.find { it.name == stateName }
    }

    /**
     * Returns null when the field is invalid; otherwise reformats, so "03/07/1985" becomes
     * "19850307".
     */
    private fun getFormattedDateOfBirth(): String? {
        if (!dateOfBirth.isValid()) {
            return null
        }

        val inputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val outputFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

        val date = inputFormat.parse(dateOfBirth.label)
        return date?.let { outputFormat.format(it) }
    }

    /**
     * Progress is posted before the launch so the indicator shows first; the request work runs on
     * Dispatchers.IO in a closure that holds this view model.
     */
    fun submit() {
        toggleProgress(true)
        viewModelScope.launch(Dispatchers.IO, block = ShopperInformationViewModelSubmitClosure(this))
    }

    /**
     * The three maps have no keys in common, so the order of merging changes nothing.
     */
    fun getCustomerRequestMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map.putAll(getCustomerRequiredMap())
        map.putAll(getCustomerPhoneMap())
        map.putAll(getCustomerOptionalMap())
        return map
    }

    /**
     * Falls back to a fixed location ID when no location has been selected.
     */
    private fun getCustomerRequiredMap(): MutableMap<String, String> {
        // Use default location_id if data is not available
        val customerData = PharmacyDataHelper.customerData
        val locationId = customerData?.selectedLocation?.locationID ?: "973"

        // Get formatted or default DOB
        val formattedDob = getFormattedDateOfBirth() ?: ""

        // Get or default state code
        val stateCode = getStateByName(state)?.code ?: ""

        return mutableMapOf(
            "location_id" to locationId,
            "response_type" to "json",
            "first_name" to firstName.label,
            "last_name" to lastName.label,
            "birth_date" to formattedDob,
            "address1" to address.label,
            "city" to city.label,
            "state" to stateCode,
            "zip" to zipCode.label,
            "email" to mail.label
        )
    }

    /**
     * Home maps to night_phone and work to day_phone. Mobile maps to cell_phone with country_code
     * "1", plus sms_opt_in and, when opted in, sms_phone_number. An empty phoneType adds no phone
     * keys.
     */
    private fun getCustomerPhoneMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        val phoneNumber = AddressUtils.getUnformattedPhoneNumber(phone.label)

        when (phoneType) {
            context.getString(R.string.shopper_info_phone_type_home) -> {
                map["night_phone"] = phoneNumber
            }
            context.getString(R.string.shopper_info_phone_type_work) -> {
                map["day_phone"] = phoneNumber
            }
            context.getString(R.string.shopper_info_phone_type_mobile) -> {
                map["cell_phone"] = phoneNumber
                map["country_code"] = "1"
                if (mobileUpdatesCheckbox) {
                    map["sms_opt_in"] = "1"
                    map["sms_phone_number"] = phoneNumber
                } else {
                    map["sms_opt_in"] = "0"
                }
            }
        }

        return map
    }

    /**
     * Blank middle name or gender is left out instead of being sent as an empty value.
     */
    private fun getCustomerOptionalMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        if (!middleName.label.isBlank()) {
            map["middle_name"] = middleName.label
        }
        if (!gender.isBlank()) {
            map["gender"] = gender
        }

        return map
    }

    /**
     * Bindable assignments here run their setters, so validateForm and the spinner error checks
     * rerun while the form is prefilled.
     */
    fun initializeFields() {
        val customerData = PharmacyDataHelper.customerData

        // Initialize customer profile fields
        customerData?.customerProfile?.let { profile ->
            firstName.label = profile.firstName ?: ""
            middleName.label = profile.middleName ?: ""
            lastName.label = profile.lastName ?: ""
            dateOfBirth.label = profile.dateOfBirth ?: ""
            address.label = (profile.addressLine1 ?: "") + (profile.addressLine2 ?: "")
            city.label = profile.city ?: ""
            // State is set only when present, so a missing profile state leaves the current
            // selection and stateError as they were.
            profile.state?.let { state = it }
            zipCode.label = profile.zip ?: ""
            mail.label = profile.emailAddress ?: ""
            preferredArm = profile.preferredArm ?: ""
            gender = profile.gender ?: ""
            profile.race?.let { race = it }
            profile.ethnicity?.let { ethnicity = it }
            phone.label = profile.phoneNumber ?: ""
            phoneType = profile.phoneType ?: ""
            mobileUpdatesCheckbox = profile.smsOptIn ?: false
            // The nullable flag maps to the yes string, the no string, or "" when unknown, which
            // keeps the form invalid.
            primaryCareProvider = when (profile.primaryProviderExists) {
                true -> context.getString(R.string.shopper_info_primary_care_yes)
                false -> context.getString(R.string.shopper_info_primary_care_no)
                else -> ""
            }
        }

        // Initialize primary provider profile fields
        customerData?.primaryProvideProfile?.let { providerProfile ->
            primaryCareProviderName.label = providerProfile.name ?: ""
            primaryCareAddress.label = providerProfile.address ?: ""
            primaryCareCity.label = providerProfile.city ?: ""
            // The provider's state is stored by display name; the spinner setter then checks it.
            providerProfile.state?.name?.let { providerState = it }
            primaryCareZipCode.label = providerProfile.zip ?: ""
            primaryCarePhone.label = providerProfile.phoneNumber ?: ""
        }
    }

    /**
     * Rebuilds the shared customer profile from the form and stores it in PharmacyDataHelper. Of
     * the old profile, only the government ID and driver license fields carry over.
     */
    fun updateSharedObject(customerId: Int) {
        var companionProvider = false
        if (primaryCareProvider.equals(context.getString(R.string.shopper_info_primary_care_yes))) {
            companionProvider = true
        }

        var hasPushNotificationPhoneNumber = false
        if (phoneType.equals(context.getString(R.string.shopper_info_phone_type_mobile))) {
            hasPushNotificationPhoneNumber = true
        }

        val customerData = PharmacyDataHelper.customerData ?: CustomerData()

        // Copied before customerProfile is replaced below, so the fields carried over come from
        // the previous profile.
        val patient = customerData.customerProfile?.copy()

        // Stored on the shared object, which the assignment at the end makes visible through
        // PharmacyDataHelper.
        customerData.customerId = customerId

        // Race and ethnicity become null when blank or a "Select one" placeholder, and smsOptIn is
        // kept only for mobile phones; every other value comes straight from the form.
        customerData.customerProfile = Patient(
            firstName = firstName.label,
            middleName = middleName.label,
            lastName = lastName.label,
            addressLine1 = address.label,
            preferredArm = preferredArm,
            city = city.label,
            dateOfBirth = dateOfBirth.label,
            gender = if (gender.isBlank()) null else gender,
            race = if (race.equals("Select one", ignoreCase = true) || race.isBlank()) null else race,
            ethnicity =
                if (ethnicity.equals("Select one", ignoreCase = true) || ethnicity.isBlank()) null
                else ethnicity,
            governmentId = patient?.governmentId,
            driverLicenseNumber = patient?.driverLicenseNumber,
            driverLicenseState = patient?.driverLicenseState,
            phoneNumber = phone.label,
            phoneType = phoneType,
            state = state,
            zip = zipCode.label,
            emailAddress = mail.label,
            smsOptIn = if (hasPushNotificationPhoneNumber) mobileUpdatesCheckbox else null,
            primaryProviderExists = companionProvider,
        )

        // Provider details are kept only when the shopper answered yes; otherwise any earlier
        // provider info is cleared.
        customerData.primaryProvideProfile =
            if (companionProvider) {
                PrimaryProviderInfo(
                    name = primaryCareProviderName.label,
                    address = primaryCareAddress.label,
                    city = primaryCareCity.label,
                    state = getStateByName(providerState),
                    zip = primaryCareZipCode.label,
                    phoneNumber = primaryCarePhone.label
                )
            } else {
                null
            }

        customerData.providerProfile =
            if (companionProvider) {
                // The address is joined as "address, city, state code, zip", e.g. "12 Main St,
                // Springfield, IL, 62701".
                Provider(
                    primaryCareProviderAddress =
                        "${primaryCareAddress.label}, ${primaryCareCity.label}, ${
                            getStateByName(providerState)?.code
                        }, ${primaryCareZipCode.label}",
                    primaryCareProviderName =  primaryCareProviderName.label,
                    primaryCareProviderPhone = primaryCarePhone.label
                )
            } else {
                null
            }

        // Needed when the helper held no data, because the CustomerData created above exists only
        // locally until this assignment.
        PharmacyDataHelper.customerData = customerData
    }

    /**
     * Creates this view model whatever modelClass is asked for, so the cast only holds when it is
     * requested for this class.
     */
    class Factory(
        var context: Context,
        private val banner: Banners?,
        private val repository: PharmacyCustomerRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShopperInformationViewModel(context, banner, repository) as T
        }
    }

    companion object {
        /**
         * Inclusive bounds on the trimmed length used by checkFirstName and checkLastName.
         */
        const val MIN_FIRSTNAME_LENGTH = 2
        const val MAX_FIRSTNAME_LENGTH = 20

        const val MIN_LASTNAME_LENGTH = 2
        const val MAX_LASTNAME_LENGTH = 25
    }
}
