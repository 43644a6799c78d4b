/*
 * startIndex counts pages, so the products already fetched equal page size times pages. For
 * example, 20 per page at index 3 gives 60. Pagination steps by 1, and sorting is off.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.ui.BaseProductListFragment

abstract class BaseCatalogProductListViewModel : BaseProductListViewModel() {
    override var isSortAvailable = false

    override fun getProductsAlreadyFetched(): Int {
        return BaseProductListFragment.PRODUCT_COUNT_PER_PAGE * startIndex
    }

    override fun getIncrementValueForPagination(): Int {
        return 1
    }

}
