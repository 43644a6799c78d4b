package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.VaccineModel

import kotlinx.coroutines.Dispatchers

/**
 * Body of the vaccine list live data: the repository's flow, collected on the IO dispatcher, with
 * each answer passed through the map closure that stores a loaded list in the view model.
 */
class VaccinesListViewModelFetchVaccinesListDataClosure(
    internal val viewModel: VaccinesListViewModel
) : suspend (LiveDataScope<DataWrapper<ArrayList<VaccineModel>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<DataWrapper<ArrayList<VaccineModel>>>) {
        // Built once per run, and shared by every answer of this fetch.
        val mapClosure = VaccinesListViewModelFetchVaccinesListDataInvokeSuspendInlinedMapClosure1x1<
                DataWrapper<ArrayList<VaccineModel>>, DataWrapper<ArrayList<VaccineModel>>>(this)
        // emitSource replaces any earlier source, so only the latest fetch feeds the live data.
        // The map closure must not return null, or !! throws.
        scope.emitSource(
            viewModel.vaccinesRepository.fetchVaccinesList().asLiveData(Dispatchers.IO).map { mapClosure.apply(it)!! }
        )
    }
}
