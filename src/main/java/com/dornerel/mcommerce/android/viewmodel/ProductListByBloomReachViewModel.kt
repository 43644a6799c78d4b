/*
 * Loads the products of one category, one page at a time, from the repository into the shared
 * productListLiveData. Before each fetch it reads categoryId, the base class's paging, deals and
 * sort state, and a sort expression mapped from the chosen label.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings

class ProductListByBloomReachViewModel(private val featuresFlagRetriever: FeaturesFlagRetriever) : BaseProductListViewModel() {
    private val repository: ProductListRepository = ProductListRepository()
    /**
     * This is passed as the category to query, so it must be set before fetchData runs, because it
     * starts empty.
     */
    var categoryId = ""

    class Factory(private val featuresFlagRetriever: FeaturesFlagRetriever) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductListByBloomReachViewModel(featuresFlagRetriever) as T
        }
    }

    override fun fetchData() {
        // Uses startIndex and the fragment's page size, so the base class's paging state picks
        // which slice is loaded.
        repository.getProductsByAisleByBloomReach(
            productListLiveData,
            categoryId,
            startIndex,
            BaseProductListFragment.PRODUCT_COUNT_PER_PAGE,
            dealsChecked,
            getSortOption(selectedSortOption)
        )
    }

    /**
     * Refreshing does nothing here. Reloading happens only through fetchData.
     */
    override fun refreshData() {

    }

    override fun setFilterType(): Int {
        return 2
    }

    /**
     * Maps a sort label to the service's sort expression. For example, "Club Card Specials" gives
     * promoted items first, then ascending price. "Best Match" and any label not listed return the
     * empty string.
     */
    override fun getSortOption(sortBy: String): String {
        var sortOption = ""
        when (sortBy) {
            "Most Popular" -> sortOption = "salesRank asc"
            "Alphabetical" -> sortOption = "name asc"
            "Club Card Specials" -> sortOption = "clubCardPromo desc,price asc"
            // Best match keeps the service's default ordering
            "Best Match" -> {}
            "Price: Low to High" -> sortOption = "price asc"
        }
        return sortOption
    }

    override fun paginationAvailable(): Boolean {
        return true
    }

    override fun isDealsEnabled(): Boolean {
        return true
    }

    /**
     * Both no-deals texts are read from the app context in the Settings singleton each time they
     * are accessed.
     */
    override val noDealsTitle: String
        get() = Settings.GetSingltone().appContext.getString(R.string.aisles_l4_no_deals_available_title)

    override val noDealsBody: String
        get() = Settings.GetSingltone().appContext.getString(R.string.aisles_l4_no_deals_available_body)
}
