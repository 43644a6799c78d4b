/*
 * Supplies aisle data for a shop-by-aisle screen. getData wraps the repository's
 * collectShopByAisle in a flow and exposes it as LiveData collected on Dispatchers.IO.
 * loadChildAisles passes a parent id to fetchAisleChildObjects, and the Factory supplies the
 * AisleRepository.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.collectShopByAisle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ShopByAisleViewModel(private val aisleRepository: AisleRepository) :
    BaseAisleViewModel<Any>() {
    override fun getData() =
        liveData{
            // The flow's own collector is cast to FlowCollector<Any?> so the repository extension
            // can emit into it; the cast is unchecked, so the DataWrapper<ArrayList<Any>> type is
            // not enforced on what is emitted.
            emitSource(flow<DataWrapper<ArrayList<Any>>> {
                @Suppress("UNCHECKED_CAST")
                aisleRepository.collectShopByAisle(this as FlowCollector<Any?>)
            }.asLiveData(Dispatchers.IO))
        }

    /**
     * Returns whatever the repository gives for that id; nothing is stored in the view model.
     */
    fun loadChildAisles(parentId: String) = aisleRepository.fetchAisleChildObjects(parentId)

    class Factory(private val aisleRepository: AisleRepository) :
        ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ShopByAisleViewModel(aisleRepository) as T
        }
    }
}
