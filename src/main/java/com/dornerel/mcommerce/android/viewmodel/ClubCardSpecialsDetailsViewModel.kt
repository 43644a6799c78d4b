/*
 * Pages club-card special products into the inherited productListLiveData through
 * ProductListRepository. fetchData and refreshData send the same request: it starts at the
 * inherited startIndex, uses the shared page size and is keyed by clubCardSpecialId with the
 * "clubcard" type. Set clubCardSpecialId before either method runs.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment

class ClubCardSpecialsDetailsViewModel : BaseCatalogProductListViewModel() {

    val productListRepository: ProductListRepository = ProductListRepository()

    /**
     * Sent as the catalog key with every request, so changing it switches which special the next
     * fetch loads.
     */
    var clubCardSpecialId: String = ""

    override fun fetchData() {
        productListRepository.fetchCatalogProductList(
            productListLiveData, startIndex,
            BaseProductListFragment.PRODUCT_COUNT_PER_PAGE, clubCardSpecialId, "clubcard"
        )
    }

    /**
     * Sends exactly the same request as fetchData, so what it reloads depends on the current
     * startIndex.
     */
    override fun refreshData() {
        productListRepository.fetchCatalogProductList(
            productListLiveData, startIndex,
            BaseProductListFragment.PRODUCT_COUNT_PER_PAGE, clubCardSpecialId, "clubcard"
        )
    }

    override fun paginationAvailable(): Boolean {
        return true
    }

    override fun setFilterType(): Int {
        return 2
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {

        /**
         * Builds a ClubCardSpecialsDetailsViewModel whatever modelClass is requested; the new
         * instance creates its own ProductListRepository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ClubCardSpecialsDetailsViewModel() as T
    }
}
