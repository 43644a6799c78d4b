/*
 * Runs a vaccine appointment scheduling screen. It builds a rolling calendar of dates ten days at
 * a time, loads time slots for the date the user picks, and then either starts a reservation or
 * moves straight to the next screen. Views follow its state through Bindable properties and
 * through LiveData or SingleLiveEvent streams for navigation, progress, focus and errors. Network
 * work runs in viewModelScope on Dispatchers.IO through separate closure classes that read and
 * write this view model's fields. Customer choices live in PharmacyDataHelper.customerData, which
 * several methods read and updateSharedObject writes back.
 */
package com.dornerel.pharmacy.viewmodel

import android.content.Context

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData
import com.dornerel.pharmacy.model.CustomerData
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.model.XApiResponse
import com.dornerel.pharmacy.repository.PharmacyAppointmentRepository
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.SingleLiveEvent
import com.dornerel.pharmacy.util.getStringDate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VaccineSchedulerViewModel(
    val context: Context,
    val banner: Banners?,
    internal val appointmentRepository: PharmacyAppointmentRepository
) : BaseObservableViewModel() {

    /**
     * Each Bindable setter stores the value and then calls notifyPropertyChanged with the matching
     * BR id. Bound views therefore refresh, even when the same value is assigned again.
     */
    @get:Bindable
    var enableContinueButton: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableContinueButton)
        }

    var firstVisibleAdapterPositionDate: Date? = null
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstVisibleAdapterPositionDate)
        }

    /**
     * Carries LAUNCH_STORE_LOCATOR (0) or LAUNCH_SHOPPER_INFO (1). launchStoreLocator sets it with
     * value, while navigateToNextScreen() uses postValue.
     */
    val navigateToNextScreen = MutableLiveData<Int>()
    /**
     * Keyed by getStringDate() text. LinkedHashMap keeps dates in insertion order, and re-adding
     * an existing key replaces the model without moving it.
     */
    internal val calendarMap = LinkedHashMap<String, VaccinationDateModel>()

    /**
     * Created on first access with the initializer
     * VaccineSchedulerViewModelSelectedPositionClosure2. The function of the same name posts into
     * it.
     */
    val selectedPosition: SingleLiveEvent<Int> by lazy(VaccineSchedulerViewModelSelectedPositionClosure2)

    fun selectedPosition(position: Int) {
        selectedPosition.postValue(position)
    }

    val toggleProgress: SingleLiveEvent<Boolean> by lazy(VaccineSchedulerViewModelToggleProgressClosure2)

    fun toggleProgress(show: Boolean) {
        toggleProgress.postValue(show)
    }

    val datesServicesErrorList = MutableLiveData<DataWrapper<XApiResponse>>()

    /**
     * Receives the whole DataWrapper whenever a time-slot fetch returns a status other than
     * SUCCESS.
     */
    val timeSlotsErrorLiveData = MutableLiveData<DataWrapper<AppointmentPlusResponse<List<VaccinationTimeModel>>>>()

    val reverseAppointmentServiceErrorLiveData = MutableLiveData<DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>>>()

    val focusOnTimeList: SingleLiveEvent<Any?> by lazy(VaccineSchedulerViewModelFocusOnTimeListClosure2)

    fun focusOnTimeList() { focusOnTimeList.postValue(null) }

    @get:Bindable
    var fetchSlotUIState: FetchUIState = FetchUIState.FETCHING
        set(value) {
            field = value
            notifyPropertyChanged(BR.fetchSlotUIState)
        }

    @get:Bindable
    var vaccinationLocation: String = PharmacyDataHelper.customerData?.selectedLocation?.fullAddress?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccinationLocation)
        }
    @get:Bindable
    var vaccinationLocationId: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccinationLocationId)
        }

    @get:Bindable
    var vaccineDatesList: ArrayList<VaccinationDateModel> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccineDatesList)
        }

    val vaccineListLiveData = MutableLiveData<ArrayList<VaccinationDateModel>>()

    /**
     * Posts the current list object itself, not a copy.
     */
    fun updateDates() {
        vaccineListLiveData.postValue(vaccineDatesList)
    }

    @get:Bindable var displayMonth: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayMonth)
        }

    @get:Bindable var timeSlotsList : ArrayList<VaccinationTimeModel> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.timeSlotsList)
        }

    var selectedTimeSlot : VaccinationTimeModel? = null
    var selectedVaccinationDateModel: VaccinationDateModel? = null

    /**
     * Reset to true on page 1. While it is false, retrieveOpenDates still extends the calendar but
     * launches no request.
     */
    var hasNextOpenDates: Boolean = true

    fun launchStoreLocator(){
        navigateToNextScreen.value = LAUNCH_STORE_LOCATOR
    }

    /**
     * Adds the next page of calendar dates to vaccineDatesList and, when a location, vaccine and store
     * are selected, loads the open dates for that page.
     */
    fun retrieveOpenDates(pageNumber: Int, date: Date?) {
        // Page 1 starts from scratch: the map and list are emptied so earlier pages do not linger.
        if (pageNumber == 1) {
            hasNextOpenDates = true
            calendarMap.clear()
            vaccineDatesList.clear()
        }

        generateVaccinationDateListMap(date)
        // Assigns a fresh copy of every accumulated date so the Bindable setter fires. For
        // example, after pages 1 and 2 it holds 20 days.
        vaccineDatesList = ArrayList(calendarMap.values)
        if (hasNextOpenDates) {
            // The request goes out only when location id, requested vaccine and store id are all
            // non-null and non-empty. Otherwise only the calendar grows.
            val locationId: String? = PharmacyDataHelper.customerData?.selectedLocation?.locationID
            if(!locationId.isNullOrEmpty()){
                val vaccineRequested: String? = PharmacyDataHelper.customerData?.selectedVaccine?.vaccineRequested
                if(!vaccineRequested.isNullOrEmpty()){
                    val storeID: String? = PharmacyDataHelper.customerData?.selectedLocation?.storeId
                    if(!storeID.isNullOrEmpty()){
                        // The page number is handed to the coroutine block.
                        viewModelScope.launch(Dispatchers.IO, block = VaccineSchedulerViewModelRetrieveOpenDatesClosure(this, pageNumber))
                    }
                }
            }
        }
    }

    // Adds CALENDAR_NUMBER_OF_DAYS_INCREMENT days, starting the day after the given date or today
    private fun generateVaccinationDateListMap(date: Date?) {
        // For a given day D, the keys run from D+1 through D+10. With null, they run from today
        // through nine days later.
        val calendar = GregorianCalendar()
        if (date != null) {
            calendar.time = date
            calendar.add(Calendar.DATE, 1)
        } else {
            calendar.time = Date()
        }

        for (i in 1..CALENDAR_NUMBER_OF_DAYS_INCREMENT) {
            val key: String = calendar.time.getStringDate()
            calendarMap[key] = VaccinationDateModel(calendar.time)
            calendar.add(Calendar.DATE, 1)
        }
    }

    fun fetchVaccinationTimeSlotsData() {
        toggleProgress(true)
        fetchSlotUIState = FetchUIState.FETCHING
        // Progress is shown and the state set to FETCHING before the coroutine starts, so the UI
        // reflects loading at once.
        viewModelScope.launch(Dispatchers.IO, block = VaccineSchedulerViewModelFetchVaccinationTimeSlotsDataClosure(this))
    }

    /**
     * Returns null when no date is selected. Otherwise it returns eight digits, year then month
     * then day; Locale.US keeps the digits ASCII.
     */
    fun getFormattedDateRequest(): String? {
        return selectedVaccinationDateModel?.vaccineDate?.let { date ->
            val format = SimpleDateFormat("yyyyMMdd", Locale.US)
            format.format(date)
        }
    }

    fun updateOnDateChange(vaccinationDateModel: VaccinationDateModel) {
        selectedVaccinationDateModel = vaccinationDateModel
        // Only dates flagged isSlotAvailable trigger a slot request.
        if (vaccinationDateModel.isSlotAvailable) {
            fetchVaccinationTimeSlotsData()
        } else {
            //No Slots Available for user selected Date. Disable the Continue Button
            enableContinueButton = false
            // The state is marked FETCHED so loading ends, while timeSlotsList keeps whatever it
            // held before.
            fetchSlotUIState = FetchUIState.FETCHED
        }
    }

    fun navigateToNextScreen(){
        navigateToNextScreen.postValue(LAUNCH_SHOPPER_INFO)
    }

    fun reserveAppointmentOrContinue() {
        // If the stored selectedDateTime matches selectedTimeSlot on both startTime and date, no
        // reservation call is made and navigation proceeds. When customerData and selectedTimeSlot
        // are both null, both sides are null and compare equal, so it also navigates.
        if (!(PharmacyDataHelper.customerData?.selectedDateTime?.startTime == selectedTimeSlot?.startTime && PharmacyDataHelper.customerData?.selectedDateTime?.date == selectedTimeSlot?.date)) {
            toggleProgress(true)
            viewModelScope.launch(Dispatchers.IO, block = VaccineSchedulerViewModelReserveAppointmentOrContinueClosure(this))
        } else {
            navigateToNextScreen()
        }
    }

    fun updateSharedObject(appointmentId: String?) {
        // Falls back to a new CustomerData when none exists and then writes it back, so the
        // appointment id is stored either way.
        val customerData: CustomerData = PharmacyDataHelper.customerData ?: CustomerData()
        customerData.appointmentId = appointmentId
        PharmacyDataHelper.customerData = customerData
    }

    fun notifyObservers() {
        // Re-notifies timeSlotsList without replacing it, so in-place changes such as isSelected
        // flags reach bound views.
        notifyPropertyChanged(BR.timeSlotsList)
    }

    class Factory(context: Context, private val banner: Banners?, private val vaccinesRepository: VaccinesRepository,private val appointmentRepository: PharmacyAppointmentRepository) : ViewModelProvider.NewInstanceFactory() {
        var context: Context

        init {
            this.context = context
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The view model receives only the context, the banner and the appointment repository.
            return VaccineSchedulerViewModel(context, banner, appointmentRepository) as T
        }
    }

    companion object {
        /**
         * Number of days generateVaccinationDateListMap adds per page.
         */
        const val CALENDAR_NUMBER_OF_DAYS_INCREMENT: Int = 10
        const val LAUNCH_SHOPPER_INFO: Int = 1
        const val LAUNCH_STORE_LOCATOR: Int = 0
    }
}
