/*
 * Serves as the map step applied to the vaccine list response. On success it copies the list into
 * the owning view model, picks the first entry already flagged selected and enables Continue to
 * match. Any other status leaves the view model untouched.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.arch.core.util.Function

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.VaccineModel

/**
 * Stores a successfully loaded vaccine list in the view model and passes the response on unchanged.
 */
class VaccinesListViewModelFetchVaccinesListDataInvokeSuspendInlinedMapClosure1x1<I, O>(
    private val fetchClosure: VaccinesListViewModelFetchVaccinesListDataClosure
) : Function<I, O?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O? {
        val response = input as DataWrapper<ArrayList<VaccineModel>>

        if (response.status == DataWrapper.STATUS.SUCCESS) {
            fetchClosure.viewModel.vaccineList = response.data ?: ArrayList()
            fetchClosure.viewModel.selectedVaccine = response.data?.firstOrNull { vaccine ->
                vaccine?.selected == true
            }
            fetchClosure.viewModel.enableContinueButton = (
                fetchClosure.viewModel.selectedVaccine != null
                )
        }
        // The same object is returned unchanged, so observers still receive failures as well as
        // successes.
        return input as O
    }
}
