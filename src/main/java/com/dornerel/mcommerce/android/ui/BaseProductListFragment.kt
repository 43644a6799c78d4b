package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentProductListBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.util.ProductSwipeHelper
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel

/**
 *
 * Base List Fragment where we can add functional features like Pagination, Filter, Sort
 * and can be used by any screen showing List of Products.
 * This class implements the basic functions for binding
 *
 **/
abstract class BaseProductListFragment<V: BaseProductListViewModel> : BaseFragment(), FilterSortListener {

    internal lateinit var mTitle: String
    private val dealsRepository = DealsRepository()
    internal lateinit var mViewModel: V
    private val mObserver: Observer<DataWrapper<List<ProductModel>>> = BaseProductListFragmentMObserverClosure(this)
    var isLoading = false
    var recyclerView: RecyclerView? = null
    var mSortOptions : Array<String> = arrayOf()
    var currentSortPosition: Int = 0
    /**
     * string value of the tag current fragment is attached to
     */
    var currentFragTAG = ""
    var isSwipeHelperEnabled = false
    var swipeHelper : ProductSwipeHelper? = null

    /**
     *
     * Responsible for inflating Filter/Sort/Product List
     *
     * @param [inflater]  : inflate the XML to bind the UI of the fragment to the view
     * @param [container] : to add the inflated Layout in ur current layout structure
     * @param [savedInstanceState] : to fetch the previous State a fragment, i.e after its destroyed
     *
     **/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentProductListBinding>(inflater, R.layout.fragment_product_list, container, false)
        // The per-page count lives in the companion object, so it is shared by every instance;
        // each new view recomputes it, passing false for BloomReach and similar-products screens.
        PRODUCT_COUNT_PER_PAGE = getMaxCountLimit(PRODUCT_COUNT_PER_PAGE, (this !is ProductListByBloomReachFragment && this !is SimilarProductsFragment))
        if (!isHidden)
            startRecording()

        //SETTING COMMON OBJECTS
        mTitle = setTitle()
        // The view model must be set before anything below it, because the sort option, department
        // name and binding all dereference mViewModel.
        mViewModel = setViewModel()
        mSortOptions = context?.resources?.getStringArray(setSortOptions()) ?: arrayOf()
        currentSortPosition = setInitSortOptionPosition()
        // -1 means no initial sort option is selected
        if (currentSortPosition != -1)
            mViewModel.selectedSortOption = mSortOptions[currentSortPosition]
        mViewModel.departmentName = mTitle

        binding.viewModel = mViewModel
        binding.fragment = this
        initViews(binding)
        trackState()
        return binding.root
    }

    /**
     *
     * Initialize Views
     *
     * @param [binding] : the inflated fragment binding
     *
     **/
    private fun initViews(binding: FragmentProductListBinding) {
        super.initViews(binding.root)
        preInit()

        mViewModel.headerModel = getHeaderModel()
        binding.recyclerView.setupFlexibleList(false, false, getWidth())
        binding.recyclerView.adapter = getProductAdapter()

        // Observing with viewLifecycleOwner rather than the fragment stops a recreated view from
        // stacking duplicate observers on the same LiveData.
        mViewModel.getProductListLiveData().observe(viewLifecycleOwner, mObserver)

        if (isSwipeHelperEnabled) {
            swipeHelper = setSwipeHelper()
            swipeHelper?.setmSwappable(false)
        }

        // The scroll listener is only attached when the view model supports pagination, and
        // recyclerView stays null otherwise, so getRecyclerViewReference falls back to a view
        // lookup.
        if(mViewModel.paginationAvailable()){
            recyclerView = binding.recyclerView
            setRecyclerViewScrollListener(recyclerView)
        }
        postInit()
    }

    /**
     *
     * Sets ScrollListener to fetch next page [Pagination]
     *
     * @param [recyclerView] : To add scroll listener for inserting Loader
     *
     **/
    private fun setRecyclerViewScrollListener(recyclerView: RecyclerView?) {
        recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // isLoading gates repeat requests while one page is in flight; nothing in this
                // class sets it back to false, so the observer or a subclass has to clear it.
                if (isLast(recyclerView) && !isLoading && mViewModel.isProgressView){
                    isLoading = true
                    view!!.findViewById<ProgressBar>(R.id.progress_bar_loading).visibility = View.VISIBLE
                    mViewModel.fetchNextPageForPagination()
                }
            }
        })
    }

    /**
     *
     * INTERNAL UTILITY METHODS
     *
     * @param [recyclerView] : To check if the user has scrolled down
     *
     * @return [Boolean]  : if the recyclerview has been scrolled down or not
     *
     **/
    private fun isLast(recyclerView: RecyclerView): Boolean {
        val totalChildAttachedToWindow = recyclerView.layoutManager?.childCount ?: 0
        val totalItemCount: Int = recyclerView.layoutManager?.itemCount ?: 0
        val firstVisibleItem: Int = recyclerView.findFirstVisibleItemPosition()
        // For example, with 5 attached children, first visible 16 and 20 items, 5 + 16 = 21 >= 20,
        // so the end has been reached; firstVisibleItem >= 0 rules out the -1 returned for an
        // empty or unlaid-out list.
        return (totalChildAttachedToWindow + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0
    }

    /**
     *
     * Calls whenever the activity is created
     *
     * @param [savedInstanceState] : To fetch the previous State a fragment, i.e after its destroyed
     *
     **/
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // fetch() scrolls the list and so needs the view; onActivityCreated runs after
        // onCreateView, when the view exists.
        fetch()
    }

    /**
     *
     * Calls whenever we need to fetch/refresh List Data
     *
     **/
    private fun fetch() {
        startProgressDialog("Please wait...", context)
        // Scrolling to the top before new data arrives keeps a refreshed list from opening at a
        // stale offset.
        getRecyclerViewReference().scrollToPosition(0)
        mViewModel.fetchData()
    }

    /**
     *
     * Calls when there are multiple options to sort on List
     *
     * @param [view] : To set focus on adjust view on the List
     *
     **/
    open fun showAlertWithOptions(view: View?) {

        view?.clearFocus()
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        builder.setTitle("Sort By")
        // currentSortPosition is preselected; -1 shows the list with no item checked.
        builder.setSingleChoiceItems(mSortOptions, currentSortPosition, actionListener)
        builder.setNegativeButton("Cancel", null)
        if(view != null && isAccessibilityEnabled()) {
            builder.setOnDismissListener {
                // After dismissal, the delay gives accessibility services time to settle before
                // focus moves back to the triggering view.
                view.postDelayed(BaseProductListFragmentShowAlertWithOptionsInlinedWithLambda1x1(view), 500)
            }
        }
        val dialog = builder.create()
        dialog.show()

        if (isAccessibilityEnabled()) {
            // The list view only has its items after show(), so the accessibility action is posted
            // with a delay rather than run at once.
            dialog.listView.postDelayed(BaseProductListFragmentShowAlertWithOptionsInlinedWithLambda2(dialog, this@BaseProductListFragment), 300)
        }
    }

    /**
     *
     * Calls when there are user hits by Sort and Filter Button
     *
     * @param [view] : To set focus on adjust view on the List
     *
     **/
    fun showSortFilterFragment(view: View) {
        // BloomReach and similar-products screens get only the plain sort dialog; the others get
        // the combined filter and sort dialog.
        if (this !is ProductListByBloomReachFragment && this !is SimilarProductsFragment) {
            val bundle = Bundle()
            val filterObjectArrayList = ArrayList<FilterObject>()
            // Each filter is copied, so edits made in the dialog do not change the view model's
            // list until they are saved.
            filterObjectArrayList.addAll(mViewModel.getFilterAisleList().map { it.copy() })
            bundle.putSerializable("ARG_FILTER", filterObjectArrayList)
            bundle.putSerializable("ARG_SELECTED_FILTER", null)
            bundle.putSerializable("ARG_SORT", mSortOptions)
            bundle.putSerializable("ARG_SELECTED_SORT", currentSortPosition)

            val fragment = FilterSortDialogFragment()
            fragment.setFilterSortListener(this)
            fragment.arguments = bundle
            activity.supportFragmentManager.beginTransaction().let {
                it.addToBackStack(null)
                fragment.show(it, "searchflownarrow")
            }
        }
        else{
            showAlertWithOptions(view)
        }
    }

    /**
     *
     * Callback when the Filter and Sort is completed by the User
     *
     * @param [filterObjectArrayList]: List of the Filtered Aisle Category
     * @param [selectedSort] : To identify which sort the user has selected
     * @param [changedMethod] : Which of filter or sort was changed (not used here)
     *
     **/
    override fun onFilterSortSaved(filterObjectArrayList: ArrayList<FilterObject>?, selectedSort: Int, changedMethod: FilterSortDialogFragment.CHANGED_METHOD?) {

        currentSortPosition = selectedSort
        mViewModel.filterList = filterObjectArrayList
        // selectedSort indexes mSortOptions directly, so the dialog must return a position inside
        // the array it was given.
        mViewModel.selectedSortOption = mSortOptions[selectedSort]
        mViewModel.refreshData()
        onFilterChanged(mViewModel.getFilterTypeValue(mViewModel.dealsChecked))
    }

    /**
     *
     * FILTER STATE CHANNEL METHODS
     *
     **/
    open fun onFilterChanged(filterSelection: String) {}

    /**
     *
     * DEALS STATE CHANNEL METHODS
     *
     **/
    open fun trackDealsState(isChecked: Boolean) {}

    /**
     *
     * Callback when the Deals is checked by the User
     *
     * @param [isChecked] : To get the state of the Deal CheckBox
     *
     **/
    fun onDealsChecked(isChecked: Boolean) {
        // The early check skips tracking and a refetch when the deals state has not actually
        // changed.
        if(mViewModel.dealsChecked != isChecked) {
            trackDealsState(isChecked)
            mViewModel.dealsChecked = isChecked
            mViewModel.notifyVariables()
            mViewModel.handleParsing {
                onFilterChanged(mViewModel.getFilterTypeValue(isChecked))
                if(mViewModel.paginationAvailable()){
                    // Pagination counters are reset before fetch() so the deals-filtered list
                    // starts again from the first page.
                    mViewModel.resetPaginationValuesForDealsAndSorting()
                    fetch()
                }
            }

        }
    }

    /**
     *
     * Prepares the Toolbar menu items and the custom action bar
     *
     * @param [menu] : For Manipulating menu buttons
     *
     **/
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        menu.findItem(R.id.menu_cart)?.isVisible = true
        menu.findItem(R.id.menu_search)?.isVisible = true
        menu.findItem(R.id.menu_scan)?.isVisible = false

        showOrHideBadge()
        // The menu can be prepared before onCreateView has set mTitle, and reading an
        // uninitialised lateinit would throw.
        if(!::mTitle.isInitialized) {
            mTitle = setTitle()
        }

        val properties = ActionBarProperties(View.VISIBLE, View.GONE, View.GONE,mTitle)
        showCustomActionBar(true, this, null, properties)
    }

    /**
     *
     * Calls whenever there is an Item Update in the cart [For Eg:- ADD_TO_CART]
     *
     * @param [event] : The cart update event
     *
     **/
    override fun onEvent(event: CartItemUpdateEvent) {
        // Cart events may arrive off the main thread, and the adapter must be touched only on the
        // main looper; events with a network error leave the list unchanged.
        Handler(Looper.getMainLooper()).post {
            if (event.getNetworkError() == null){
                refreshAdapter()
            }
        }
    }

    /**
     *
     * Calls whenever there is need of Refreshing/Updating the List [Invokes NotifyDataChanged
     * and updates the List
     *
     **/
    override fun refreshAdapter() {
        (getRecyclerViewReference().adapter as? ProductAdapter)?.refreshList()
    }

    /**
     *
     * Calls when a fragment is made visible [When create a new one in presence of previous]
     *
     * @param [hidden] : tells the state of the fragment if its currently visible or not visible
     *
     **/
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {

            // Failures while the screen becomes visible again are reported rather than allowed to
            // crash the fragment.
            try {
                startRecording()
                activity.showHideBottomBarWhenRequired(false)
                refreshAdapter()
            }catch (e:Exception){
                e.printStackTrace()
                reportError(e)
            }
        }
    }

    /**
     *
     * Calls on orientation change to resize the List and refresh its headers
     *
     **/
    override fun onOrientationChanged(){
        PRODUCT_COUNT_PER_PAGE = getMaxCountLimit(PRODUCT_COUNT_PER_PAGE, (this !is ProductListByBloomReachFragment && this !is SimilarProductsFragment))
        // The width is recomputed so the list fits the new orientation; the per-page count is
        // refreshed as well, because the column layout may change.
        getRecyclerViewReference().layoutParams.width = getWidth()
        (getRecyclerViewReference().adapter as? ProductAdapter)?.notifyHeaders()
    }

    /**
     * Observer of the product list data
     */
    fun getObserver(): Observer<DataWrapper<List<ProductModel>>> {
        return mObserver
    }

    open fun onTryAgainClicked(){
        fetch()
    }

    /**
     *
     * Dialog Option Selector [When clicking the RadioButton]
     *
     **/
    private val actionListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, i ->

        currentSortPosition = i

        mViewModel.selectedSortOption = mSortOptions[i]
        mViewModel.notifyVariables()

        // A new sort changes the order of every page, so pagination restarts and the list is
        // fetched again from the top.
        mViewModel.resetPaginationValuesForDealsAndSorting()
        fetch()

        // The dialog is closed after a delay instead of at once, so the chosen radio button shows
        // as checked before it disappears.
        Handler().postDelayed(DialogCancelRunnable(dialog),500)

    }

    /**
     *
     * Calls when the setSwipeHelperEnabled is set to be true
     *
     * @return [ProductSwipeHelper] : To swipe right for deleting or any other UI
     *
     **/
    open fun setSwipeHelper(): ProductSwipeHelper? {
        return null
    }

    /**
     *
     * ABSTRACT METHODS
     *
     **/
    protected abstract fun setTitle(): String
    protected abstract fun setViewModel(): V
    protected open fun preInit(){}
    protected abstract fun setInitSortOptionPosition(): Int
    protected abstract fun postInit()
    protected open fun startRecording(){}
    internal open fun stopRecording(){}
    protected abstract fun setItemLayout(): Int
    internal open fun postAPIResponse(response: DataWrapper<List<ProductModel>>) {}
    protected abstract fun setSortOptions(): Int

    open fun getProductAdapter(): ProductAdapter {
        return ProductAdapter(activity.getViewModel(), activity.getProductListener())
    }

    /**
     * this method needs to be overridden by fragments which have a header
     */
    open fun getHeaderModel(): ProductModel?{
        return null
    }

    protected abstract fun setHeaderListLayout(): Int

    internal fun getRecyclerViewReference(): RecyclerView{
        // The cached reference exists only when pagination was set up; otherwise the lookup needs
        // a created view, or view!! throws.
        if(recyclerView!=null){
            return recyclerView!!
        }
        return when(this){
            is ShopByHistoryLandingFragmentMVVM ->{ view!!.findViewById(R.id.recycler_View) }
            else -> { view!!.findViewById(R.id.recycler_view)}
        }
    }

    open fun getHeaderText(): String{
        return ""
    }

    open fun getSubHeaderLayout(): Int{
        return 0
    }

    internal open fun logForDebugging(productList: List<ProductModel>){

    }

    protected abstract fun trackState()

    internal open fun postListLoad() {}

    /**
     *
     * Shared values related to this Module
     *
     **/
    companion object {
        var PRODUCT_COUNT_PER_PAGE = 10
    }

}
