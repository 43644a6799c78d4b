/*
 * Lets the user choose between delivery and pickup, search pickup stores by zip code, pick one,
 * and start shopping. onCreate builds the view model and feeds it the fragment arguments.
 * onViewCreated wires the zip search, the store list and its paging, and the observers. Search
 * results reach mDugStoreObserver, which fills viewModel.stores. The first layout pass that shows
 * stores then selects store 0 through onDugStoreListLoaded. The layout reaches the public methods
 * and the view model through the binding variables set in onCreateView.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.dornerel.mcommerce.android.databinding.SelectServiceTypeFragmentBinding
import com.dornerel.mcommerce.android.db.DriveUpAndGoDBManager
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel

class SelectServiceTypeFragment : BaseFragment(), DugStoreAdapter.OnDugStoreItemListener {

    /**
     * Assigned in onCreate, so any use before onCreate throws.
     */
    internal lateinit var viewModel: SelectServiceTypeViewModel
    // Views of the bound layout, looked up by id
    private val views get() = DataBindingUtil.getBinding<SelectServiceTypeFragmentBinding>(requireView())!!
    private val zip_code_edit_text get() = views.zipCodeEditText
    private val rv_dug_stores get() = views.rvDugStores
    private val scroller get() = views.scroller
    private val type_delivery_card get() = views.typeDeliveryCard
    private val type_pickup_card get() = views.typePickupCard
    private val start_shopping get() = views.startShopping
    /**
     * Created anew in onViewCreated, so each new view gets an adapter with no selection.
     */
    internal lateinit var dugAdapter: DugStoreAdapter
    internal var isFromFulfillment = false //If Fulfillment bar selected from home page
    /**
     * Read from SHOW_CROSS_BUTTON in onCreate and applied to the custom action bar in
     * onPrepareOptionsMenu.
     */
    internal var showCrossButton: Boolean = false

    /**
     * Argument keys read in onCreate and onViewCreated; the fulfillment flag is read under its own
     * literal key, not one of these.
     */
    companion object {
        const val ZIP_CODE = "ZIP_CODE"
        const val DELIVERY_STORE_ID = "DELIVERY_STORE_ID"
        const val DUG_ONLY = "DUG_ONLY"
        const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
        const val DELIVERY_BANNER = "DELIVERY_BANNER"
    }

    /**
     * Cleared by getDugStores and set by the list's layout manager, so the default store selection
     * runs once per search.
     */
    private var viewLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(
                this, SelectServiceTypeViewModel.Factory(DeliveryTypePreferences(context),
                    DriveUpAndGoDBManager(), DugRepository(), SelectServiceTypeRepository(),
                    CartRepository(), UserPreferences(context),
                    FeaturesFlagRetriever(Settings.GetSingltone().appContext)
                )
            ).get(SelectServiceTypeViewModel::class.java)

        // getBoolean gives false when the key is absent, so a missing argument means the normal
        // service-type flow.
        isFromFulfillment = arguments?.getBoolean("isFromFulfillmentBar") ?: false

        showCrossButton = arguments?.getBoolean(SHOW_CROSS_BUTTON) ?: false


        // DUG_ONLY is passed as null when absent, unlike getBoolean, so the view model can tell
        // "not given" from false.
        viewModel.initData(arguments?.getString(ZIP_CODE),
            arguments?.getString(DELIVERY_STORE_ID),
            if (arguments?.containsKey(DUG_ONLY) == true) arguments?.getBoolean(DUG_ONLY) else null,
            arguments?.getString(DELIVERY_BANNER
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment host attaches the returned root.
        val binding = DataBindingUtil.inflate<SelectServiceTypeFragmentBinding>(inflater,
            R.layout.select_service_type_fragment,
            container,
            false)
        initViews(binding.root)
        // Exposes this fragment and the view model to the layout's binding expressions.
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dugAdapter = DugStoreAdapter()
        dugAdapter.setClickListener(this)

        zip_code_edit_text.btnNextView.contentDescription = resources
            .getString(R.string.search_for_zipcode)

        // Only the keyboard's search action runs a store search and reports the event handled;
        // other actions return false and keep their default behaviour.
        zip_code_edit_text.editTextView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getDugStores()
                    handled = true
                }
                return handled
            }

        })

        // A zip passed in the arguments takes precedence over the zip of the saved pickup store.
        val zipCode = arguments?.getString(ZIP_CODE) ?: viewModel.getSelectedDugStoreZip()

        viewModel.pickUpZipCode = zipCode
        viewModel.isPickUpSelected = viewModel.isDugOnly

        // In pickup-only mode the store search starts at once, without the user pressing search.
        if (viewModel.isDugOnly) {
            viewModel.isPickUpSelected = viewModel.isDugOnly
            getDugStores()
        }

        rv_dug_stores.layoutManager = object : LinearLayoutManager(activity) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)

                // Fires at most once per search: the first layout pass that finds stores runs the
                // default selection, and later layouts (scrolling, paging) leave the user's choice
                // alone because viewLoaded stays true until the next search.
                if (!viewModel.stores.isEmpty() && !viewLoaded) {
                    onDugStoreListLoaded()
                    viewLoaded = true
                }
            }
        }

        rv_dug_stores.adapter = dugAdapter

        // Paging on scroll is attached only when this feature flag is on.
        if (FeaturesFlagRetriever(Settings.GetSingltone().appContext).channelAndItemAvailabilityEnabled()) {

            scroller.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(v: NestedScrollView,
                                            scrollX: Int,
                                            scrollY: Int,
                                            oldScrollX: Int,
                                            oldScrollY: Int) {

                    // Only downward scrolls (scrollY grows) can trigger the next page.
                    val scrolled = (scrollY > oldScrollY)
                    if (scrolled) {

                        // The scroll offset is used as a point inside the list; when no row lies
                        // there, position 0 is assumed.
                        val rvView = rv_dug_stores.findChildViewUnder(scrollX.toFloat(),
                            scrollY.toFloat())
                        val childPosition = if (rvView != null) {
                            rv_dug_stores.getChildAdapterPosition(rvView)
                        } else {
                            0
                        }

                        // Loads more only when no request is in flight and the row at that point
                        // is the one before scrollPosition. For example, with scrollPosition 20,
                        // reaching row 19 loads the next page.
                        if (viewModel.apiState != SelectServiceTypeViewModel.ApiStatus.IN_PROGRESS
                            && (viewModel.scrollPosition) - 1 == childPosition
                        ) {
                            // Load the next page
                            viewModel.arrangeDataForDugStoreList()
                        }
                    }
                }

            })


        }

        // Tied to viewLifecycleOwner, so both observers detach when the view is destroyed and are
        // added again for a new view.
        viewModel.dugStores.observe(viewLifecycleOwner, mDugStoreObserver)
        viewModel.ucaDeliveryPrefsLiveData
            .observe(viewLifecycleOwner, mUCADeliveryPrefs)

        // The analytics screen depends on whether the fragment was opened from the fulfillment
        // bar.
        if (isFromFulfillment)
            AnalyticsReporter.trackState(AnalyticsScreen.SELECT_FULFILLMENT_TYPE)
        else
            AnalyticsReporter.trackState(AnalyticsScreen.SELECT_SERVICE_TYPE)
    }

    fun getDugStores() {
        // Restarts the search from page 0 with no request state. It clears viewLoaded so the next
        // layout that has stores selects the first one again.
        Utils.hideKeyboard(context, zip_code_edit_text)
        viewModel.storePageNumber = 0
        viewModel.apiState = SelectServiceTypeViewModel.ApiStatus.NOT_STARTED
        viewLoaded = false
        viewModel.getDugStoreDetails()
    }

    //region service type
    fun selectServiceType(view: View) {
        // Uses the clicked view's id to pick delivery, pickup, or any other view, which resets
        // both cards. The chosen card is raised to margin_10 elevation and the other lowered to
        // margin_3.
        if (view.id == R.id.type_delivery_card) {
            if (!viewModel.isDeliverySelected) {
                Utils.hideKeyboard(context, type_delivery_card)
                type_delivery_card
                    .announceForAccessibility(getString(R.string.delivery_button_selected))
                view.elevation = resources.getDimensionPixelOffset(R.dimen.margin_10).toFloat()
                type_pickup_card.elevation =
                    resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
                // Choosing delivery drops pickup, any chosen store and the loaded stores. It
                // resets paging, then rebuilds the list data from the now empty stores.
                viewModel.isDeliverySelected = true
                viewModel.isPickUpSelected = false // de-selecting pickup option
                viewModel.isPickUpStoreSelected = false // disable selected store if any
                viewModel.apiState = SelectServiceTypeViewModel.ApiStatus.NOT_STARTED
                viewModel.storePageNumber = 0
                viewModel.stores = emptyList()

                viewModel.arrangeDataForDugStoreList()
            } else {
                type_delivery_card
                    .announceForAccessibility(getString(R.string.delivery_button_already_selected))
            }
        } else if (view.id == R.id.type_pickup_card) {
            if (!viewModel.isPickUpSelected) {
                type_pickup_card
                    .announceForAccessibility(getString(R.string.pickup_button_selected))
                view.elevation = resources.getDimensionPixelOffset(R.dimen.margin_10).toFloat()
                type_delivery_card.elevation =
                    resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
                // Choosing pickup runs a fresh store search through getDugStores, which also
                // resets paging.
                viewModel.isDeliverySelected = false
                viewModel.isPickUpSelected = true
                viewModel.apiState = SelectServiceTypeViewModel.ApiStatus.NOT_STARTED
                getDugStores()
            } else {
                type_delivery_card
                    .announceForAccessibility(getString(R.string.pickup_button_already_selected))
            }
        } else {
            // Any other view lowers both cards and clears every selection.
            view.elevation = resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
            type_delivery_card.elevation =
                resources.getDimensionPixelOffset(R.dimen.margin_3).toFloat()
            viewModel.isDeliverySelected = false
            viewModel.isPickUpSelected = false
            viewModel.isPickUpStoreSelected = false
        }
    }

    fun onDugStoreListLoaded() {
        // Scrolls to the delivery card, then marks row 0 in the adapter. Calling onDugClicked(0)
        // also sets it as the view model's dugObject, but only when the combined list is not
        // empty.
        Utils.nestedScrollToView(scroller, type_delivery_card)
        val storeList = viewModel.deliveryAndPickupStoreListWithUnavailableItems
        if (!storeList.isNullOrEmpty()) {
            dugAdapter.selectDug(0)
            onDugClicked(0)
        }
    }

    private val mDugStoreObserver =
        Observer { result: DataWrapper<List<DugObject>>? ->
            if (result != null) {
                viewModel.loadingZipCodes = false

                if (result.status === DataWrapper.STATUS.SUCCESS) {

                    viewModel.showButton = true
                    viewModel.zipCodeError = false
                    viewModel.showZipCodeStatus = false
                    // The view model's properties are set before notifyVariables so the bound
                    // views read the new values.
                    viewModel.stores = result.data
                    viewModel.notifyVariables()
                    viewModel.isPickUpStoreSelected = true
                    dugAdapter.setSelectedStorePosition(-1)
                } else {
                    viewModel.stores = emptyList()
                    viewModel.notifyPropertyChanged(BR.stores)
                    viewModel.showButton = false
                    viewModel.zipCodeError = true
                    viewModel.showZipCodeStatus = true
                    viewModel.zipCodeErrorMessage = result.message
                    viewModel.isPickUpStoreSelected = false
                    viewModel.notifyVariables()
                }
            }
        }
    //endregion

    //region Utils
    /*Fetch cart. Switch to home fragment when data is loaded.*/
    fun fetchCart() {
        // The first emission of the cart data, whatever its status, closes the dialog and goes to
        // the home screen.
        startProgressDialog(getString(R.string.dialog_downloading_message), context)
        viewModel.fetchCart().observe(viewLifecycleOwner, Observer<DataWrapper<Cart>> {
            endProgressDialog()
            activity.launchHomeFragment()
        })
    }

    fun startShopping() {
        Utils.hideKeyboard(context, start_shopping)
        // Nothing in this method ends the progress dialog.
        startProgressDialog(getString(R.string.dialog_downloading_message), context)
        viewModel.updatePreference()
        viewModel.trackZipCode()
    }

    /**
     * The handling of profile responses is held by a separate observer class that keeps a
     * reference to this fragment.
     */
    private val mUCADeliveryPrefs: Observer<DataWrapper<ProfileResponse>?> =
        SelectServiceTypeFragmentMUCADeliveryPrefsClosure(this)
    //endregion

    //region DugStoreAdapter.OnItemListener
    override fun onDugClicked(position: Int) {
        // When the adapter returns no item for the position, nothing is announced or stored.
        // Otherwise the item is read out and becomes the view model's dugObject.
        val item = dugAdapter.getObjForPosition(position)
        if (item != null) {
            // The spoken text joins distance, the miles-away text and the full address, plus the
            // location type when WUG_PHASE_1 is on.
            rv_dug_stores.announceForAccessibility(resources
                .getString(R.string.store_selected,
                    resources.getString(R.string.drive_up_and_go_selected),
                    "${item.getDistance()}${resources
                        .getString(R.string.miles_away)}${item.fullAddress}${if (Features.WUG_PHASE_1)
                        item.locationType else ""}"))
            viewModel.dugObject = item
        }
    }

    override fun onDugAlreadyClicked(position: Int) {
        // The same text is read for a store that was already chosen, but the view model's
        // dugObject is left unchanged.
        val item = dugAdapter.getObjForPosition(position)
        if (item != null) {
            rv_dug_stores.announceForAccessibility(resources
                .getString(R.string.store_selected,
                    resources.getString(R.string.already_selected),
                    "${item.getDistance()}${resources
                        .getString(R.string.miles_away)}${item.fullAddress}${if (Features.WUG_PHASE_1)
                        item.locationType else ""}"))
        }
    }
    //endregion

    override fun onPrepareOptionsMenu(menu: Menu) {
        // In the fulfillment flow, the cart, scan and search items are hidden and a custom bar is
        // shown whose click returns home. Otherwise the support action bar is hidden if it is
        // showing.
        super.onPrepareOptionsMenu(menu)
        if (isFromFulfillment) {
            menu.findItem(R.id.menu_cart).isVisible = false
            menu.findItem(R.id.menu_scan).isVisible = false
            menu.findItem(R.id.menu_search).isVisible = false
            showCustomActionBar(true,
                this,
                View.OnClickListener { activity.launchHomeFragment() },
                ActionBarProperties(0, 8, 8,
                    context?.resources?.getString(R.string.fulfillment_action_bar_title))
                    .apply { isRightCrossButtonVisible = showCrossButton })
        } else {
            if (actionBar.isShowing) {
                activity?.supportActionBar?.hide()
            }
        }
    }

    override fun onBackPressed() {
        // After the base handling, the fulfillment flow pops back to the previous fragment
        // immediately, while the normal flow finishes the activity.
        super.onBackPressed()
        if (isFromFulfillment)
            activity.supportFragmentManager.popBackStackImmediate()
        else
            activity.finish()
    }
}
