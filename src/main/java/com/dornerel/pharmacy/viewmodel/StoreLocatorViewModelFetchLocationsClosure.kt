/*
 * Runs as a suspend block on a coroutine scope and loads store locations from the view model's
 * repository for the request type, coordinates and zip or address. It first reads the requested
 * vaccine from the shared customer data.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.CoroutineScope

internal class StoreLocatorViewModelFetchLocationsClosure(
    val viewModel: StoreLocatorViewModel,
    private val storeRequestType: StoresRequestType,
    private val latitudeVal: String?,
    private val longitudeVal: String?,
    internal val zipOrAddress: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If customer data, the selected vaccine or the requested vaccine is null, the call
        // returns quietly and makes no repository request.
        val customerData = PharmacyDataHelper.customerData ?: return
        val selectedVaccine = customerData.selectedVaccine ?: return
        val vaccineRequested = selectedVaccine.vaccineRequested ?: return
        // `collect` suspends until the repository flow completes, handing each emission to a
        // collector built around this closure.
        viewModel.repository.fetchXApiLocationList(
            storeRequestType,
            vaccineRequested,
            latitudeVal,
            longitudeVal,
            zipOrAddress
        ).collect(StoreLocatorViewModelFetchLocationsInvokeSuspendInlinedLetLambda1x1(this))
    }
}
