/*
 * Supplies the Bogo aisle list as LiveData by running a repository fetch inside a flow. The
 * Factory injects the repository, since ViewModelProvider cannot pass constructor arguments
 * itself.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.dornerel.mcommerce.android.repository.AisleArrayListWrapper
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.AisleRepositoryFetchBogoAisleListClosure2
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class BogoAisleViewModel(private val aisleRepository: AisleRepository): BaseAisleViewModel<Any>() {
    class Factory(private val aisleRepository: AisleRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a BogoAisleViewModel whatever modelClass is asked for, with an unchecked cast to
         * T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BogoAisleViewModel(aisleRepository) as T
    }

    override fun getData(): LiveData<DataWrapper<ArrayList<Any>>> = liveData<DataWrapper<ArrayList<Any>>> {
        @Suppress("UNCHECKED_CAST")
        val data = flow<DataWrapper<ArrayList<Any>>> { AisleRepositoryFetchBogoAisleListClosure2(aisleRepository)(this as FlowCollector<AisleArrayListWrapper>) }.asLiveData(Dispatchers.IO)
        emitSource(data)
    }
}
