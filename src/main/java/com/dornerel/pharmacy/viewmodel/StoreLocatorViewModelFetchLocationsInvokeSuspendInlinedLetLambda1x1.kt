/*
 * Collects the values produced by the location lookup that fetchLocations starts, and reaches the
 * view model and the searched zipOrAddress through the state object it is built with. A success
 * carrying stores fills storesList and currentStore and clears the error flags. A success with no
 * stores, or any other status, sets retrieveStoresError and posts an ErrorModel to
 * storesErrorEvent. Every branch ends by posting HIDE_PROGRESS_SPINNER.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.databinding.library.baseAdapters.BR
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.model.locations.LocationInventoryResponse
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.flow.FlowCollector

// Applies each location lookup result to the view model.
internal class StoreLocatorViewModelFetchLocationsInvokeSuspendInlinedLetLambda1x1 (private val state: StoreLocatorViewModelFetchLocationsClosure) : FlowCollector<Any?> {
    /**
     * The cast is unchecked, so a value that is not a DataWrapper throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val dataWrapper = value as DataWrapper<*>
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            // Null data, a null storeList and an empty storeList all take this branch.
            if ((dataWrapper.data as LocationInventoryResponse?)?.storeList.isNullOrEmpty()) {
                state.viewModel.currentInventoryState = false
                state.viewModel.retrieveStoresError = true
                // The retrieveStoresError setter notifies only its own id, so the two values
                // derived from it are notified here.
                state.viewModel.notifyPropertyChanged(BR.storesList)
                state.viewModel.notifyPropertyChanged(BR.displayMapView)
                state.viewModel.storesErrorEvent.postValue(
                    ErrorModel(
                        state.viewModel.context.getString(R.string.no_location_found_title),
                        state.viewModel.context.getString(com.dornerel.pharmacy.R.string.no_location_found),
                        searchZipOrAddress = state.zipOrAddress
                    )
                )
            } else {
                // A missing locationsWithInv counts as false. It is set before storesList because
                // the covid check reads it.
                state.viewModel.currentInventoryState =
                    (dataWrapper.data as LocationInventoryResponse?)?.locationsWithInv ?: false
                state.viewModel.storesList =
                    if ((dataWrapper.data as LocationInventoryResponse?)?.storeList != null) {

                        // Without inventory only the nearest store is offered for the covid vaccine.
                        if (state.viewModel.covidVaccineSelected
                            && !state.viewModel.currentInventoryState
                        ) {
                            // For example, with covid selected, no inventory and five stores
                            // returned, the list holds only the first store.
                            mutableListOf((dataWrapper.data as LocationInventoryResponse?)?.storeList!![0])
                        } else (dataWrapper.data as LocationInventoryResponse?)?.storeList!!.toMutableList()
                    } else
                        mutableListOf()
                // An existing selected location wins. Otherwise a new Store is built from the
                // first returned store's fields.
                state.viewModel.currentStore =
                    PharmacyDataHelper.customerData?.selectedLocation ?: (dataWrapper.data as LocationInventoryResponse?)?.storeList?.get(
                        0
                    )?.run {
                        Store(
                            locationID,
                            storeName,
                            distance,
                            latitude,
                            longitude,
                            address,
                            state,
                            zipCode,
                            isClosed,
                            domainName,
                            itemType,
                            storeIndex,
                            storeId,
                            true,
                            direction
                        )
                    }
                // Setting this flag to false keeps the freshly assigned list instead of clearing
                // it, and re-shows the map.
                state.viewModel.retrieveStoresError = false
                state.viewModel.noLocationFoundError = false

            }
        } else {

            // Reached for any status other than SUCCESS. The wrapper's errorCode is passed on in
            // the ErrorModel.
            state.viewModel.retrieveStoresError = true
            state.viewModel.notifyPropertyChanged(BR.storesList)
            state.viewModel.notifyPropertyChanged(BR.displayMapView)
            state.viewModel.storesErrorEvent.postValue(
                ErrorModel(
                    state.viewModel.context.getString(R.string.server_error),
                    state.viewModel.context.getString(com.dornerel.pharmacy.R.string.service_problem_message),
                    dataWrapper.errorCode
                )
            )

        }
        // Reached by every branch, so the spinner shown for the request is dismissed whether the
        // lookup succeeded or not.
        state.viewModel.updateUILiveData.postValue(StoreLocatorViewModel.HIDE_PROGRESS_SPINNER)
    }
}
