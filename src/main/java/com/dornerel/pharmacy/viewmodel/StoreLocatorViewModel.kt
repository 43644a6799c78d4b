/*
 * Drives a store-locator screen whose text field feeds zipCode, which requestStores checks and
 * forwards through single-shot events for the screen to observe. fetchLocations then runs the
 * lookup on the IO dispatcher, and its results come back into the bindable fields. Every bindable
 * setter notifies data binding by its BR id. Some values are derived rather than stored:
 * closeButtonVisibility follows zipCode, displayMapView follows retrieveStoresError, and
 * storesList rebuilds its leading items on each read. Selecting a store writes it into the
 * customer data shared through PharmacyDataHelper and posts STORE_SELECTED.
 */
package com.dornerel.pharmacy.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.TYPE_MAP_HEADER
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.repository.LocationsRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class StoreLocatorViewModel(
    val context: Context,
    val banners: Banners?,
    var noLocationsFound: Boolean = false,
    internal val repository: LocationsRepository
) : BaseObservableViewModel() {

    fun requestLocation() {
        requestLocation.call()
    }

    fun refreshStores() {
        refreshStores.call()
    }

    /**
     * An empty key flags retrieveStoresError, which empties storesList, and posts an
     * ERROR_EMPTY_ZIP_CODE error. Keys of 1 to 3 characters do nothing, so "123" is ignored. Keys
     * of 4 or more, such as "1234", clear the error and are posted to requestStores observers.
     */
    fun requestStores(key: String) {
        if (key.isEmpty()) {
            retrieveStoresError = true
            storesErrorEvent.postValue(
                ErrorModel(
                    "",
                    context.getString(R.string.error_empty_zip_code),
                    ERROR_EMPTY_ZIP_CODE
                )
            )
        } else if (key.length >= 4){
            retrieveStoresError = false
            requestStores.postValue(key)
        }
    }

    fun clearZipCode() {
        zipCode = ""
    }

    /**
     * Matches the data-binding onTextChanged signature, but only the text is used.
     */
    fun onZipCodeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        zipCode = s.toString()
    }

    /**
     * The comparison runs before the overwrite, so selectedNewStore is true when store differs
     * from the previous selection. It is also true when customerData is null, because null !=
     * store.
     */
    fun storeSelected(store: Store) {
        store.isCurrentStore = true
        selectedNewStore = PharmacyDataHelper.customerData?.selectedLocation != store
        PharmacyDataHelper.customerData?.selectedLocation = store
        PharmacyDataHelper.customerData?.inventoryAvailable = currentInventoryState
        // The same lowercased drug name with the "-store|select" suffix is passed as both the
        // action and its detail.
        PharmacyDataHelper.trackAction(
            PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.getDefault()).toString() + "-" + "store|select",
            AnalyticsScreen.VACCINE_SCHEDULER, PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.getDefault()).toString() + "-" + "store|select")
        // Uses setValue rather than postValue, so this must run on the main thread.
        updateUILiveData.value = STORE_SELECTED
    }

    fun fetchLocations(
        storeRequestType: StoresRequestType = StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS,
        latitudeVal: String? = null,
        longitudeVal: String? = null,
        zipOrAddress: String? = null
    ) {
        // Recorded before the launch, so it reflects the latest request while the lookup is still
        // running.
        storesRequestType = storeRequestType
        // Runs in viewModelScope on Dispatchers.IO, so the work is cancelled when the view model
        // is cleared.
        viewModelScope.launch(Dispatchers.IO, block = StoreLocatorViewModelFetchLocationsClosure(
            this@StoreLocatorViewModel,
            storeRequestType,
            latitudeVal, longitudeVal,
            zipOrAddress))
    }

    /**
     * Created lazily on first access, like the other event holders below.
     */
    val requestLocation by lazy {
        SingleLiveEvent<Any?>()
    }

    val refreshStores by lazy {
        SingleLiveEvent<Any?>()
    }

    val requestStores by lazy {
        SingleLiveEvent<String>()
    }

    val storesErrorEvent by lazy {
        SingleLiveEvent<ErrorModel>()
    }

    val updateUILiveData = MutableLiveData<Int>()
    /**
     * Evaluated once, at construction, from the vaccine selected at that moment.
     */
    val covidVaccineSelected = PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains("covid", ignoreCase = true) ?: false
    var currentInventoryState = false
    var selectedNewStore = true
    var storesRequestType = StoresRequestType.STORES_FETCH_LAT_LONG

    /**
     * Starts from the selected location's zip code, or "" when there is none.
     */
    @get:Bindable
    var zipCode = PharmacyDataHelper.customerData?.selectedLocation?.zipCode ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCode)
            // closeButtonVisibility is derived from zipCode, so it must be re-notified here as
            // well.
            notifyPropertyChanged(BR.closeButtonVisibility)
        }
    @get:Bindable
    var zipCodeError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
        }
    @get:Bindable
    var showZipCodeError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showZipCodeError)
        }
    @get:Bindable
    var closeButtonVisibility = false
        get() = zipCode.isNotEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.closeButtonVisibility)
        }
    @get:Bindable
    var displayMapView = View.GONE
        get() = if (retrieveStoresError) {
            View.GONE
        } else {
            View.VISIBLE
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayMapView)
        }

    @get:Bindable
    var noLocationFoundError = noLocationsFound
        set(value) {
            field = value
            notifyPropertyChanged(BR.noLocationFoundError)
        }

    // Reading the list makes sure it starts with the current store and holds one item of type 2.
    @get:Bindable
    var storesList = mutableListOf<Store>()
        get() {
            currentStore?.let { store ->
                if (field.find { it.isCurrentStore } == null) {
                    field.add(0, store)
                }
            }
            if (field.find { it.itemType == TYPE_MAP_HEADER } == null) {
                field.add(if (currentStore != null) 1 else 0, Store(itemType = TYPE_MAP_HEADER))
            }
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.storesList)
        }

    @get:Bindable
    var currentStore: Store? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentStore)
        }

    @get:Bindable
    var retrieveStoresError = false
        set(value) {
            field = value
            // clear() goes through the getter, which first inserts the current store and header
            // and then clears everything. The next read inserts them again, so after an error the
            // list reads back as [current, header] or just [header].
            if (value) storesList.clear()
            notifyPropertyChanged(BR.retrieveStoresError)
        }
    var bannerColor = PharmacyDataHelper.getPrimaryTextColor()

    /**
     * The last three constants are the values posted on updateUILiveData.
     */
    companion object {
        const val ERROR_EMPTY_ZIP_CODE = "empty_zip_code"
        const val SELECTED_NEW_STORE = "selected_new_store"
        const val SHOW_PROGRESS_SPINNER = 0
        const val HIDE_PROGRESS_SPINNER = 1
        const val STORE_SELECTED = 2
    }

    /**
     * Passes its constructor arguments straight through. create ignores modelClass and casts the
     * new StoreLocatorViewModel to T.
     */
    class Factory(
        private val context: Context,
        private val banners: Banners?,
        private val noLocationsFound:Boolean,
        private val locationRepository: LocationsRepository

    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return StoreLocatorViewModel(context, banners, noLocationsFound,locationRepository) as T
        }
    }

}
