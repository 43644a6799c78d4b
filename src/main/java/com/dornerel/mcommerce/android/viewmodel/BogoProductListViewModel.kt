/*
 * Loads the Bogo catalog product list one page at a time. It passes the inherited
 * productListLiveData, start index, page size and department id to the repository.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment

class BogoProductListViewModel(private val productListRepository: ProductListRepository): BaseCatalogProductListViewModel() {
class Factory(private val productListRepository: ProductListRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BogoProductListViewModel(productListRepository) as T
    }
}

    /**
     * This id is sent with every fetch, so it must be set before fetchData or refreshData runs.
     */
    var bogoDepartmentId: String = ""

    var deptName: String = ""

    override fun fetchData() {
        productListRepository.fetchCatalogProductList(productListLiveData, startIndex, BaseProductListFragment.PRODUCT_COUNT_PER_PAGE, bogoDepartmentId, "bogo")
    }

    override fun setFilterType() = 2

    override fun paginationAvailable() = true

    /**
     * Sends the same request as fetchData, so a refresh reloads from the current startIndex.
     */
    override fun refreshData() {
        productListRepository.fetchCatalogProductList(productListLiveData, startIndex, BaseProductListFragment.PRODUCT_COUNT_PER_PAGE, bogoDepartmentId, "bogo")
    }
}
