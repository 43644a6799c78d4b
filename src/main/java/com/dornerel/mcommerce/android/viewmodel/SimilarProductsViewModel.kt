/*
 * Pages through products similar to productId using the base product-list logic, with the sort and
 * filter header hidden.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment

class SimilarProductsViewModel : BaseProductListViewModel() {
    override var showSortFilterHeader = false

    private val repository = ProductListRepository()

    /**
     * Read by fetchData, which passes it with startIndex and the fragment's page size to
     * getSimilarProducts; results go to productListLiveData.
     */
    var productId = ""

    override fun paginationAvailable(): Boolean {
        return true
    }

    override fun setFilterType(): Int {
        return 2
    }

    override fun fetchData() {
        repository.getSimilarProducts(productListLiveData, productId, startIndex, BaseProductListFragment.PRODUCT_COUNT_PER_PAGE)

    }

    override fun refreshData() {
    }
}
