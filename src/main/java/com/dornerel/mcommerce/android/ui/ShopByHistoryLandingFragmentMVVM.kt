/*
 * Shows past purchases in two tabs on one RecyclerView: the complete list (viewType 0) and the
 * last order (viewType 1), each with its own ProductAdapter. onCreateView sets up the view model
 * and sort state, then initViews picks the starting tab and switchTo attaches that tab's adapter,
 * records analytics, saves the tab and reloads through refreshData. Results come back through the
 * observer from getObserver() and the postAPIResponse and postListLoad hooks. On the first load,
 * postListLoad may fetch the last order, whose observer adds a row at position 0 of the active
 * adapter. The count of last-order items not yet in the cart is recomputed on tab switch, when the
 * fragment is shown, on cart events and after the whole last order is added to the cart.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentPurchaseHistoryMvvmBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isProduct
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository
import com.dornerel.mcommerce.android.tips.QuickAction
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.ProductSwipeHelper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel

import java.util.ArrayList

class ShopByHistoryLandingFragmentMVVM : BaseProductListFragment<PurchaseHistoryViewModel>() {

    companion object {
        const val LAST_ORDER_POSITION = "LAST_ORDER_POSITION"
        const val PAST_PURCHASES_POSITION = "PAST_PURCHASES_POSITION"
    }

    /**
     * One adapter per tab. switchTo decides which one the RecyclerView shows, and refreshAdapter
     * refreshes both, so the hidden one is current when it is switched back.
     */
    private var adapter: ProductAdapter? = null
    private var adapterLastOrder: ProductAdapter? = null
    private var purchasesPreferences: MYPurchasesPreferences? = null
    private var mFilterContainer: LinearLayout? = null
    /**
     * If true when initViews runs outside modify-order mode, the fragment opens on the last-order
     * tab instead of the saved one. postAPIResponse clears it when that tab comes back empty.
     */
    var changeViewTypeToLastOrderProgrammatically = false

    private var dealsToggleSwitch: SwitchCompat? = null
    private var dealsToggleContainer: ViewGroup? = null

    override fun setViewModel(): PurchaseHistoryViewModel =
        ViewModelProviders.of(
            this, PurchaseHistoryViewModel.Factory(
                OrderRepository(),
                PurchaseHistoryRepository(), CartRepository(), MiscRepository()
            )
        ).get(PurchaseHistoryViewModel::class.java)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPurchaseHistoryMvvmBinding>(
            inflater, R.layout.fragment_purchase_history_mvvm, container, false
        )
        mTitle = setTitle()
        mViewModel = setViewModel()
        // Indexing mSortOptions at currentSortPosition (0) needs a non-empty array. When context
        // is null here the array is empty, so the next line relies on the fragment being attached.
        mSortOptions = context?.resources?.getStringArray(setSortOptions()) ?: arrayOf()
        currentSortPosition = setInitSortOptionPosition()
        mViewModel.selectedSortOption = mSortOptions[currentSortPosition]
        mViewModel.departmentName = mTitle
        mViewModel.hasHeader = false
        mViewModel.treatDepartmentAsAisle = true
        binding.viewModel = mViewModel
        initViews(binding)
        trackState()
        return binding.root
    }

    override fun logForDebugging(list: List<ProductModel>) {
        LogAdapter.verbose(
            "PurchasesDebugging",
            "Product List count: ${list?.size}, Tab: ${mViewModel.viewType}",
            true
        )
    }

    override fun postAPIResponse(it: DataWrapper<List<ProductModel>>) {
        // Fall back to the complete list when the last order came back empty
        if (mViewModel.viewType == 1 && this.changeViewTypeToLastOrderProgrammatically) {
            // Example: the flag is true, viewType is 1 and the data is null or empty, so the flag
            // drops to false and switchTo(0) loads the complete list. Clearing the flag first
            // means a later last-order tab that comes back empty stays on that tab.
            if (it?.data.isNullOrEmpty()) {
                this.changeViewTypeToLastOrderProgrammatically = false
                switchTo(0)
            }
        }
    }

    private fun initViews(binding: FragmentPurchaseHistoryMvvmBinding) {
        super.initViews(binding.root)
        binding.fragment = this
        (getActivity() as MainActivity).launchTab(BottomNavigationBar.BNB_SCAN_ITEM_POSITION)
        binding.recyclerView.setupFlexibleList(false, false, width)
        adapter = ProductAdapter(activity.viewModel, activity.productListener)
        adapterLastOrder = ProductAdapter(activity.viewModel, activity.productListener)

        mViewModel.productListLiveData.observe(viewLifecycleOwner, getObserver())


        purchasesPreferences = MYPurchasesPreferences(getActivity())
        mFilterContainer =  binding.searchLayoutHeader.filterSortLayout.filterContainer
        recyclerView = binding.recyclerView


        dealsToggleContainer = binding.root.findViewById(R.id.deals_toggle_container)
        dealsToggleSwitch = binding.root.findViewById(R.id.dealsToggle)


        // This must run after recyclerView is assigned above, because setSwipeHelper dereferences
        // it with !!.
        if (!Features.REMOVE_SWIPE_PAST_PURCHASES) {
            swipeHelper = setSwipeHelper()
        }

        // Modify-order mode always starts on tab 0. Otherwise the programmatic flag forces tab 1,
        // and failing that the tab saved in preferences is used.
        var viewType = 0
        if (!mViewModel.isInModifyOrderMode()) {
            if (changeViewTypeToLastOrderProgrammatically) {
                viewType = 1
            } else {
                purchasesPreferences?.let {
                    viewType = it.getLastSelectedTab()
                }
            }
        }

        // viewType is set before switchTo, so switchTo's "tab changed" branch is skipped on the
        // first open. Filters and the deals toggle are not reset here.
        mViewModel.viewType = viewType
        switchTo(mViewModel.viewType)

        if(isInModifyOrderMode())
            AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SHOP_PAST_PURCHASE)
    }
    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }
    override fun setHeaderListLayout(): Int {
        return 0
    }
    override fun setSortOptions(): Int {
        return R.array.sort_values_for_complete_list_shop_by_history
    }

    override fun setInitSortOptionPosition(): Int {
        return 0
    }

    override fun setTitle(): String {
        return ""
    }

    override fun trackState() {
    }

    override fun onPause() {
        super.onPause()
        // Stores the first visible row. postListLoad scrolls back to it on the next first load and
        // then resets it to 0.
        recyclerView?.let {
            val index = it.findFirstVisibleItemPosition()
            purchasesPreferences?.let { preferences -> preferences.lastItemPosition = index }
        }
    }

    /**
     * Each branch follows the same order: start the load timer, show the views, attach the tab's
     * adapter, reset filters and deals only if the tab actually changes, reload, save the tab,
     * then end the other screen's analytics state and start this one's. Choosing the current tab
     * again only reloads. Swiping is allowed only on the complete list.
     */
    private fun switchTo(viewType: Int) {
        when (viewType) {
            0 -> {
                AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST)
                showHideViewsForPH(View.VISIBLE)

                recyclerView?.adapter = adapter
                if (mViewModel.viewType != 0) {
                    mViewModel.viewType = 0
                    mViewModel.filterList = null
                    uncheckDealsToggle()
                }
                startProgressDialog("Please wait...",context)
                refreshData()
                purchasesPreferences?.setLastSelectedTab(0)
                AnalyticsReporter.trackEndState(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER)
                trackStateWithFilters(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST, "")
                swipeHelper?.setmSwappable(true)

            }
            1 -> {
                AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER)
                showHideViewsForPH(View.VISIBLE)

                recyclerView?.adapter = adapterLastOrder
                if (mViewModel.viewType != 1) {
                    mViewModel.viewType = 1
                    mViewModel.filterList = null
                    uncheckDealsToggle()
                }
                // The count is taken from the last-order list already held by the view model,
                // before the refresh below completes.
                if (AdobeTargetUtils.addLastOrderVisibility && !MainActivity.isInModifyOrderMode()) {
                    mViewModel.totalLastOrderCountNotInsideCart =
                        getTotalLastOrderCount(
                            mViewModel.getLastOrderList(),
                            false
                        )
                    mViewModel.notifyVariables()
                }
                startProgressDialog("Please wait...",context)
                refreshData()
                purchasesPreferences?.setLastSelectedTab(1)
                AnalyticsReporter.trackEndState(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST)
                trackStateWithFilters(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER, "")
                swipeHelper?.setmSwappable(false)

            }
        }
    }

    /**
     * The scroll is posted to the view's handler so it runs after pending layout work. If the view
     * is not attached the handler is null and nothing is scheduled.
     */
    private fun scrollToListPosition(position: Int) = recyclerView?.handler?.post {
        recyclerView?.scrollToPosition(position)
    }


    private fun uncheckDealsToggle() {
        // onFilterChanged skips exactly one call when the flag is set, so the flag is raised only
        // when dealsChecked really flips. Raising it without a change would swallow the user's
        // next filter change.
        if (mViewModel.dealsChecked) {
            dealsProgrammaticallyChanges = true
            mViewModel.dealsChecked = false
        }
    }

    private var dealsProgrammaticallyChanges: Boolean = false
    /**
     * A user-driven filter change scrolls to the top and reports the selection under the current
     * tab's screen. The one change caused by uncheckDealsToggle is skipped and the flag is
     * cleared.
     */
    override fun onFilterChanged(filterSelection: String) {
        if (!dealsProgrammaticallyChanges) {
            recyclerView?.smoothScrollToPosition(0)
            when (mViewModel.viewType) {
                0 -> trackStateWithFilters(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST, filterSelection)
                1 -> trackStateWithFilters(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER, filterSelection)
            }
        } else {
            dealsProgrammaticallyChanges = false
        }
    }

    override fun launchProductView(bundle: Bundle) {
        val productListByBloomReachFragment = ProductListByBloomReachFragment()
        productListByBloomReachFragment.arguments = bundle
        addFragment(
            productListByBloomReachFragment, "shopbyaislepod",
            "shopbyhistory"
        )
    }

    /**
     * The selection is sent under SRCH_FILTER_TYPE. Tab switches pass an empty string.
     */
    private fun trackStateWithFilters(screenName: AnalyticsScreen, brand_filter: String) {
        val map = AnalyticsReporter.mapWith(DataKeys.SRCH_FILTER_TYPE, brand_filter)
        AnalyticsReporter.trackState(screenName, map)
    }
    override fun postInit() {
        TODO("not implemented")
    }


    /**
     * Maps the two radio button ids to tab indices 0 and 1. Any other id is ignored.
     */
    fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        when (id) {
            R.id.button_allPastPurchases -> {
                switchTo(0)
            }
            R.id.button_myLastOrder -> {
                switchTo(1)
            }
        }
    }

    /**
     * Any value other than VISIBLE hides the filter container with GONE, but the RecyclerView gets
     * the raw value, so INVISIBLE would keep its space. Every call shown passes VISIBLE.
     */
    private fun showHideViewsForPH(viewType: Int) {
        if (viewType == View.VISIBLE) {
            mFilterContainer?.isClickable = true
            mFilterContainer?.visibility = View.VISIBLE
        } else {
            mFilterContainer?.isClickable = false
            mFilterContainer?.visibility = View.GONE
        }
        recyclerView?.let {
            it.visibility = viewType
        }
    }


    fun getViewType(): Int {
        return mViewModel.viewType
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Modify-order mode hides the cart and shows the edit-order title. Otherwise the cart is
        // shown, scan is hidden and the title is empty.
        if (MainActivity.isInModifyOrderMode())
        {
            super.onPrepareOptionsMenu(menu)
            menu.findItem(R.id.menu_cart).isVisible = false
            menu.findItem(R.id.menu_search).isVisible = true
            showOrHideBadge()
            var properties = ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, getString(R.string.edit_order_past_purchases))
            properties.isCrossButtonVisible = false
            showCustomActionBar(true, this@ShopByHistoryLandingFragmentMVVM, null, properties)

        }
        else
        {
            menu.findItem(R.id.menu_cart).isVisible = true
            menu.findItem(R.id.menu_search).isVisible = true
            menu.findItem(R.id.menu_scan).isVisible = false
            showOrHideBadge()
            var properties = ActionBarProperties(View.VISIBLE, View.GONE, View.GONE,"")
            showCustomActionBar(true, this@ShopByHistoryLandingFragmentMVVM, null, properties)

        }
    }

    override fun setSwipeHelper(): ProductSwipeHelper {
        return ShopByHistoryLandingFragmentMVVMSetSwipeHelperClosure(this, requireActivity(), recyclerView!!)
    }

    override fun onTryAgainClicked() {
        refreshData()
    }

    /**
     * Exceptions from the view model's refresh are printed and dropped, so a failed reload does
     * not end the screen.
     */
    fun refreshData() {
        try {
            mViewModel.refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshAdapter() {
        adapter?.refreshList()
        adapterLastOrder?.refreshList()
    }

    fun refreshItemCount() {
    }

    fun removeItem(pos: Int) {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again it restores the activity's banner and
        // bottom bar, recomputes the last-order count and reloads the list.
        if (!hidden) {
            try {
                activity?.let {
                    it.showHideLogoBanner(true)
                    it.showHideBottomBarWhenRequired(!(MainActivity.isInModifyOrderMode()))
                    if (!MainActivity.isInModifyOrderMode()) {
                        it.launchTab(BottomNavigationBar.BNB_SCAN_ITEM_POSITION)
                    }
                }

                if (AdobeTargetUtils.addLastOrderVisibility && !MainActivity.isInModifyOrderMode()) {
                    mViewModel.totalLastOrderCountNotInsideCart = getTotalLastOrderCount(mViewModel.getLastOrderList(), false)
                    mViewModel.notifyVariables()
                }
                refreshData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun postListLoad() {
        // First load: restore the saved scroll position, then reset it to 0 so later visits start
        // at the top. The last order is fetched only if it is not already held, and its observer
        // is registered at that point.
        if (!mViewModel.isListLoadedOnce) {
            scrollToListPosition(purchasesPreferences?.getLastItemPosition() ?: 0)
            purchasesPreferences?.setLastItemPosition(0)
            if (AdobeTargetUtils.addLastOrderVisibility && !MainActivity.isInModifyOrderMode()) {
                if (mViewModel.getLastOrderList().isEmpty()) {
                    mViewModel.lastOrderListLiveData.observe(viewLifecycleOwner, mLastOrderObserver)
                    mViewModel.fetchLastOrder()
                }
            }
        } else {
            // Later loads re-add the last-order row and notify position 0 of the current tab's
            // adapter so the row is drawn.
            if (AdobeTargetUtils.addLastOrderVisibility && !MainActivity.isInModifyOrderMode()) {
                mViewModel.addLastOrderView()
                when (mViewModel.viewType) {
                    1 -> adapterLastOrder?.notifyItemInserted(0)
                    0 -> adapter?.notifyItemInserted(0)
                }
            }
        }
        mViewModel.isListLoadedOnce = true

        // The tooltip appears only when it is enabled and the list has items. Dismissing it calls
        // setDealsToggleTooltipShown(false).
        if (mViewModel.isDealsToggleTooltipEnabled && !mViewModel.isListEmpty) {
            TooltipUtil.showDealsToggleTooltip(
                object : QuickAction.OnDismissListener {
                    override fun onDismiss() {
                        mViewModel.setDealsToggleTooltipShown(false)
                    }
                }, null, dealsToggleSwitch, dealsToggleContainer, null, TooltipUtil.FROM.PAST_PURCHASES)
        }

    }

    override fun onEvent(event: CartItemUpdateEvent) {
        // Events that arrive while the fragment is detached or hidden are ignored. Otherwise the
        // count is recomputed and the loading indicator is hidden.
        if (getActivity() != null && isAdded && isVisible) {
            if (AdobeTargetUtils.addLastOrderVisibility && !MainActivity.isInModifyOrderMode()) {
                mViewModel.totalLastOrderCountNotInsideCart = getTotalLastOrderCount(mViewModel.getLastOrderList(), false)
                mViewModel.notifyVariables()
            }
            hideLoading()
        }
    }

    fun onClickAddLastOrder() {
        showLoading()
        // Each emission of the returned LiveData recomputes the not-in-cart count, refreshes both
        // adapters and hides the loading shown above.
        mViewModel.addLastOrderItemsToCart().observe(viewLifecycleOwner, Observer {
            if (AdobeTargetUtils.addLastOrderVisibility && !MainActivity.isInModifyOrderMode()) {
                mViewModel.totalLastOrderCountNotInsideCart = getTotalLastOrderCount(mViewModel.getLastOrderList(), false)
                mViewModel.notifyVariables()
            }
            refreshAdapter()
            hideLoading()
        })
    }

    private val mLastOrderObserver = Observer<DataWrapper<List<ProductModel>>> {
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            postLastOrderListLoad()
        }
        // endProgressDialog runs for every status, so the dialog also closes when the fetch fails.
        endProgressDialog()
    }

    private fun postLastOrderListLoad() {
        // totalLastOrderCounts is the full quantity (isTotalCount true).
        // totalLastOrderCountNotInsideCart leaves out what is already in the cart. Both are set
        // before the row is added and notifyVariables publishes them.
        mViewModel.totalLastOrderCounts = getTotalLastOrderCount(mViewModel.getLastOrderList(), true)
        mViewModel.totalLastOrderCountNotInsideCart = getTotalLastOrderCount(
            mViewModel.getLastOrderList(),
            false
        )
        mViewModel.addLastOrderView()
        if (mViewModel.viewType == 1) {
            adapterLastOrder?.notifyItemInserted(0)
        } else if (mViewModel.viewType == 0) {
            adapter?.notifyItemInserted(0)
        }
        mViewModel.notifyVariables()
    }

    override fun startRecording() {
        // The load timer is chosen by the active tab. Any viewType other than 0 or 1 starts none.
        when (mViewModel.viewType) {
            0 -> AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST)
            1 -> AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER)
        }
    }

    override fun stopRecording() {
        when (mViewModel.viewType) {
            0 -> AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST)
            1 -> AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER)
        }
    }

    // Sums previously ordered quantities, leaving out what is already in the cart unless the total is asked for
    private fun getTotalLastOrderCount(lastOrderList: ArrayList<ProductModel>, isTotalCount: Boolean): Int {
        // Example: previousQty 3 and 1 in the cart gives 3 - 1 = 2. With 3 in the cart it gives 0,
        // with 5 in the cart it gives 0 (more than ordered), and with none in the cart it gives 3.
        // When isTotalCount is true the cart is not consulted and each item adds its previousQty.
        var count = 0
        for (product in lastOrderList) {
            var pSize = 0

            // The else below belongs to the inner if, so items that are not products or have a
            // price of 0.0 add nothing in either mode.
            if (product.isProduct && product.price != 0.0)
                if (Settings.isProductInCart(product.id) && !isTotalCount) {
                    pSize = if (isTotalCount || Settings.getCartQtyByProductId(product.id) > product.previousQty) {
                        0
                    } else {
                        val cartQtyByProductId = Settings.getCartQtyByProductId(product.id)

                        product.previousQty - cartQtyByProductId
                    }
                } else pSize = product.previousQty

            count += pSize
        }
        return count
    }
}
