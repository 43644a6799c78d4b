/*
 * Base view model that holds fetched products in productListLiveData and derives the list the
 * screen binds to. Subclasses supply fetchData and refreshData, and override paginationAvailable
 * to choose between two modes. With pagination on, getProductListLiveData appends each fetched
 * page to an accumulated list, and no filtering or sorting is done locally. With it off, the
 * productList getter filters and sorts the current data on every read, using the selected filter
 * names, dealsChecked and selectedSortOption. handleParsing copies that derived list into
 * newProductList, whose setter raises the binding notifications; filter options are built once
 * from the fetched items and cached in filterList.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isProduct
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseProductListViewModel : BaseObservableViewModel() {

    /**
     * Raw fetch results. The filter options, isListEmpty and the productList getter all read its
     * current value.
     */
    val productListLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()

    private val dealsRepository: DealsRepository by lazy { DealsRepository() }

    var headerModel: ProductModel? = null
    var treatDepartmentAsAisle: Boolean = false
    var productCount: Int = 0
    var selectedSortOption: String = ""
    var productListCount: Int = 0
    var departmentName: String = ""
    @get:Bindable
    var dealsChecked: Boolean = false
    /**
     * Pages gathered so far in pagination mode. It is null until the first page arrives, and
     * resetPaginationValuesForDealsAndSorting sets it back to an empty list.
     */
    private var paginatedList: ArrayList<ProductModel>? = null
    @get:Bindable
    var newProductList: ArrayList<ProductModel> = ArrayList()
        set(value) {
            field = value
            notifyNewList()
        }

    open val showSortFilterHeader: Boolean
        get() = true

    open val isSortAvailable: Boolean
        get() = true

    var filterList: ArrayList<FilterObject>? = null

    @get:Bindable
    var showQualifyingItemsTitle: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showQualifyingItemsTitle)
        }


    var hasHeader: Boolean = true

    //Sorting Options
    companion object Options {
        /**
         * Returned by setFilterType to choose whether filter options come from department names or
         * aisle names.
         */
        const val FILTER_DEPT = 1
        const val FILTER_AISLE = 2
        const val SORT_BY_PRICE_LOW_TO_HIGH = "Price: Low to High"
        const val SORT_BY_PRICE_HIGH_TO_LOW = "Price - High to Low"
        const val SORT_BY_BEST_MATCH = "Best Match"
        const val SORT_BY_A_Z_NEW = "Alphabetical"
        const val SORT_BY_A_Z = "Alphabetical - A to Z"
        const val SORT_BY_SEARCH_RANK = "Search Ranking"
        const val SORT_BY_A_Z1 = "A to Z"
        const val SORT_BY_Z_A = "Alphabetical - Z to A"
        const val SORT_BY_SALES_RANK = "Most Popular"
        /**
         * SORT_BY_SALES_RANK and SORT_BY_MOST_POPULAR hold the same text, as do the two
         * buy-one-get-one constants, so a string comparison cannot tell them apart.
         */
        const val SORT_BY_MOST_POPULAR = "Most Popular"
        const val SORT_BY_BUY_ONE_GET_ONE = "Buy One, Get One Free"
        const val SORT_BY_AISLE = "Aisles"
        const val SPECIALS_CLUB_CARD = "Club Card Specials"
        const val SORT_BY_BUY_ONE_GET_ONE_FREE = "Buy One, Get One Free"
        const val SORT_BY_CLUB_CARD_SPECIALS = "Reward Card Specials"
    }

    fun getProductListLiveData(): LiveData<DataWrapper<List<ProductModel>>> {
        return when {
            // Flow for Pagination.
            paginationAvailable() -> {
                productListLiveData.map {
                    it.apply {
                        data?.let { fetched ->
                            paginatedList?.addAll(fetched) ?: run {
                                // The first page's list instance becomes the accumulator, and
                                // later pages are appended to it; three pages of 20 leave 60
                                // items.
                                paginatedList = fetched as ArrayList<ProductModel>
                            }
                        }
                        // Sets data on the same wrapper object, so once this mapping runs,
                        // productListLiveData.value.data also holds the accumulated list.
                        data = paginatedList
                    }
                }
            }
            // Which branch applies is decided once, when getProductListLiveData is called. The
            // callback may change each wrapper in place before observers receive it.
            getTransformationCallback() != null -> {
                productListLiveData.map {
                    getTransformationCallback()?.invoke(it)
                    it
                }
            }
            else -> {
                productListLiveData
            }
        }
    }


    // Show only visible products
    @get:Bindable
    var productList: ArrayList<ProductModel> = ArrayList()
        get() {
            // Default products list
            var data: List<ProductModel> = productListLiveData.value?.data ?: ArrayList()

            // If fetched data has pagination, filtering & sorting are not done here.
            if (!paginationAvailable()) {
                // Names of the selected filter entries; the set is empty when filterList is null
                // or nothing is selected.
                val filterName: HashSet<String> = (filterList?.filter { it.isSelected }?.map { it.name }?.toHashSet()) ?: HashSet()
                // Filtering runs before sorting, so only the items that pass the filter are
                // ordered.
                data = (data.filterProductItems(filterName, dealsChecked, setFilterType()).sortProducts(selectedSortOption, treatDepartmentAsAisle))
            }

            val list = data.toMutableList()
            // Reading productList refreshes productListCount as a side effect. For example, 12
            // fetched items of which none pass the deals filter give 0, and isNoDealsAvailable
            // then turns true.
            productListCount = list.size
            return list as ArrayList<ProductModel>
        }
        set(value) {
            // Reads always recompute the list from the live data, so assigning only triggers the
            // productList and newProductList notifications.
            field = value
            notifyPropertyChanged(BR.productList)
            notifyPropertyChanged(BR.newProductList)
        }

    private suspend fun doParsingInBackground(): ArrayList<ProductModel> {
        return withContext(Dispatchers.Default) {
            // First item with a layout gets the header's layout and binder
            val pos = productList.indexOfFirst { (it.productModelForView.layoutRes ?: it.itemType) != 0 }
            val list = productList
            showQualifyingItemsTitle = list.count { it.isProduct } > 0
            // That item takes the header's layout and binder. Nothing changes when there is no
            // header or no such item.
            if (headerModel != null && pos != -1) {
                val model = list[pos]
                model.productModelForView.layoutRes = headerModel?.productModelForView?.layoutRes
                model.productModelForView.binder = headerModel?.productModelForView?.binder
            }
            list
        }
    }

    override fun notifyVariables() {
        super.notifyVariables()
        if (!paginationAvailable()) {
            // Resetting productCount makes itemCountText recount from newProductList the next time
            // it is read.
            productCount = 0
        }
        notifyPropertyChanged(BR.productList)
        notifyPropertyChanged(BR.itemCountText)
        notifyPropertyChanged(BR.showQualifyingItemsTitle)
        notifyPropertyChanged(BR.noDealsAvailable)
        notifyPropertyChanged(BR.filterList)
    }

    /**
     * Called by the newProductList setter, so every new list refreshes the count text and the
     * empty or deals state.
     */
    open fun notifyNewList() {
        if (!paginationAvailable()) {
            productCount = 0
        }
        notifyPropertyChanged(BR.newProductList)
        notifyPropertyChanged(BR.itemCountText)
        notifyPropertyChanged(BR.showQualifyingItemsTitle)
        notifyPropertyChanged(BR.noDealsAvailable)
        notifyPropertyChanged(BR.filterList)
    }

    fun handleParsing(onFinish: () -> Unit) {
        doInUI {
            // The derivation runs on Dispatchers.Default inside doParsingInBackground. The
            // assignment and onFinish come after it in the doInUI block.
            newProductList = doParsingInBackground()
            onFinish()
        }
    }

    /**
     * True while more than one page remains beyond the fetched count. For example, with 100 total
     * and startIndex 40, it is true only if the page size is below 60.
     */
    @get:Bindable
    val isProgressView: Boolean
        get() = totalItemsPagination - getProductsAlreadyFetched() > BaseProductListFragment.PRODUCT_COUNT_PER_PAGE

    // For Pagination:
    @get:Bindable
    var totalItemsPagination: Int = 0
        set(value) {
            // Notifies only on a real change, so repeated page data with the same total does not
            // rebind.
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.totalItemsPaginationAvailable)
            }

        }

    @get:Bindable
    var startIndex: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.startIndexInc)
            }
        }

    /**
     * By default the start offset counts as the number of products already fetched; subclasses may
     * count differently.
     */
    open fun getProductsAlreadyFetched(): Int {
        return startIndex
    }

    // Whether pagination is available.
    open fun paginationAvailable(): Boolean = false

    /**
     *function to update pagination related properties in view model
     */
    fun updatePaginationData(customObject: Any?) {
        // Ignored when pagination is off or the object is not PaginationData.
        if (paginationAvailable()) {
            (customObject as? PaginationData)?.let {
                totalItemsPagination = it.totalCount
                startIndex = it.startIndex
            }
        }
    }

    fun fetchNextPageForPagination() {
        // The offset moves before fetchData is called, so the fetch sees the new value; from 0 it
        // becomes one page size.
        startIndex += getIncrementValueForPagination()
        fetchData()
    }

    open fun getIncrementValueForPagination(): Int {
        return BaseProductListFragment.PRODUCT_COUNT_PER_PAGE
    }

    abstract fun fetchData()

    abstract fun refreshData()

    open fun setFilterType() = FILTER_DEPT

    open fun onlySortOptionEnabled(): Boolean = false

    open fun getSortOption(sortBy: String) = ""

    open fun resetPaginationValuesForDealsAndSorting() {
        startIndex = 0
        totalItemsPagination = 0
        // A fresh accumulator keeps the next result from being appended to the pages of the
        // previous sort or deals setting.
        paginatedList = ArrayList()
        productList = ArrayList()
        productListCount = 0
        notifyVariables()
    }
    open fun isDealsEnabled(): Boolean = false

    open fun getTransformationCallback(): ((DataWrapper<List<ProductModel>>) -> Unit)? {
        return null
    }

    // Filter department List
    fun getFilterAisleList(): ArrayList<FilterObject> {
        // Return filter list if already created
        filterList?.let {
            // The list is built only once. To rebuild it from new data, filterList has to be set
            // back to null.
            return it
        }

        filterList = ArrayList()
        // When only sorting is enabled, filterList stays an empty list.
        if (!onlySortOptionEnabled()) {
            val list = productListLiveData.value?.data ?: ArrayList()
            // Nulls are dropped, then names are deduplicated and sorted alphabetically. For
            // example, Dairy, null, Bakery, Dairy become Bakery, Dairy, each with a null count.
            val departmentList = list.map {
                if (setFilterType() == FILTER_DEPT) {
                    it.departmentName
                } else {
                    it.aisleName
                }
            }.filterNotNull().distinct().sorted().map {
                    DepartmentName().apply {
                        name = it
                        count = null
                    }
                }

            for (dMap in departmentList) {
                val filterObject = FilterObject.FilterObjectBuilder(dMap.name, FilterType.FILTER_AISLE_NAME, false).count(dMap.count).build()
                filterObject.setVisible(true)
                filterList?.add(filterObject)
            }

            // Add header if aisle list available
            if (filterList?.isNotEmpty() == true) {
                // A title entry is put at index 0 only when options exist. It reads Aisles for
                // aisle filtering or when departments are treated as aisles.
                val titleFilter = FilterObject
                    .FilterObjectBuilder(if (setFilterType() == FILTER_DEPT && !treatDepartmentAsAisle) "Departments" else "Aisles", FilterType.FILTER_TITLE_AISLE, false)
                    .build()
                titleFilter.setVisible(true)
                titleFilter.setExpanded(true)
                filterList?.add(0, titleFilter)
            }
        }

        return filterList ?: ArrayList()
    }

    @get:Bindable
    val itemCountText: String
        get() {
            var itemCounter = productCount
            // Without pagination, a non-positive productCount triggers a count of newProductList
            // items with itemType 0, which is cached in productCount. With pagination, the server
            // total is shown.
            if (itemCounter <= 0 && !paginationAvailable()) {
                itemCounter = newProductList.filter { arrayOf(0, 0).contains(it.itemType) }.size
                productCount = itemCounter
            } else if (paginationAvailable()) {
                itemCounter = totalItemsPagination
            }
            // Picks the plural form of numberOfItems for the count and formats the count into it.
            return Settings.GetSingltone().appContext.resources.getQuantityString(R.plurals.numberOfItems, itemCounter, itemCounter)
        }

    //Deals Switch visibility
    @get:Bindable
    val isDealsVisible: Boolean
        get() = isDealsEnabled()

    //Search Empty View Check
    @get:Bindable
    val isListEmpty: Boolean
        get() = when {
            // API call error
            productListLiveData.value?.status?.let { it != DataWrapper.STATUS.SUCCESS } == true -> true
            // With pagination, missing data counts as empty, and so does data holding only items
            // of type 9.
            paginationAvailable() -> {
                productListLiveData.value?.data?.run {
                    filter { it.itemType != 9 }
                }?.isEmpty() ?: true
            }
            else -> {
                // Checks the raw data rather than the filtered productList, so a deals filter that
                // leaves nothing does not make this true; isNoDealsAvailable covers that case.
                productListLiveData.value?.data?.run {
                    filter { it.itemType != 9 }
                }?.isEmpty() ?: true
            }
        }

    /**
     * Defaults to a single space; subclasses override it with real text.
     */
    @get:Bindable
    open val noDealsTitle: String
        get() = " "

    @get:Bindable
    open  val noDealsBody: String
        get() = " "

    /**
     * True only when data exists, the deals filter is on and nothing survived filtering on the
     * last read of productList.
     */
    @get:Bindable
    val isNoDealsAvailable: Boolean
        get() = !isListEmpty && (productListCount == 0) && dealsChecked

    fun getFilterTypeValue(dealsChecked: Boolean): String {
        // A HashSet keeps each tag once but gives no fixed order. Selected aisles plus deals give
        // "aisles" and "deals" joined by a comma; the result is an empty string when neither
        // applies.
        val filterTypeSet = HashSet<String>()
        val aisleCount: Int = filterList?.count {
            it.isSelected
        } ?: 0

        if (aisleCount > 0) {
            filterTypeSet.add("aisles")
        }
        if (dealsChecked) {
            filterTypeSet.add("deals")
        }
        return TextUtils.join(",", filterTypeSet)
    }

}
