/*
 * Shows the shopping cart as a RecyclerView of cart lines framed by a header row and a
 * checkout-summary footer row, with a bottom bar holding the estimated total and the checkout
 * button. onCreateView builds the CartViewModel and initViews wires the bindings, adapter and
 * pull-to-refresh; onViewCreated and onHiddenChanged then load data through fetchData. The header
 * and footer rows bind through lambdas that reach back into this fragment's viewModel and keep the
 * footer's binding for later savings updates. Line changes arrive as CartItemUpdateEvent over
 * EventBus and flow into onItemRemoved or onItemUpdate, which refresh the summary, footer and
 * savings rows. Checkout first checks network, login, modify-order mode and the minimum basket
 * value, in that order.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.coreui.customviews.MessageExperience
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.CartActions
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.CartCtaLayoutBinding
import com.dornerel.mcommerce.android.databinding.CartFragmentBinding
import com.dornerel.mcommerce.android.databinding.CartHeaderBinding
import com.dornerel.mcommerce.android.databinding.CheckoutSummaryBinding
import com.dornerel.mcommerce.android.databinding.TopHeaderCartBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductModelForView
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.getExperiences
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.CartViewModel

import de.greenrobot.event.EventBus

/**
 * The constructor is public so the framework can recreate the fragment. Code creates instances
 * through newInstance, which is the only place the flow argument and previousFragment are set.
 */
class CartFragment constructor() : BaseFragment(), GlobalSubsListener {

    /**
     * Assigned in onCreateView before initViews runs; every later method reads it, so touching it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CartFragmentBinding

    /**
     * Obtained from a ViewModelProvider scoped to this fragment, so the factory's fresh
     * repositories and preferences are used only when no CartViewModel exists yet in the
     * fragment's ViewModelStore.
     */
    internal lateinit var viewModel: CartViewModel

    /**
     * Set only by newInstance and not saved in the arguments, so a fragment the framework
     * recreates has null here and skips every previous-screen step in initViews, onStop and
     * onDestroyView.
     */
    var previousFragment: BaseFragment? = null

    /**
     * Settings for the top header row; the lambda gets the row's binding and casts it to
     * TopHeaderCartBinding, so layoutRes must stay the layout of that binding or the cast throws.
     */
    private val headerSettings = ProductModelForView(
        isFooter = false,
        layoutRes = R.layout.top_header_cart
    ) { (it as TopHeaderCartBinding).bindHeader() }

    /**
     * Settings for the edit-order header row, wired to headerEditOrderModel; the same rule holds
     * between layoutRes and the CartHeaderBinding cast.
     */
    private val editOrderHeaderSettings = ProductModelForView(
        isFooter = false,
        layoutRes = R.layout.cart_header
    ) { (it as CartHeaderBinding).bindEditOrderHeader() }

    /**
     * Settings for the checkout summary row; its bind lambda is what fills checkoutSummaryBinding.
     */
    private val footerSettings = ProductModelForView(
        isFooter = false,
        layoutRes = R.layout.checkout_summary
    ) { (it as CheckoutSummaryBinding).bindFooter() }

    /**
     * The bottom call-to-action bar, taken from binding.summaryLayout in initViews, so
     * setEstimatedTotalAutoSizeable needs initViews to have run first.
     */
    private lateinit var cartCtaLayoutBinding: CartCtaLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The load timer is started only when the fragment is visible; fetchData stops it directly
        // when there is no view to load into.
        if (!isHidden) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.CART)
        }
        // Registered here and unregistered in onStop; registerEventBus checks isRegistered so a
        // recreated view does not register twice, which EventBus would reject.
        registerEventBus()
        binding = DataBindingUtil.inflate(inflater, R.layout.cart_fragment, container, false)
        viewModel = ViewModelProvider(
            this, CartViewModel.Factory(
                CartRepository(),
                CartPreferences(Settings.GetSingltone().appContext),
                OrderRepository(),
                OfferRepository(),
                DeliveryTypePreferences(Settings.GetSingltone().appContext),
                BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
            )
        )
            .get(CartViewModel::class.java)
        // Must follow the viewModel assignment because initViews writes mode flags and row models
        // onto it.
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: CartFragmentBinding) {
        super.initViews(binding.root)
        cartCtaLayoutBinding = binding.summaryLayout
        // Checkout mode comes from the fragment tag, not the arguments; a null tag falls to false.
        viewModel.isCheckoutMode = tag?.equals("checkoutshoppingcart") ?: false
        // getString may return null, and Kotlin's nullable equals returns false then. With
        // newInstance(flow = "checkout") checkoutFlow is true and editOrderDeeplinkFlow false;
        // with no flow both are false.
        viewModel.checkoutFlow = arguments?.getString(FLOW_ARG).equals("checkout")
        viewModel.editOrderDeeplinkFlow = arguments?.getString(FLOW_ARG).equals("editordercart")
        // The row models are rebuilt on every view creation so they point at this instance's
        // header and footer settings.
        viewModel.headerModel =
            ProductModel(productModelForView = headerSettings)
        viewModel.headerEditOrderModel =
            ProductModel(productModelForView = editOrderHeaderSettings)
        viewModel.footerModel =
            ProductModel(productModelForView = footerSettings)

        binding.viewModel = viewModel
        binding.fragment = this
        // The cart view is exposed to accessibility services while the previous screen and all its
        // descendants are hidden from them; onDestroyView sets the previous screen back to YES.
        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        previousFragment?.view?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        // The adapter shares the activity's viewModel and product listener, so quantity changes go
        // through the activity and return here as CartItemUpdateEvent.
        binding.cartItems.adapter =
            ProductAdapter(activity.viewModel, activity.productListener, isOnCheckout = true)
        CartItemSwipeHelper(this, binding, activity, binding.cartItems)
        // Pulling to refresh reruns the same load as the first display.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }
    }

    /**
     * Only under enableWYSIWYG1B is the total label repositioned and auto-sized; otherwise it
     * keeps its layout and gets the fixed text_size_24. In checkout mode it sits right of the info
     * icon and is end-aligned, else left of the checkout button and start-aligned. Margins are 5dp
     * turned into pixels by density: at density 3.0 each is 15px.
     */
    internal fun setEstimatedTotalAutoSizeable() {
        val scale: Float = Settings.GetSingltone().appContext.resources.displayMetrics.density
        if (viewModel.enableWYSIWYG1B) {
            val layoutParam = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            if (viewModel.isCheckoutMode) {
                layoutParam.addRule(RelativeLayout.RIGHT_OF, cartCtaLayoutBinding.estimatedTotalmoreInfo.id)
                layoutParam.setMargins((5 * scale).toInt(), 0, (5 * scale).toInt(), 0)
                cartCtaLayoutBinding.txtTotalAmount.gravity = Gravity.END
            } else {
                layoutParam.addRule(RelativeLayout.LEFT_OF, cartCtaLayoutBinding.btnCheckout.id)
                layoutParam.addRule(RelativeLayout.ALIGN_PARENT_START)
                cartCtaLayoutBinding.txtTotalAmount.gravity = Gravity.START
                layoutParam.setMargins(0, 0, (5 * scale).toInt(), 0)
            }
            cartCtaLayoutBinding.txtTotalAmount.apply {
                layoutParams = layoutParam
                // The starting size is set in pixels from the dimension resource before
                // auto-sizing takes over.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@CartFragment.resources.getDimension(R.dimen.text_size_20))
            }
            val scale1: Float = Settings.GetSingltone().appContext.resources.displayMetrics.density
            // Uniform auto-size runs from 8dp to 20dp in 1dp steps, given in pixels: at density
            // 3.0 that is 24px to 60px in steps of 3px.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                cartCtaLayoutBinding.txtTotalAmount,
                (8 * scale1).toInt(),
                (20 * scale1).toInt(),
                (1 * scale1).toInt(),
                TypedValue.COMPLEX_UNIT_PX
            )
        } else {
            cartCtaLayoutBinding.txtTotalAmount.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@CartFragment.resources.getDimension(R.dimen.text_size_24))
            }
        }
    }

    /**
     * Runs whenever the adapter binds the top header row. Setting this fragment as
     * globalSubsListener routes the row's no-substitution toggle to onGlobalNoSubstitutionChanged,
     * and the message banner is loaded on each bind.
     */
    private fun TopHeaderCartBinding.bindHeader() {
        this.viewModel = this@CartFragment.viewModel
        globalSubsListener = this@CartFragment
        messageExperienceCart.listener = getMessageExperienceHandler()
        fetchMessageExperience(messageExperienceCart)
    }

    /**
     * Runs when the edit-order header binds; its buttons open scan, a fade-in SearchFragment, or
     * past purchases without clearing the back stack or adding to it.
     */
    private fun CartHeaderBinding.bindEditOrderHeader() {
        isPastPurchasesShown = this@CartFragment.viewModel.isPastPurchasesShown
        actions = object : CartActions {
            override fun onOpenScan(view: View) {
                activity?.launchScanFromAnywhere()
            }

            override fun onOpenSearch(view: View) {
                val fragment = SearchFragment().apply {
                    enterTransition = Fade()
                    exitTransition = Fade()
                }
                addFragment(
                    fragment, "searchflow", "checkoutshoppingcart"
                )
            }

            override fun onOpenPastPurchases(view: View) {
                activity?.launchPurchaseFragment(clearStack = false, addToBackStack = false)
            }
        }
    }

    /**
     * Acts only when view.isPressed, so a checked state set by code while rows rebind does not
     * send an update to the server.
     */
    override fun onGlobalNoSubstitutionChanged(
        view: View,
        isChecked: Boolean
    ) {
        if (view.isPressed) {
            viewModel.updateGlobalSub(isChecked).observe(viewLifecycleOwner, {
                // Marked failed when the response has no data or reports FAILED.
                viewModel.globalNoSubstitutionFailed = it.data == null || it.status == DataWrapper.STATUS.FAILED
                // Only on SUCCESS is the choice saved locally and pushed to every line; the whole
                // list is redrawn because any line's substitution state may change.
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    viewModel.updateGlobalSubPreference(isChecked)
                    viewModel.updateAdaptersSubstitutionValue()
                    ((this.requireView().findViewById<RecyclerView>(R.id.cartItems)).adapter as? ProductAdapter)?.notifyDataSetChanged()
                }
            })
        }

    }

    /**
     * Unchecking one line clears the global flag directly, while checking one lets the viewModel
     * recompute it from the lines; either way the header row is redrawn to show the result.
     */
    fun updateCartSubsValue(checked: Boolean) {
        if (!checked) {
            viewModel.globalNoSubstitutionChecked = false
        } else {
            viewModel.updateSubsValue()
        }
        notifyHeader()
    }

    /**
     * Filled by bindFooter the first time the footer row binds; updateEstimatedSavingsData checks
     * isInitialized because line events can come before that.
     */
    internal lateinit var checkoutSummaryBinding: CheckoutSummaryBinding
    private fun CheckoutSummaryBinding.bindFooter() {
        this@CartFragment.checkoutSummaryBinding = this
        val cartSummary = this@CartFragment.viewModel.currentCartSummary
        viewModel = this@CartFragment.viewModel
        fragment = this@CartFragment
        // Footer values are set from the current summary before the savings rows are rebuilt from
        // it.
        this@CartFragment.viewModel.updateFooterData(cartSummary)
        if (this@CartFragment.viewModel.enableWYSIWYG1B) {
            toggleSavingsContainerState()
            updateEstimatedSavingsData()
        }
    }

    /**
     * The click handler reads the current state before flipping it, so it announces the state
     * being entered: with expandSavingsContainer true it says Collapsed and then sets the flag to
     * false.
     */
    private fun toggleSavingsContainerState() {
        InstrumentationCallbacks.setOnClickListenerCalled(checkoutSummaryBinding.tvEstimatedSavings,
            View.OnClickListener {
                AnalyticsReporter.reportAction(AnalyticsAction.ESTIMATED_SAVINGS_SUMMARY)
                if (viewModel?.expandSavingsContainer == true) {
                    it.contentDescription = "Estimated savings Collapsed"
                    it.announceForAccessibility("Estimated savings Collapsed")
                } else {
                    it.contentDescription = "Estimated savings Expanded"
                    it.announceForAccessibility("Estimated savings Expanded")
                }
                viewModel?.let { viewModel ->
                    viewModel.expandSavingsContainer = !viewModel.expandSavingsContainer
                }
            })
    }

    /**
     * Rebuilds the savings breakdown from scratch: the container is emptied, then one
     * cart_savings_layout row per entry is inflated and added in list order. A null amount shows
     * as 0.0, so an entry of 3.5 prints -$3.50 and a missing one prints -$0.00.
     */
    private fun updateEstimatedSavingsData() {
        if (::checkoutSummaryBinding.isInitialized) {
            checkoutSummaryBinding.savingContainer.removeAllViews()
            val cardSavingsLists = viewModel.cardSavingsList
            for (sav in 0 until cardSavingsLists.size) {
                val view = LayoutInflater.from(Settings.GetSingltone().appContext)
                    .inflate(R.layout.cart_savings_layout, null)
                val tvSavingsCategoryName = view.findViewById<TextView>(R.id.tvSavingCategoryName)
                val tvSavingsAmount = view.findViewById<TextView>(R.id.tvSavingAmount)
                tvSavingsCategoryName.text = cardSavingsLists[sav].savingsCategoryName
                val savingAmount: Double = cardSavingsLists[sav].savingsAmount ?: 0.0
                tvSavingsAmount.text = String.format("-$%.2f", (savingAmount))
                checkoutSummaryBinding.savingContainer.addView(view)
            }
        }
    }

    /**
     * Shows the club card savings info through infoOnclick, with title and message read from the
     * banner disclaimer preferences on each click.
     */
    fun openSavingsInfo() {
        val preferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
        infoOnclick(
            preferences.checkoutClubCardSavingsTitle,
            preferences.checkoutClubCardSavingsMessage
        )
    }

    /**
     * Loading here means a view exists, so fetchData takes its observing branch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    /**
     * Picks the edit.cart experience in edit-order mode and the cart experience otherwise; if the
     * map lacks that key the banner is left as it was.
     */
    private fun fetchMessageExperience(view: MessageExperience): Unit? {
        fun handleMessageExperience(list: Map<String, ContentExperience>) {
            if (viewModel.isEditOrderMode && list.containsKey("edit.cart")) {
                view.with(list["edit.cart"])
            } else if (!viewModel.isEditOrderMode && list.containsKey("cart")) {
                view.with(list["cart"])
            }
        }
        return getExperiences(::handleMessageExperience, viewModel.msgExpPgNameForCart)
    }

    /**
     * Observing needs viewLifecycleOwner, which exists only while the view does; without a view
     * the summary is cleared with null and the load timer is stopped instead.
     */
    fun fetchData() {
        if (view == null) {
            viewModel.updateCartSummaryData(null)
            AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.CART)
        } else {
            // The spinner is shown before the request starts, including for loads not started by a
            // pull.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = true
            viewModel.fetchData().observe(viewLifecycleOwner, FetchDataObserver(this))
        }
    }

    /**
     * Lines are removed before the summary and footer are updated, so the footer matches the
     * shortened list; savings rows and the footer redraw happen only under enableWYSIWYG1B.
     */
    fun onItemRemoved(
        productModel: MutableList<ProductModel>,
        cartSummary: NewCartSummary?
    ) {
        viewModel.onItemRemoved(productModel)
        viewModel.updateCartSummaryData(cartSummary)
        viewModel.updateFooterData(cartSummary)
        if (viewModel?.enableWYSIWYG1B == true) {
            updateEstimatedSavingsData()
            notifyFooter()
        }
    }

    /**
     * Same summary, footer and savings steps as onItemRemoved, for changes that leave every line
     * in the cart.
     */
    fun onItemUpdate(cartSummary: NewCartSummary?) {
        viewModel.updateCartSummaryData(cartSummary)
        viewModel.updateFooterData(cartSummary)

        if (viewModel?.enableWYSIWYG1B == true) {
            updateEstimatedSavingsData()
            notifyFooter()
        }
    }

    /**
     * A change made through a row (its stepper, Remove or a swipe) comes back as the activity's
     * cart update event: the changed lines take their quantity from the updated cart, those no
     * longer in it leave the list, and the summary follows.
     */
    override fun onEvent(event: CartItemUpdateEvent) {
        super.onEvent(event)
        // Events from the cart dialog, with a network error or without a summary are ignored, as
        // are events reaching a fragment that is not attached.
        if (activity != null && isAdded && !event.isFromCartDialog && event.networkError == null && event.cartSummary != null) {
            // The update is posted to the main thread because it changes list models and views.
            Handler(Looper.getMainLooper()).post {
                // Only entries with itemType 1 whose id was in the event are taken; each takes its
                // quantity from the activity's model. Example: ids {A, B}, after the update A has
                // qty 0, so removed is [A] and onItemRemoved runs with the event summary, which
                // also covers B.
                val lines = viewModel.cartList.filter { it.itemType == 1 && event.updatedProductIds.contains(it.id) }
                lines.forEach { activity.viewModel.updateProductModel(it) }
                val removed = lines.filter { it.qty == 0 }
                if (removed.isNotEmpty()) onItemRemoved(removed.toMutableList(), event.cartSummary) else onItemUpdate(event.cartSummary)
            }
        }
    }

    /**
     * The list is refreshed only under the global Features.WYSIWYG1B flag, not the viewModel's
     * enableWYSIWYG1B.
     */
    override fun refreshAdapter() {
        super.refreshAdapter()
        if (Features.WYSIWYG1B) {
            binding.cartItems?.adapter?.let {
                (binding.cartItems?.adapter as? ProductAdapter)?.refreshList()
            }
        }

    }

    /**
     * A header position of -1 means no header row is in the list, so nothing is redrawn.
     */
    private fun notifyHeader() {
        viewModel.headerPosition.takeIf { it != -1 }?.let {
            ((this.requireView().findViewById<RecyclerView>(R.id.cartItems)).adapter as? ProductAdapter)?.notifyItemChanged(it)
        }
    }

    /**
     * Same rule as notifyHeader, for the footer row.
     */
    private fun notifyFooter() {
        viewModel.footerPosition.takeIf { it != -1 }?.let {
            ((this.requireView().findViewById<RecyclerView>(R.id.cartItems)).adapter as? ProductAdapter)?.notifyItemChanged(it)
        }
    }

    /**
     * Shows the estimated subtotal info with the title and message the viewModel supplies.
     */
    fun estimatedTotalClick() {
        infoOnclick(
            viewModel.getEstimatedSubtotalInfoTitle(),
            viewModel.getEstimatedSubtotalInfoMessage()
        )
    }

    /**
     * Checks run in order and each one ends the click: network, then login, then modify-order
     * mode, which goes to checkout without the minimum basket check.
     */
    fun onCheckoutBtnClicked() {
        if (showNetworkNotAvailableError()) return
        if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            launchSignInFragment()
            return
        }
        if (MainActivity.isInModifyOrderMode()) {
            PaymentPreferences.instance.clear()
            replaceFragment(
                CheckoutNativeFragment(),
                "checkout",
                "shoppingcart"
            )
        } else {
            // The cart total is recalculated before it is compared. The comparison is inclusive:
            // with a minimum of 30, a total of 30 proceeds and 25 shows the alert.
            totalCalculation()
            val cartSetting = CheckOutPreferences(Settings.GetSingltone().appContext)
            if (Settings.GetSingltone().getCartTotal() >= cartSetting.cartMinimumBasketValue) {
                val bundle = Bundle()
                val coupons = viewModel.getTotalCouponsForAnalytics()
                AnalyticsReporter.reportAction(AnalyticsAction.CHECKOUT_TAPPED, coupons)
                PaymentPreferences.instance.clear()
                val fragment = CheckoutNativeFragment()
                fragment.fromOutside = true
                // The coupon total goes as a string and the global no-substitution flag as a
                // boolean, for the checkout screen to read.
                bundle.putString("checkout_total_coupons_tag", coupons.toString())
                bundle.putBoolean(
                    "KEY_SUBSTITUTION_CHECKED_STATUS",
                    viewModel?.globalNoSubstitutionChecked == true
                )
                fragment.arguments = bundle
                replaceFragment(
                    fragment, "checkout",
                    "shoppingcart"
                )
            } else {
                showMinimumBasketAlert()
            }
        }
    }

    /**
     * Sign-in replaces the main container under back stack name shoppingcart, so Back returns to
     * the cart; fm!! throws if the fragment manager is null.
     */
    private fun launchSignInFragment() {
        val signInFragment = activity.createNewLogInFragment(true, isFromCheckout = true)
        fm!!.beginTransaction()
            .replace(
                R.id.fragment_container,
                signInFragment,
                "SIGN_IN_ROOT"
            )
            .addToBackStack("shoppingcart")
            .commit()
    }

    /**
     * The minimum value is put into the message string, and the leading newline adds space above
     * it; OK only dismisses the dialog.
     */
    private fun showMinimumBasketAlert() {
        val builder = AlertDialog.Builder(context!!)
        val textView = TextView(context)
        textView.text = "\n" + Settings.GetSingltone().appContext.getString(
            R.string.minimum_grocery_order,
            CheckOutPreferences(Settings.GetSingltone().appContext).cartMinimumBasketValue
        )
        textView.gravity = Gravity.CENTER
        textView.setTextAppearance(R.style.Dialog_TextView)
        builder.setView(textView)
            .setCancelable(true)
            .setNegativeButton("OK", { _, _ -> Unit }).create().show()
    }

    /**
     * The cart, search and scan menu items, logo banner and home search bar are all hidden while
     * the cart shows.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        setActionBarSettings()
        (getActivity() as MainActivity?)?.showHideLogoBanner(false)
        (getActivity() as MainActivity?)?.showHideSearchLayoutOnHome(false)
    }

    /**
     * The title follows modify-order mode; the cross button is hidden in checkout mode, and its
     * click goes home only outside checkout mode.
     */
    private fun setActionBarSettings() {
        val actionBarProperties = ActionBarProperties(
            0, 0, View.GONE,
            if (MainActivity.isInModifyOrderMode())
                context?.getString(R.string.edit_cart_title)
            else
                context?.getString(R.string.shopping_cart_title),
            false, true
        )
        actionBarProperties.isCrossButtonVisible = !viewModel.isCheckoutMode
        showCustomActionBar(
            true,
            this,
            null,
            View.OnClickListener { _ ->
                if (!viewModel.isCheckoutMode) {
                    (getActivity() as MainActivity?)?.launchHomeFragment()
                }
            },
            actionBarProperties
        )
        actionBar?.show()
    }

    /**
     * When shown again the activity chrome is reset and the cart is reloaded, as the cart may have
     * changed while hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (getActivity() as MainActivity?)?.showHideBottomBarWhenRequired(false)
            (getActivity() as MainActivity?)?.showHideLogoBanner(false)
            (getActivity() as MainActivity?)?.showHideSearchLayoutOnHome(false)
            setActionBarSettings()
            fetchData()
        }
    }

    /**
     * Tells the previous screen the cart is closed, in modify-order mode shows the modify-order
     * view and refreshes its badge, and clears its shoppingdialog reference.
     */
    override fun onStop() {
        super.onStop()
        if (previousFragment != null) {
            previousFragment!!.setShoppingCartOpen(false)
        }
        if (MainActivity.isInModifyOrderMode()) {
            activity.showModiyOrderView(true)
            if (previousFragment != null) {
                previousFragment!!.showOrHideBadge()
            }
        }
        previousFragment?.shoppingdialog = null
        // When the cart sat over an offer details screen an update event is posted; this happens
        // before unregistering, so this fragment may still get it.
        if (previousFragment is OfferDetailsFragment) (previousFragment as? OfferDetailsFragment)
            ?.let {
                EventBus.getDefault().post(CartItemUpdateEvent(null, null, true))
            }
        unregisterEventBus()
    }

    private fun registerEventBus() {
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    private fun unregisterEventBus() {
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    /**
     * The previous screen is restored only if still added; CheckoutNativeFragment is not told it
     * is shown again, but its accessibility is still set back to YES.
     */
    override fun onDestroyView() {
        if (previousFragment?.isAdded == true) {
            if ((previousFragment !is CheckoutNativeFragment) && previousFragment?.view != null)
                previousFragment?.onHiddenChanged(false)
            previousFragment?.view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        super.onDestroyView()
    }

    /**
     * In the edit-order deeplink flow Back opens checkout details for the modified order's store
     * and order number; otherwise it pops the back stack at once.
     */
    override fun onBackPressed() {
        if (viewModel.editOrderDeeplinkFlow) {
            val checkoutSummaryFragment: CheckoutNativeFragment
            val bundle = Bundle()
            checkoutSummaryFragment = CheckoutNativeFragment()
            checkoutSummaryFragment.fromOutside = true
            bundle.putString("CHECKOUT_DETAILS_STORE_ID", OrderPreferences(Settings.GetSingltone().appContext).modifyOrderStoreId)
            bundle.putString("CHECKOUT_DETAILS_ORDER_ID", OrderPreferences(Settings.GetSingltone().appContext).modifyOrderNumber)
            checkoutSummaryFragment.arguments = bundle
            replaceFragment(
                checkoutSummaryFragment,
                "checkout",
                "home"
            )
        } else {
            activity.fm.popBackStackImmediate()
        }
    }

    companion object {
        const val FLOW_ARG = "FLOW_ARG"

        /**
         * JvmOverloads lets Java callers omit trailing arguments. The flow is stored only when
         * non-null, so an empty Bundle is still set as arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(fragment: BaseFragment? = null, flow: String? = null): CartFragment {
            val shoppingCartFragment = CartFragment()
            val arg = Bundle().also { args -> flow?.let { args.putString(FLOW_ARG, it) } }
            shoppingCartFragment.arguments = arg
            shoppingCartFragment.previousFragment = fragment
            return shoppingCartFragment
        }
    }
}
