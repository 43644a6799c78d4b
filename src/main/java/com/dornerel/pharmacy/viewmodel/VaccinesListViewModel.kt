/*
 * Drives the vaccine-choice screen. fetchVaccinesListData loads the list, and its success mapping
 * stores the result in vaccineList and selectedVaccine. refreshVaccineSelection re-marks the entry
 * that matches the drug saved in PharmacyDataHelper.customerData. The data-bound
 * enableContinueButton and vaccineList notify the layout on every set. onClickContinue either
 * fires openWebSchedulerEvent, reuses the earlier choice, or resets the saved appointment and
 * calls fetchPharmacyLocation, which posts its outcome through openNextPageEvent. Writes to
 * customerData are null-safe, so they are skipped when that object is null.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.model.VaccinesListData
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.repository.LocationsRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.SingleLiveEvent
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VaccinesListViewModel(
    val banner: Banners,
    internal val vaccinesRepository: VaccinesRepository,
    private val locationsRepository: LocationsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val toggleProvider: FeatureToggleProvider
) : BaseObservableViewModel() {

    /**
     * Backs the Continue button through data binding; it is true only while selectedVaccine is
     * non-null, as set by refreshVaccineSelection and the list-load mapping.
     */
    @get:Bindable
    var enableContinueButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableContinueButton)
        }
    var selectedVaccine: VaccineModel? = null
    /**
     * One-shot navigation event whose payload carries the COVID flag plus, on failure or missing
     * inventory, an ErrorModel.
     */
    val openNextPageEvent: SingleLiveEvent<VaccinesListData> by lazy {
        SingleLiveEvent<VaccinesListData>()
    }
    val openWebSchedulerEvent = SingleLiveEvent<Unit?>()

    /**
     * Set to true when fetchPharmacyLocation starts a store lookup.
     */
    val progressDialogStatus = SingleLiveEvent<Boolean>()

    @get:Bindable
    var vaccineList = ArrayList<VaccineModel>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccineList)
        }

    /**
     * Hands the loading to VaccinesListViewModelFetchVaccinesListDataClosure, which keeps a
     * reference to this view model so a successful result can be written back into vaccineList and
     * selectedVaccine.
     */
    fun fetchVaccinesListData(): LiveData<DataWrapper<ArrayList<VaccineModel>>> =
        liveData(block = VaccinesListViewModelFetchVaccinesListDataClosure(this))

    /**
     * Marks an entry selected when its name matches the saved drug name ignoring case, so "Flu"
     * matches a saved "FLU". Entries that don't match are cleared.
     */
    fun refreshVaccineSelection() {
        vaccineList.forEach { vaccine ->
            vaccine?.run {
                selected = vaccineName.equals(
                    PharmacyDataHelper.customerData?.selectedVaccine?.drugName, true
                )
            }
            // Recomputed on each pass of the loop; after the last pass it holds the first selected
            // entry, or null.
            selectedVaccine = vaccineList.find { vaccine ->
                vaccine?.selected == true
            }
            enableContinueButton = selectedVaccine != null
            notifyObservers()
        }
    }

    /**
     * Case-insensitive substring test: "COVID-19 Booster" gives true, and no selection or no name
     * gives false.
     */
    fun isCovidVaccine(): Boolean = selectedVaccine?.vaccineName?.contains("covid", true)
        ?: false

    private fun fetchPharmacyLocation() {
        progressDialogStatus.value = true
        viewModelScope.launch(dispatcherProvider.IO) {
            // Without a service id no request is made and no event is posted.
            val serviceId = selectedVaccine?.serviceId ?: return@launch
            // Prefers the zip code of the store already chosen, then falls back to the module's
            // search text.
            val zip = PharmacyDataHelper.customerData?.selectedLocation?.zipCode
                ?: PharmacyDataHelper.moduleData?.locationSearchData
            locationsRepository.fetchXApiLocationList(
                StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS,
                serviceId,
                searchZipOrAddress = zip
            ).collect { response ->
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    // An empty or missing store list counts as a failure and passes on the
                    // response's message and error code.
                    if (response.data?.storeList.isNullOrEmpty()) {
                        PharmacyDataHelper.customerData?.inventoryAvailable = false
                        openNextPageEvent.postValue(
                            VaccinesListData(isCovidVaccine(), ErrorModel(
                                    message = response.message,
                                    errorCode = response.errorCode), DataWrapper.STATUS.FAILED))
                        return@collect
                    } else {
                        // With no store chosen yet, the first returned store becomes the current
                        // one and inventory follows locationsWithInv.
                        if (PharmacyDataHelper.customerData?.selectedLocation == null) {
                            PharmacyDataHelper.customerData?.selectedLocation = response.data?.storeList?.get(0)
                            PharmacyDataHelper.customerData?.selectedLocation?.isCurrentStore = true
                            PharmacyDataHelper.customerData?.inventoryAvailable = (
                                response.data?.locationsWithInv ?: false)
                        } else {
                            // A previously chosen store keeps inventory only if its storeId is
                            // still in the result and locationsWithInv is true. The elvis binds
                            // before &&, so a null flag reads as false.
                            val storeIDs: List<Store>? = response.data?.storeList
                            val isLocationStillAvailable = storeIDs?.any {
                                it.storeId == PharmacyDataHelper.customerData?.selectedLocation?.storeId
                            } ?: false
                            PharmacyDataHelper.customerData?.inventoryAvailable = (
                                isLocationStillAvailable && response.data?.locationsWithInv ?: false)
                        }

                        // Navigation goes ahead either way; missing inventory is reported as the
                        // "NO_INVENTORY" error message rather than as a failed status.
                        if (response.data?.locationsWithInv == true) {
                            openNextPageEvent.postValue(
                                VaccinesListData(isCovidVaccine())
                            )
                        } else {
                            openNextPageEvent.postValue(
                                VaccinesListData(isCovidVaccine(),
                                    ErrorModel(message = "NO_INVENTORY"))
                            )
                        }
                    }
                } else {
                    // Any status other than success clears inventory and forwards the message and
                    // error code.
                    PharmacyDataHelper.customerData?.inventoryAvailable = false
                    openNextPageEvent.postValue(
                        VaccinesListData(isCovidVaccine(), ErrorModel(
                                message = response.message,
                                errorCode = response.errorCode), DataWrapper.STATUS.FAILED))
                }
            }
        }
    }

    fun onClickContinue() {
        // With the native scheduler toggle off, a COVID choice goes to the web scheduler instead
        // of the store lookup.
        if (!toggleProvider.isToggleEnabled(FeaturesPharmacy.NATIVE_COVID_SCHEDULER) && isCovidVaccine()) {
            openWebSchedulerEvent.call()
        } else {
            // If the same drug was already saved, the saved appointment and location are kept and
            // the next page opens at once. This check is case-sensitive, unlike
            // refreshVaccineSelection, so "Flu" against a saved "FLU" falls through to a new
            // lookup.
            if (PharmacyDataHelper.customerData?.selectedVaccine?.drugName.isNotNullOrEmpty()
                && PharmacyDataHelper.customerData
                    ?.selectedVaccine?.drugName ==
                selectedVaccine?.vaccineName
            ) {
                this.openNextPageEvent.postValue(
                    VaccinesListData(isCovidVaccine()))
                return
            }
            // A different vaccine invalidates the earlier appointment, time slot and inventory
            // result before the new lookup starts.
            PharmacyDataHelper.customerData?.appointmentId = null
            PharmacyDataHelper.customerData?.selectedDateTime = null
            PharmacyDataHelper.customerData?.inventoryAvailable = false
            PharmacyDataHelper.customerData
                ?.selectedVaccine = Vaccine(
                drugName = selectedVaccine?.vaccineName,
                vaccineRequested = selectedVaccine?.serviceId
            )
            fetchPharmacyLocation()
        }
    }

    fun notifyObservers() {
        notifyPropertyChanged(BR.vaccineList)
    }

    /**
     * Lets ViewModelProvider build the view model with its repositories and providers. The cast
     * ignores modelClass, so the factory only fits requests for VaccinesListViewModel.
     */
    class Factory(
        val banner: Banners,
        private val vaccinesRepository: VaccinesRepository,
        private val locationsRepository: LocationsRepository,
        private val dispatcherProvider: DispatcherProvider,
        private val toggleProvider: FeatureToggleProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VaccinesListViewModel(banner, vaccinesRepository, locationsRepository,
                dispatcherProvider, toggleProvider) as T
        }
    }
}
