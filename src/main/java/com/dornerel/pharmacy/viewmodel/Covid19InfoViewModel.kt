/*
 * Backs a data-bound form for a first vaccine dose: manufacturer, date, pharmacy name and pharmacy
 * phone. Each bindable setter stores its value, runs the matching validator and notifies the
 * binding, so error flags and messages follow every assignment. fetchManufacturerList collects a
 * repository flow on the IO dispatcher and either replaces the manufacturer choices or posts the
 * failure to serviceErrorLiveData. navigateToNextScreen copies the entered values into
 * PharmacyDataHelper.customerData as a Dosage and fires a one-shot event, and Factory builds the
 * view model from its context, banner and repository.
 */
package com.dornerel.pharmacy.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.isValidNumber
import com.dornerel.core.component.utils.isValidNumberArea
import com.dornerel.core.component.utils.isValidNumberDay
import com.dornerel.coreui.model.FormEditTextModel
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.Dosage
import com.dornerel.pharmacy.model.VaccineDataResponse
import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.SingleLiveEvent
import com.dornerel.pharmacy.util.validateDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class Covid19InfoViewModel(
    val context: Context,
    val banner: Banners?,
    private val experienceFragmentRepository: ExperienceFragmentRepository
) : BaseObservableViewModel() {

    @get:Bindable
    var error: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    @get:Bindable
    var manufacturerNameError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.manufacturerNameError)
        }

    @get:Bindable
    var pharmacyError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.pharmacyError)
        }

    @get:Bindable
    var phoneNumberError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumberError)
        }

    @get:Bindable
    var show2ndDoseForm: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.show2ndDoseForm)
        }

    /**
     * One-shot event fired by navigateToNextScreen() after the dose data has been stored.
     */
    val navigateToNextScreen by lazy {
        SingleLiveEvent<Any?>()
    }

    /**
     * Receives every non-success wrapper emitted while fetching the manufacturer list.
     */
    val serviceErrorLiveData = MutableLiveData<DataWrapper<VaccineDataResponse>>()

    @get:Bindable
    var errorMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    /**
     * The date text is checked by checkValidDate, given here as the label validator.
     */
    var vaccineDate: FormEditTextModel = FormEditTextModel(
        ::checkValidVaccineDate,
        labelValidator = { date -> checkValidDate(date) })

    @get:Bindable
    var manufacturerName: String = ""
        set(value) {
            field = value
            checkValidManufacturerName()
            notifyPropertyChanged(BR.manufacturerName)
        }

    /**
     * "Select One" is the placeholder that checkValidManufacturerName treats as no choice, so the
     * initial list offers nothing valid to pick.
     */
    @get:Bindable
    var listOfManufacturers: Array<String> = arrayOf("Select One")
        set(value) {
            field = value
            checkValidManufacturerName()
            notifyPropertyChanged(BR.listOfManufacturers)
        }

    @get:Bindable
    var pharmacyName: String = ""
        set(value) {
            field = value
            checkValidPharmacyName()
            notifyPropertyChanged(BR.pharmacyName)
        }

    @get:Bindable
    var pharmacyErrorMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.pharmacyErrorMessage)
            // pharmacyError is notified as well, so views bound to the flag refresh together with
            // the message.
            notifyPropertyChanged(BR.pharmacyError)
        }

    @get:Bindable
    var phoneNumberErrorMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumberErrorMessage)
            notifyPropertyChanged(BR.phoneNumberError)
        }

    @get:Bindable
    var phoneNumber: String = ""
        set(value) {
            field = value
            checkForError()
            notifyPropertyChanged(BR.phoneNumber)
            notifyPropertyChanged(BR.phoneNumberError)
        }

    fun checkValidVaccineDate() {

    }

    /**
     * Runs up to three checks in order (general number, area, day), each only if the previous one
     * passed, so the message comes from the first failing check. An empty phone passes every
     * check, so clearing the field clears the error. For example, a number that passes
     * isValidNumber but fails isValidNumberArea gets phone_number_error_pharmacy.
     */
    fun checkForError() {
        var hasError =
            !(phoneNumber.isValidNumber(phoneNumber) || TextUtils.isEmpty(phoneNumber))
        var errorText: String? =
            context.resources.getString(R.string.pharmacy_phone_number_error_text)
        if (!hasError) {
            hasError =
                !(phoneNumber.isValidNumberArea(phoneNumber) || TextUtils.isEmpty(phoneNumber))
            if (hasError)
                errorText = context.getString(R.string.phone_number_error_pharmacy)
        }

        if (!hasError) {
            hasError =
                !(phoneNumber.isValidNumberDay(phoneNumber) || TextUtils.isEmpty(phoneNumber))
            if (hasError)
                errorText = context.getString(R.string.pharmacy_phone_number_error_text)
        }

        // With no error the message is cleared to an empty string.
        phoneNumberErrorMessage =
            if (hasError && errorText != null) errorText else ""
        phoneNumberError = hasError
    }

    fun checkValidPharmacyName() {
        // Only names of 3 to 24 characters are accepted: "AB" (2) and a 25-character name are
        // flagged, while "ABC" passes.
        if (pharmacyName.isEmpty() || pharmacyName.length <= 2 || pharmacyName.length >= 25) {
            pharmacyError = true
            pharmacyErrorMessage =
                context.getString(R.string.pharmacy_name_error_text)
        } else {
            pharmacyError = false
            pharmacyErrorMessage = ""
        }
    }

    fun checkValidManufacturerName() {
        // Empty or the placeholder counts as an error. The continue button is recomputed each
        // time, because this is the only path that updates it.
        manufacturerNameError = !(manufacturerName.isNotEmpty() && manufacturerName != "Select One")
        enableContinueButton = isValidForm()
    }

    fun isValidForm(): Boolean {
        // Form validity depends only on the manufacturer flag. The pharmacy and phone errors do
        // not block continuing.
        return !manufacturerNameError
    }

    /**
     * The initializer reads manufacturerNameError's default of false, so the button starts enabled
     * until a manufacturer value or list is assigned.
     */
    @get:Bindable
    var enableContinueButton: Boolean = isValidForm()

        set(value) {
            field = value
            notifyPropertyChanged(BR.enableContinueButton)
        }

    val toggleProgress by lazy {
        SingleLiveEvent<Boolean>()
    }

    /**
     * Returns (has error, message). Only 10-character input is passed to validateDate, empty input
     * is not an error, and any other length is. For example, "1/2/2021" has 8 characters and is
     * flagged without parsing.
     */
    private fun checkValidDate(date: String): Pair<Boolean, String> {
        val isEmpty = date.isEmpty()
        return when {
            !isEmpty && date.length == 10 -> date.validateDate(2000, 100).let { valid ->
                Pair(
                    !valid,
                    if (valid) "" else context.getString(R.string.pharmacy_date_error_text)
                )
            }
            isEmpty -> Pair(false, "")
            else -> Pair(true, context.getString(R.string.pharmacy_date_error_text))
        }
    }


    fun navigateToNextScreen() {
        // The Dosage is stored only when customerData exists, but the event below fires either
        // way.
        PharmacyDataHelper.customerData?.apply {
            dosageInfo = Dosage(
                firstDoseAdditionalInfo = null,
                firstDoseDate = vaccineDate.label,
                firstDosePharmacy = pharmacyName,
                firstDosePharmacyPhone = phoneNumber,
                firstDoseVaccineName = manufacturerName
            )
        }
        navigateToNextScreen.call()
    }

    fun resetData() {
        vaccineDate.label = ""
        pharmacyName = ""
        phoneNumber = ""
        // Assigning the placeholder through the setter flags manufacturerNameError and disables
        // the continue button. The phone assignment above also reruns checkForError, which clears
        // the phone error.
        manufacturerName = "Select One"
        pharmacyErrorMessage = ""
        pharmacyError = false
    }

    fun fetchManufacturerList() {
        // postValue is used because updates also come from the IO coroutine below.
        toggleProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            experienceFragmentRepository.fetchVaccineData().collect {
                if (it.status == DataWrapper.STATUS.SUCCESS)
                    it.data?.root?.responsiveGrid?.vaccineSelection?.let { vaccineSelection ->
                        if (vaccineSelection.vaccineManufacturers != null)
                            listOfManufacturers = vaccineSelection.getManufacturersList().toTypedArray()
                    }
                else
                    serviceErrorLiveData.postValue(it)
                // Progress is hidden after each emission, whether it succeeded or not. A success
                // with no vaccine selection leaves the list unchanged.
                toggleProgress.postValue(false)
            }

        }
    }

    class Factory(
        var context: Context,
        private val banner: Banners?,
        private val experienceFragmentRepository: ExperienceFragmentRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a Covid19InfoViewModel and casts it to the requested type, whatever
         * modelClass is.
         */
        override fun <VM : ViewModel> create(modelClass: Class<VM>) =
            Covid19InfoViewModel(context, banner, experienceFragmentRepository) as VM
    }
}
