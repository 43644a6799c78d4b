/*
 * Loads a recommendations carousel into the inherited productListLiveData, passing mBox to the
 * repository. Fetching and refreshing make the same call, and both do nothing when the repository
 * reports no store id.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.repository.ProductListRepository

class AdobeRecsViewModel(val repository: ProductListRepository) : BaseProductListViewModel() {
    /**
     * Must be assigned before fetchData or refreshData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBox: String


    override fun fetchData() {
        if (repository.storeIdExists()) {
            repository.fetchAdobeRecsCarousel(productListLiveData, "", mBox)
        }
    }

    override fun refreshData() {
        if (repository.storeIdExists()) {
            repository.fetchAdobeRecsCarousel(productListLiveData, "", mBox)
        }
    }

    override fun setFilterType(): Int {
        return 2
    }


    class Factory(private val productListRepository: ProductListRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AdobeRecsViewModel(productListRepository) as T
        }
    }

}
