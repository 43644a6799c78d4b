package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.NewMyCartAdapterMVVM
import com.dornerel.mcommerce.android.databinding.PlShoppingCartLayoutMvvmBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.CartViewModel

import de.greenrobot.event.EventBus

/**
 * The MVVM shopping cart, opened when the cart redesign is off. The list is the cart view model's
 * merged cart: a full fetch rebuilds the adapter, a summary fetch refreshes only the totals
 * (PLMyShoppingCartFragmentMVVMFetchDataClosure). Quantity changes made in the rows are counted in
 * itemUpdateMapCount, and the summary is fetched again once the last of them has come back
 * (PLMyShoppingCartFragmentMVVMOnEventClosure).
 */
class PLMyShoppingCartFragmentMVVM : BaseFragment() {

    lateinit var mViewModel: CartViewModel

    var dataBinding: PlShoppingCartLayoutMvvmBinding? = null

    /** The screen the cart was opened from; it is told when the cart badge changes. */
    var baseFragment: BaseFragment? = null

    /**
     * Read-only alias of baseFragment.
     */
    val frag: BaseFragment?
        get() = baseFragment

    var backFragmentTag: String? = null

    var adapter: NewMyCartAdapterMVVM? = null

    var recyclerView: RecyclerView? = null

    /** Names of the cart requests still running; analytics are sent once none is left. */
    val runningCartNetworkCalls: MutableSet<String> = mutableSetOf()

    var cartSummaryData: NewCartSummary? = null

    /** Number of row updates sent and not yet answered, under UPDATE_MAP_KEY. */
    val itemUpdateMapCount: HashMap<String, Int> = HashMap()

    val isCartEditOrderMode: Boolean
        get() = MainActivity.isInModifyOrderMode()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A cart created while hidden starts no load timer here.
        if (!isHidden) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.CART)
        }
        // Registration happens with the view; onStop drops it and onStart does not restore it, so
        // row events stop until the view is created again.
        registerEventBus()
        val binding: PlShoppingCartLayoutMvvmBinding =
            DataBindingUtil.inflate(inflater, R.layout.pl_shopping_cart_layout_mvvm, container, false)
        dataBinding = binding
        mViewModel = ViewModelProvider(
            this, CartViewModel.Factory(
                CartRepository(),
                CartPreferences(Settings.GetSingltone().appContext),
                OrderRepository(),
                OfferRepository(),
                DeliveryTypePreferences(Settings.GetSingltone().appContext),
                BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
            )
        ).get(CartViewModel::class.java)
        initViews(binding)
        return binding.root
    }

    private fun initViews(binding: PlShoppingCartLayoutMvvmBinding) {
        super.initViews(binding.root)
        binding.viewModel = mViewModel
        binding.fragment = this
        // Opened from checkout, the cart shows no checkout button of its own.
        mViewModel.isCheckoutMode = tag == "checkoutshoppingcart"
        mViewModel.checkoutFlow = arguments?.getString("cart_flow_arg") == "checkout"
        // Product taps in the rows open details through the screen underneath, which finds this
        // cart as its shopping dialog.
        baseFragment?.shoppingdialog = this
        // Cleared again in onStop and set back in onStart.
        baseFragment?.setShoppingCartOpen(true)
        recyclerView = binding.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        PLMyShoppingCartFragmentMVVMInitViewsClosure3(this, requireActivity(), recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
    }

    fun fetchData() {
        startProgressDialog(getString(R.string.please_wait), activity)
        // Both names go in before either request starts, so analytics wait for both. As a set, a
        // refetch adds no duplicates.
        runningCartNetworkCalls.add("cart_items")
        runningCartNetworkCalls.add("cart_summary")
        // A full fetch rebuilds the adapter; the summary request only refreshes the totals.
        mViewModel.fetchCart().observe(viewLifecycleOwner, PLMyShoppingCartFragmentMVVMFetchDataClosure(this))
        mViewModel.fetchCartSummary()
    }

    /**
     * Shows the fetched summary and hands the merged list to the adapter (which takes it only
     * while it is empty, so a summary-only refresh keeps the rows).
     */
    fun updateCartSummary() {
        mViewModel.currentCartSummary = cartSummaryData
        mViewModel.updateCartSummaryData(cartSummaryData)
        mViewModel.getCartItems()?.let { adapter?.setData(it) }
        adapter?.footerViewHolder?.updateCartSummaryUI(cartSummaryData)
        mViewModel.notifyVariables()
    }

    fun stopRefreshDialog() {
        endProgressDialog()
    }

    /**
     * The cart screen is tracked once both the list and the summary have been fetched.
     */
    fun executeCartAnalytics() {
        // stateTracked lives in the view model, so refetches on reshowing the cart do not track
        // the screen again.
        if (runningCartNetworkCalls.isEmpty() && !mViewModel.stateTracked) {
            mViewModel.stateTracked = true
            mViewModel.trackState()
        }
    }

    fun incrementItemUpdateCount() {
        // A missing key counts as 0, so the first increment stores 1.
        itemUpdateMapCount[UPDATE_MAP_KEY] = (itemUpdateMapCount[UPDATE_MAP_KEY] ?: 0) + 1
    }

    fun decrementItemUpdateCount() {
        // A decrement with no matching increment stores -1.
        itemUpdateMapCount[UPDATE_MAP_KEY] = (itemUpdateMapCount[UPDATE_MAP_KEY] ?: 0) - 1
    }

    override fun onEvent(event: CartItemUpdateEvent) {
        // Only events raised by the cart's own rows are handled, and only while the fragment is
        // attached. The handling is posted to the main thread.
        if (activity != null && isAdded && event.isFromCartDialog) {
            Handler(Looper.getMainLooper()).post(PLMyShoppingCartFragmentMVVMOnEventClosure(this, event))
        }
    }

    fun estimatedTotalClick() {
        infoOnclick(mViewModel.getEstimatedSubtotalInfoTitle(), mViewModel.getEstimatedSubtotalInfoMessage())
    }

    fun onCheckoutBtnClicked() {
        // Stops here whenever showNetworkNotAvailableError returns true.
        if (showNetworkNotAvailableError()) return
        if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            // A guest is sent to sign-in flagged as coming from checkout, and checkout does not
            // open.
            replaceFragment(activity.createNewLogInFragment(true, isFromCheckout = true), "SIGN_IN_ROOT", "shoppingcart")
            return
        }
        // Runs before getCartTotal is read in the minimum check below.
        totalCalculation()
        // Modify-order mode skips the minimum. Example: with a minimum of 30, a total of 29.99
        // shows the alert and 30 opens checkout.
        val cartSetting = CheckOutPreferences(Settings.GetSingltone().appContext)
        // A total equal to the minimum is allowed through; only a lower total shows the alert.
        if (MainActivity.isInModifyOrderMode() || Settings.GetSingltone().getCartTotal() >= cartSetting.cartMinimumBasketValue) {
            // Payment state is cleared before checkout opens.
            PaymentPreferences.instance.clear()
            val fragment = CheckoutNativeFragment()
            fragment.fromOutside = true
            fragment.arguments = Bundle().apply {
                // The cart-wide no-substitution choice is carried into checkout.
                putBoolean("KEY_SUBSTITUTION_CHECKED_STATUS", mViewModel.globalNoSubstitutionChecked)
            }
            replaceFragment(fragment, "checkout", "shoppingcart")
        } else {
            showMinimumBasketAlert()
        }
    }

    private fun showMinimumBasketAlert() {
        val textView = TextView(context)
        // The leading newline puts space above the message in the custom view.
        textView.text = "\n" + Settings.GetSingltone().appContext.getString(
            R.string.minimum_grocery_order,
            CheckOutPreferences(Settings.GetSingltone().appContext).cartMinimumBasketValue
        )
        textView.gravity = Gravity.CENTER
        AlertDialog.Builder(requireContext())
            .setView(textView)
            .setCancelable(true)
            .setNegativeButton("OK", PLMyShoppingCartFragmentMVVMShowMinimumBasketAlertClosure)
            .create().show()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        val actionBarProperties = ActionBarProperties(
            0, 0, View.GONE,
            getString(if (MainActivity.isInModifyOrderMode()) R.string.edit_cart_title else R.string.shopping_cart_title),
            false, true
        )
        // In checkout mode the cross is hidden, and the click handler below does nothing.
        actionBarProperties.isCrossButtonVisible = !mViewModel.isCheckoutMode
        showCustomActionBar(true, this, null, PLMyShoppingCartFragmentMVVMSamAndroidViewViewOnClickListenerClosure0 {
            if (!mViewModel.isCheckoutMode) {
                (getActivity() as MainActivity?)?.launchHomeFragment()
            }
        }, actionBarProperties)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (getActivity() as MainActivity?)?.showHideBottomBarWhenRequired(false)
            // Data is fetched again each time the cart is shown, not only when it is created.
            fetchData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restores the link and the open state that onStop cleared.
        baseFragment?.shoppingdialog = this
        baseFragment?.setShoppingCartOpen(true)
    }

    override fun onStop() {
        super.onStop()
        baseFragment?.setShoppingCartOpen(false)
        // The badge is refreshed here only in modify-order mode.
        if (MainActivity.isInModifyOrderMode()) {
            baseFragment?.showOrHideBadge()
        }
        // Cleared only if it still points at this cart, so a cart that has since taken over is
        // left in place.
        if (baseFragment?.shoppingdialog === this) {
            baseFragment?.shoppingdialog = null
        }
        unregisterEventBus()
    }

    private fun registerEventBus() {
        // The check avoids registering the same subscriber twice; greenrobot's EventBus throws on
        // a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * The only key ever used in itemUpdateMapCount.
         */
        const val UPDATE_MAP_KEY = "cart_item_updates"
    }
}
