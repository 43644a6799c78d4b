/*
 * Backs a vaccine-appointment confirmation screen by copying fields from the shared
 * PharmacyDataHelper.customerData into data-binding properties when the view model is built, and
 * re-reading them on demand through upateProfileData. Each bindable setter stores its value and
 * fires a property-change notification so bound views redraw. The signature and consent checkbox
 * decide whether Continue is enabled. The consent, confirmation and appointment requests run as
 * coroutines on the IO dispatcher inside viewModelScope. Navigation and progress are exposed as
 * one-shot SingleLiveEvent streams, so a screen change is not replayed to a re-attached observer.
 */
package com.dornerel.pharmacy.viewmodel

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.ConfirmationResponse
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData
import com.dornerel.pharmacy.model.PdxResponse
import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.repository.PdxRepository
import com.dornerel.pharmacy.repository.PharmacyAppointmentRepository
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConfirmationViewModel(
    val context: Context, val banner: Banners?,
    internal val experienceFragmentRepository: ExperienceFragmentRepository,
    internal val appointmentRepository: PharmacyAppointmentRepository,
    internal val pdxRepository: PdxRepository
) : BaseObservableViewModel() {

    /**
     * Observable holders for the wrapped results of the appointment, PDX and confirmation
     * requests; the confirmation holder accepts any ConfirmationResponse subtype through the out
     * projection.
     */
    val serviceErrorLiveData = MutableLiveData<DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>>>()
    val pdxServiceErrorLiveData = MutableLiveData<DataWrapper<PdxResponse>>()
    val confirmationServiceErrorLiveData = MutableLiveData<DataWrapper<out ConfirmationResponse>>()
    /**
     * Case-insensitive match, so a drug named "COVID-19 Vaccine" gives true; a missing customer,
     * vaccine or name gives false. It is read once at construction and upateProfileData does not
     * recompute it.
     */
    val covidVaccineSelected =
        PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains(
            "covid",
            true
        ) ?: false

    /**
     * Only validateForm writes this, so it tracks the signature and consent state.
     */
    @get:Bindable
    var enableContinueButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableContinueButton)
        }

    @get:Bindable
    var showThankYouView = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showThankYouView)
            notifyPropertyChanged(BR.showEmailConfirmation)
        }

    @get:Bindable
    var signatureConsentChecked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.signatureConsentChecked)
        }

    /**
     * The flag is captured once here, while getShowEmailConfirmation reads it again on every call.
     */
    val confirmationApiEnabled = FeaturesPharmacy.CONFIRMATION_API_IMPL.enabled

    // A COVID vaccine was picked but no dosage info is known yet
    val isCovidOneSelected = (confirmationApiEnabled
            && covidVaccineSelected &&
            PharmacyDataHelper.customerData?.dosageInfo == null)

    /**
     * Created lazily on first access; each event reaches observers once rather than on every
     * re-subscription.
     */
    val navigateToNextScreen: SingleLiveEvent<Any?> by lazy(ConfirmationViewModelNavigateToNextScreenClosure2)

    val navigateToShopperInfoScreen: SingleLiveEvent<Any?> by lazy(ConfirmationViewModelNavigateToShopperInfoScreenClosure2)

    val navigateToVaccineListScreen: SingleLiveEvent<Any?> by lazy(ConfirmationViewModelNavigateToVaccineListScreenClosure2)

    val navigateToVaccineSchedulerScreen: SingleLiveEvent<Any?> by lazy(ConfirmationViewModelNavigateToVaccineSchedulerScreenClosure2)

    val toggleProgress: SingleLiveEvent<Boolean> by lazy(ConfirmationViewModelToggleProgressClosure2)


    /**
     * Worked cases: flag on, thank-you shown and a COVID vaccine chosen gives false; the same with
     * a non-COVID vaccine gives true; flag off returns showThankYouView unchanged.
     */
    @Bindable
    fun getShowEmailConfirmation(): Boolean {
        if (FeaturesPharmacy.CONFIRMATION_API_IMPL.enabled) {
            return showThankYouView && !covidVaccineSelected
        }
        return showThankYouView

    }

    @get:Bindable
    var secondDoseMsg: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.secondDoseMsg)
        }

    @get:Bindable
    var descriptionList = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.descriptionList)
        }

    /**
     * Two lines, date above time, or empty when no date/time has been selected.
     */
    @get:Bindable
    var displayDate = PharmacyDataHelper.customerData?.selectedDateTime?.let {
        "${it.vaccineDisplayDate()}\n${it.getVaccineTime()}"
    } ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayDate)
        }

    @get:Bindable
    var smsOptIn = PharmacyDataHelper.customerData?.customerProfile?.smsOptIn ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.smsOptIn)
        }

    @get:Bindable
    var vaccinationLocation = PharmacyDataHelper.customerData?.selectedLocation?.let {
        "${it.storeName}\n${it.address}"
    } ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccinationLocation)
        }

    @get:Bindable
    var addressContentDescription = PharmacyDataHelper.customerData?.selectedLocation?.addressContentDescription ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.addressContentDescription)
        }

    /**
     * Plain LiveData rather than bindable fields, so notifyObservers does not cover them and
     * upateProfileData posts to them instead.
     */
    val firstName = MutableLiveData(PharmacyDataHelper.customerData?.customerProfile?.firstName)
    val lastName = MutableLiveData(PharmacyDataHelper.customerData?.customerProfile?.lastName)

    /**
     * Uses postValue, which may be called from any thread and delivers on the main thread, unlike
     * the call() used by the navigation methods below.
     */
    fun navigateToNextScreen() {
        navigateToNextScreen.postValue(null)
    }

    /**
     * Posted the same way, so the background blocks can also raise or drop the progress indicator.
     */
    fun toggleProgress(show:Boolean){
        toggleProgress.postValue(show)
    }

    fun navigateToVaccineSchedulerScreen() {
        navigateToVaccineSchedulerScreen.call()
    }

    fun navigateToShopperInfoScreen() {
        navigateToShopperInfoScreen.call()
    }

    fun navigateToVaccineListScreen() {
        navigateToVaccineListScreen.call()
    }


    @get:Bindable
    var insuranceCompletedStatus = PharmacyDataHelper.customerData?.insuranceInfoFilled ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.insuranceCompletedStatus)
        }


    @get:Bindable
    var medicalQuestionnaireCompletedStatus = PharmacyDataHelper.customerData?.medicalQuestionnaireFilled ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.medicalQuestionnaireCompletedStatus)
        }

    @get:Bindable
    var emailId = PharmacyDataHelper.customerData?.customerProfile?.emailAddress ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailId)
        }

    @get:Bindable
    var mobileNo = PharmacyDataHelper.customerData?.customerProfile?.phoneNumber ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileNo)
        }

    @get:Bindable
    var vaccineName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccineName)
        }

    @get:Bindable
    var signature = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.signature)
        }

    @get:Bindable
    var consentByState: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.consentByState)
        }


    /**
     * Returns null without launching anything when the customer, the selected location or its
     * state is null; otherwise returns the Job of an IO coroutine given that state value and this
     * view model, cancelled with viewModelScope.
     */
    fun fetchImmunizationConsent(): Job? = PharmacyDataHelper.customerData?.selectedLocation?.state?.let {
        val selectedStore = it
        viewModelScope.launch(
            Dispatchers.IO,
            block = ConfirmationViewModelFetchImmunizationConsentInlinedLetLambda1(selectedStore, this@ConfirmationViewModel)
        )
    }


    /**
     * Fire-and-forget: no Job is returned, so callers cannot wait on or cancel this request
     * individually.
     */
    fun fetchConfirmation() {
        viewModelScope.launch(Dispatchers.IO, block = ConfirmationViewModelFetchConfirmationClosure(this))
    }


    /**
     * Data-binding handler for the consent checkbox; the view argument is not read, only the
     * checked state matters.
     */
    fun onSignatureConsentCheckedChanged(v: View, checked: Boolean) {
        signatureConsentChecked = checked
        validateForm()
    }

    /**
     * Example: signature "J. Doe" with consent ticked enables Continue; an empty signature keeps
     * it disabled whatever the checkbox says.
     */
    fun validateForm() {
        enableContinueButton =
            signature.isNotEmpty() && signatureConsentChecked
    }

    /**
     * Progress is requested before the launch so the indicator is already up while the IO work
     * runs.
     */
    fun confirm() {
        toggleProgress(true)
        viewModelScope.launch(Dispatchers.IO, block = ConfirmationViewModelConfirmClosure(this))
    }

    /**
     * Unlike confirm, this launches without first showing progress.
     */
    fun confirmAppointment() {
        viewModelScope.launch(Dispatchers.IO, block = ConfirmationViewModelConfirmAppointmentClosure(this))
    }


    /**
     * Re-fires change events for eight profile and booking properties; signature, consent and the
     * LiveData names are not included.
     */
    fun notifyObservers() {
        notifyPropertyChanged(BR.emailId)
        notifyPropertyChanged(BR.vaccineName)
        notifyPropertyChanged(BR.mobileNo)
        notifyPropertyChanged(BR.insuranceCompletedStatus)
        notifyPropertyChanged(BR.medicalQuestionnaireCompletedStatus)
        notifyPropertyChanged(BR.vaccinationLocation)
        notifyPropertyChanged(BR.smsOptIn)
        notifyPropertyChanged(BR.displayDate)
    }

    /**
     * Call after customerData has been changed elsewhere so the screen reflects it. Each
     * assignment notifies through its setter, and notifyObservers then repeats those
     * notifications. addressContentDescription, covidVaccineSelected and isCovidOneSelected are
     * not refreshed here.
     */
    fun upateProfileData(){
        firstName.postValue(PharmacyDataHelper.customerData?.customerProfile?.firstName)
        lastName.postValue(PharmacyDataHelper.customerData?.customerProfile?.lastName)
        emailId = PharmacyDataHelper.customerData?.customerProfile?.emailAddress ?: ""
        mobileNo = PharmacyDataHelper.customerData?.customerProfile?.phoneNumber ?: ""
        vaccineName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName ?: ""
        insuranceCompletedStatus =  PharmacyDataHelper.customerData?.insuranceInfoFilled ?: false
        medicalQuestionnaireCompletedStatus =   PharmacyDataHelper.customerData?.medicalQuestionnaireFilled ?: false
        vaccinationLocation = PharmacyDataHelper.customerData?.selectedLocation?.let {
            "${it.storeName}\n${it.address}"
        } ?: ""
        smsOptIn = PharmacyDataHelper.customerData?.customerProfile?.smsOptIn ?: false
        displayDate = PharmacyDataHelper.customerData?.selectedDateTime?.let {
            "${it.vaccineDisplayDate()}\n${it.getVaccineTime()}"
        } ?: ""
        notifyObservers()
    }


    /**
     * The unchecked cast is needed because create always builds a ConfirmationViewModel from the
     * held dependencies, whatever modelClass was requested.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        var context: Context,
        private val banner: Banners?,
        private val experienceFragmentRepository: ExperienceFragmentRepository, private val appointmentRepository: PharmacyAppointmentRepository, private val pdxRepository: PdxRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ConfirmationViewModel(context, banner, experienceFragmentRepository,appointmentRepository,pdxRepository) as T
    }
}
