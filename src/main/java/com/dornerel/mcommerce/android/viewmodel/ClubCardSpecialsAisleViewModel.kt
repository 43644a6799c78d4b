/*
 * Supplies the club-card specials aisle list to the UI as LiveData, backed by a flow that runs on
 * the IO dispatcher. getData wraps that flow in a liveData builder, and the nested Factory injects
 * the AisleRepository.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.AisleRepositoryFetchClubCardAisleListClosure2
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ClubCardSpecialsAisleViewModel(private val aisleRepository: AisleRepository) :
    BaseAisleViewModel<Any>() {

    override fun getData(): LiveData<DataWrapper<ArrayList<Any>>> {
        return liveData {
            // The flow's own collector is cast to FlowCollector<Any> and handed to
            // AisleRepositoryFetchClubCardAisleListClosure2, which emits into it; the emitted
            // values are not checked against DataWrapper<ArrayList<Any>> here.
            @Suppress("UNCHECKED_CAST")
            val data = flow<DataWrapper<ArrayList<Any>>> { AisleRepositoryFetchClubCardAisleListClosure2(aisleRepository)(this as FlowCollector<Any>) }.asLiveData(context = Dispatchers.IO)
            // emitSource makes the returned LiveData mirror the flow-backed source for as long as
            // it is observed.
            emitSource(data)
        }
    }

    class Factory(private val aisleRepository: AisleRepository) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns a ClubCardSpecialsAisleViewModel whatever modelClass is requested, built with
         * the repository given to the factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ClubCardSpecialsAisleViewModel(aisleRepository) as T
    }
}
