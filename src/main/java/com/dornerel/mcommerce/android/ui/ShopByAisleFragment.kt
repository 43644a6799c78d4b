/*
 * Shows aisles as a tree flattened into one RecyclerView list: an aisle with products opens a
 * product list, and any other aisle expands or collapses its child aisles in place. onCreateView
 * builds the binding and view model, and onActivityCreated attaches the adapter and makes this
 * fragment its click listener. onResume shows a progress dialog and calls fetchData, which stores
 * successful results in viewModel.dataList. Each click runs setAnalyticsState before
 * handleClickEvent, so the level-one and level-two names, the subsections breadcrumb and the
 * previously selected ids carry state from one click to the next.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.adapters.DataViewHolder
import com.dornerel.mcommerce.android.databinding.AisleListViewBinding
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.PixelData
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.ShopByAisleViewModel

private const val TAG = "ShopByAisleFragment"

/**
 * ShopByAisleFragment class is used to display the list of layers as first parent and
 * second, third levels which will be nested with parents.
 */
class ShopByAisleFragment : BaseAisleFragment(), AisleAdapter.AisleItemClickListener {

    /**
     * Set and returned by setCurrentFragmentTAG and getCurrentFragmentTAG; empty until set.
     */
    private var currentFragTAG = ""
    /**
     * Id of the last expanded non-top-level aisle; it stays uninitialized until the first such
     * expansion, so handleClickEvent checks isInitialized before reading it.
     */
    internal lateinit var prevSelectedChildId: String
    /**
     * Id of the last expanded top-level aisle; handleClickEvent checks isInitialized before
     * reading it, as with prevSelectedChildId.
     */
    internal lateinit var prevSelectedAisleId: String
    internal lateinit var viewModel: ShopByAisleViewModel
    /**
     * Breadcrumb of aisle names set by setAnalyticsState from the second level down. For example,
     * a click on "A" and then "B" gives ["A", "B"]. launchProductView passes it only once it has
     * been initialized.
     */
    internal lateinit var subsections: List<String>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogAdapter.debug(TAG, "createView")
        val binding = DataBindingUtil.inflate<AisleListViewBinding>(
            inflater,
            R.layout.aisle_list_view,
            container,
            false
        )
        // The factory hands the view model a new AisleRepository; ViewModelProviders scopes the
        // view model to this fragment.
        viewModel = ViewModelProviders.of(this, ShopByAisleViewModel.Factory(AisleRepository())).get(
            ShopByAisleViewModel::class.java)
        binding.viewModel = viewModel
        // aisleAdapter is created here but is attached to recyclerView only in onActivityCreated.
        aisleAdapter = AisleAdapter()
        val rootView = binding.root
        initViews(rootView)
        activity.launchTab(BottomNavigationBar.BNB_SAVINGS_ITEM_POSITION)
        activity = getActivity() as MainActivity
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogAdapter.debug(TAG, "Fetch data and display")
        // The safe call leaves the list without an adapter if recyclerView is null. The listener
        // is registered so that row taps reach onAisleItemClick.
        recyclerView?.adapter = aisleAdapter
        aisleAdapter.setItemClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches again; the observer in fetchData ends this dialog on every emission.
        startProgressDialog("Please wait...", activity)
        fetchData()
    }

    /**
     * This method is used to show the search and cart option menus and hide the scan menu
     * @param menu the options menu
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        LogAdapter.debug(TAG, "Add option items")
        val menuItemCart = menu.findItem(R.id.menu_cart)
        menuItemCart.isVisible = true

        val menuItemSearch = menu.findItem(R.id.menu_search)
        menuItemSearch.isVisible = true

        val menuItemQR = menu.findItem(R.id.menu_scan)
        menuItemQR.isVisible = false
        showOrHideBadge()
        val actionBarProperties = ActionBarProperties(0, View.GONE, View.GONE, "")
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Bars and tab are restored only when the fragment becomes visible while still attached.
        if (!hidden && (activity != null) && isAdded) {
            activity.showHideBottomBarWhenRequired(true)
            activity.showHideLogoBanner(true)
            activity.launchTab(BottomNavigationBar.BNB_SAVINGS_ITEM_POSITION)
        }
    }


    /**
     * Puts the row at position 30 pixels below the list's top edge; nothing happens when there is
     * no layout manager.
     */
    override fun scrollToPosition(position: Int) {
        (recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
            position,
            30
        )
    }
    override fun setCurrentFragmentTAG(sValue: String) {
        currentFragTAG = sValue
    }

    override fun getCurrentFragmentTAG(): String {
        return currentFragTAG
    }

    /**
     * A null aisle does nothing. Otherwise the aisle id and name travel under "selectionarg" and
     * "selectionarg1", with isfromaisles set to true.
     */
    override fun launchProductView(aisleObject: AisleObject?) {
        if (aisleObject == null)
            return
        val bundle = Bundle()
        bundle.putString("selectionarg", aisleObject.id)
        bundle.putString("selectionarg1", aisleObject.name)
        bundle.putBoolean("isfromaisles", true)
        val productListByCollectionFragment = ProductListByBloomReachFragment()
        if (this::subsections.isInitialized) {
            bundle.putStringArray("subsections", subsections.toTypedArray())
        }
        productListByCollectionFragment.arguments = bundle
        val currentFragment = activity.currentFragment
        // When search is on screen, the product list is added over the hidden "searchflow"
        // fragment with a back stack entry, so Back returns to search. The call throws
        // NullPointerException if no fragment has that tag. Every other case goes through
        // addFragment.
        if (currentFragment != null && currentFragment is SearchFragment) {
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            val searchFlow = activity.supportFragmentManager.findFragmentByTag(
                "searchflow"
            ) ?: throw NullPointerException()
            fragmentTransaction.hide(searchFlow)
            fragmentTransaction.add(
                R.id.fragment_container,
                productListByCollectionFragment,
                "shopbyaislepod"
            )
            fragmentTransaction.addToBackStack("searchflow")
            fragmentTransaction.commit()
            // commit only schedules the transaction, so these tags are set before the new fragment
            // is attached.
            productListByCollectionFragment.setCurrentFragmentTAG("shopbyaislepod")
            productListByCollectionFragment.setCallingFragmentTAG("searchflow")
        } else
            addFragment(
                productListByCollectionFragment,
                "shopbyaislepod",
                "shopByAisle"
            )
    }

    /**
     * Order matters: setAnalyticsState reads adobeL2Name before handleClickEvent updates it, and
     * it sets the subsections that launchProductView then reads.
     */
    override fun onAisleItemClick(view: View, aisleObj: AisleObject, dataHolder: DataViewHolder) {
        setAnalyticsState(aisleObj)
        handleClickEvent(view, aisleObj, dataHolder)
    }

    /**
     * Fetch shop by aisle items
     */
    internal fun fetchData() {
        // The observer ends the progress dialog on every emission. Success needs non-null data, or
        // a NullPointerException is thrown. On failure an error dialog appears: its first button
        // starts a new progress dialog and calls fetchData again, and its second button only
        // dismisses.
        viewModel.getData().observe(viewLifecycleOwner,
            object : Observer<DataWrapper<ArrayList<Any>>> {
                override fun onChanged(wrapper: DataWrapper<ArrayList<Any>>) {
                    endProgressDialog()
                    if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                        val data = wrapper.data ?: throw NullPointerException()
                        viewModel.dataList = data
                    } else {
                        displayError(wrapper.errorCode,
                            wrapper.message,
                            DialogInterface.OnClickListener { _, _ ->
                                startProgressDialog(
                                    getString(R.string.please_wait),
                                    getActivity()
                                )
                                fetchData()
                            }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        )
                    }
                }
            })
    }

    /**
     * Names of the current level-one and level-two aisles. A top-level click must set adobeL2Name
     * before any other click reads it; reading it first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adobeL1Name: String
    private lateinit var adobeL2Name: String

    /**
     * Picks one of three reports. With itemType 1 it stores the name as level one, clears level
     * two and reports one name. Otherwise, if level two is empty, it reports two names, stores
     * level two and makes a two-name breadcrumb. In every remaining case it reports three names
     * and uses parentAisleId as the pixel department id. For example, clicks on A (type 1), then
     * B, then C give subsections [A, B] and then [A, B, C].
     */
    private fun setAnalyticsState(
        aisleObj: AisleObject
    ) {
        val map = HashMap<DataKeys, Any>()
        // An aisle without an id is reported with an empty department id.
        map[DataKeys.DEPT_ID] = aisleObj.id ?: ""
        // This default pixel data is replaced in every branch below; only the last branch differs,
        // by using parentAisleId.
        map[DataKeys.PIXEL_DATA] = PixelData().setDisabled(!aisleObj.hasProducts).setDeptId(aisleObj.id)
        if (aisleObj.itemType == 1) {
            map[DataKeys.PIXEL_DATA] = PixelData().setDisabled(!aisleObj.hasProducts).setDeptId(aisleObj.id)
            adobeL1Name = aisleObj.name ?: ""
            adobeL2Name = ""
            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, "shop_by_aisle_home", aisleObj.name)
        } else {
            if (adobeL2Name.isEmpty()) {
                map[DataKeys.PIXEL_DATA] = PixelData().setDisabled(!aisleObj.hasProducts).setDeptId(aisleObj.id)
                AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, "shop_by_aisle_home", adobeL1Name, aisleObj.name)
                adobeL2Name = aisleObj.name ?: ""
                subsections = listOf(adobeL1Name, adobeL2Name)
            } else {
                map[DataKeys.PIXEL_DATA] = PixelData().setDisabled(!aisleObj.hasProducts).setDeptId(aisleObj.parentAisleId)
                AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, "shop_by_aisle_home", adobeL1Name, adobeL2Name, aisleObj.name)
                subsections = listOf(adobeL1Name, adobeL2Name, aisleObj.name ?: "")
            }
        }
    }

    /**
     * Aisles with products always launch the product list. Other aisles toggle categoryExpanded
     * between 0 and 1.
     */
    private fun handleClickEvent(itemView: View, aisleObj: AisleObject, holder: DataViewHolder) {
        if (aisleObj.hasProducts) {
            launchProductView(aisleObj)
        } else {
            if (aisleObj.categoryExpanded == 0) {
                aisleObj.categoryExpanded = 1
                val view = itemView.findViewById<TextView>(R.id.aisleName)
                // The accessibility label gets "Expanded" appended, so screen readers announce the
                // new state.
                view.contentDescription = aisleObj.name + " Expanded"
                // Children are inserted right after the clicked row. For example, a row at adapter
                // position 3 puts its first child at 4.
                val itemList = viewModel.loadChildAisles(aisleObj.id ?: "")
                aisleAdapter.addItems(itemList, holder.adapterPosition + 1)
                if (aisleObj.itemType == 1) {
                    // Collapse the previously expanded top-level aisle.
                    if (this::prevSelectedAisleId.isInitialized) {
                        // Clicking the aisle that is already stored skips removal, so the aisle
                        // just expanded is not removed.
                        if (prevSelectedAisleId != aisleObj.id) {
                            aisleAdapter.removeItemFromList(prevSelectedAisleId)
                        }
                    }
                    prevSelectedAisleId = aisleObj.id ?: ""
                    adobeL1Name = aisleObj.name ?: ""
                } else {
                    // Collapse the previously expanded child aisle.
                    if (this::prevSelectedChildId.isInitialized) {
                        if (prevSelectedChildId != aisleObj.id) {
                            aisleAdapter.removeItemFromList(prevSelectedChildId)
                        }
                    }
                    prevSelectedChildId = aisleObj.id ?: ""
                    adobeL2Name = aisleObj.name ?: ""
                }
                // The clicked row stays at the same adapter position because its children were
                // inserted below it.
                scrollToPosition(holder.adapterPosition)
            } else {
                // Collapse removes by the aisle's own id; only top-level aisles scroll back
                // afterwards.
                aisleObj.categoryExpanded = 0
                aisleAdapter.removeItemFromList(aisleObj.id ?: "")
                if (aisleObj.itemType == 1) {
                    scrollToPosition(holder.adapterPosition)
                }
            }
            // Refreshes the whole list after any expand or collapse, but not after a launch.
            aisleAdapter.notifyDataSetChanged()
        }
    }
}
