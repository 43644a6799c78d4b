/*
 * Loads the most-popular products into the productListLiveData inherited from
 * BaseProductListViewModel, through a repository this view model creates itself. Fetch and refresh
 * make the same request with the same limit, so the whole list arrives at once: pagination is off
 * and only sorting is offered.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.repository.ProductListRepository

class PopularItemsViewModel : BaseProductListViewModel() {
    private val productListRepository: ProductListRepository = ProductListRepository()

    /**
     * Builds a PopularItemsViewModel whatever modelClass is asked for, with an unchecked cast to
     * T.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PopularItemsViewModel() as T
        }
    }

    override fun fetchData() {
        productListRepository.fetchMostPopularProductsFromDb(productListLiveData, 100)
    }

    override fun onlySortOptionEnabled(): Boolean {
        return true
    }

    override fun paginationAvailable(): Boolean {
        return false
    }

    override fun refreshData() {
        productListRepository.fetchMostPopularProductsFromDb(productListLiveData, 100)
    }
}
