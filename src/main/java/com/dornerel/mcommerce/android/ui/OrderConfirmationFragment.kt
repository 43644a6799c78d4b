/*
 * Shows the confirmation screen after an order is placed or an edited order is saved, and reports
 * the finished checkout to analytics. onCreateView inflates the binding and builds the view model
 * through its factory. It then calls initViews, which wires the adapters, sets
 * viewModel.isCheckoutMode from the modify-order preference and starts observing viewModel.order.
 * Only after that does it read the PlaceOrderResponse from the "ORDER_ARG" argument: checkout mode
 * fills the view model and calls trackState to build the analytics map, while edit mode fills the
 * edit-order details and reports the edit screen. updateYourOrder builds the tappable link to
 * order history, and back press leaves edit mode and returns home.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.adapters.OrderConfirmationItemSummaryAdapter
import com.dornerel.mcommerce.android.databinding.OrderConfirmationFragmentLayoutBinding
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.DataKeys.ACTION
import com.dornerel.mcommerce.android.util.analytics.DataKeys.CHECKOUT_CLUB_CARD_SAVINGS
import com.dornerel.mcommerce.android.util.analytics.DataKeys.CHECKOUT_DELIVERY_TIME
import com.dornerel.mcommerce.android.util.analytics.DataKeys.CHECKOUT_PROMO_CODE_SAVINGS
import com.dornerel.mcommerce.android.util.analytics.DataKeys.CHECKOUT_REVENUE
import com.dornerel.mcommerce.android.util.analytics.DataKeys.CHECKOUT_SERVICE_FEE
import com.dornerel.mcommerce.android.util.analytics.DataKeys.CHECKOUT_SHIPPING_FEE
import com.dornerel.mcommerce.android.util.analytics.DataKeys.CHECKOUT_SUBTOTAL
import com.dornerel.mcommerce.android.util.analytics.DataKeys.ORDER_ID
import com.dornerel.mcommerce.android.util.analytics.DataKeys.ORDER_ITEMS
import com.dornerel.mcommerce.android.util.analytics.DataKeys.PAYMENT
import com.dornerel.mcommerce.android.util.analytics.DataKeys.PIXEL_DATA
import com.dornerel.mcommerce.android.util.analytics.DataKeys.PRODUCT
import com.dornerel.mcommerce.android.util.analytics.DataKeys.PROMO
import com.dornerel.mcommerce.android.util.analytics.DataKeys.PROMO_CODE
import com.dornerel.mcommerce.android.util.analytics.DataKeys.TAXES
import com.dornerel.mcommerce.android.util.analytics.DataKeys.WYSIWYG_CLUBCARD_SAVINGS
import com.dornerel.mcommerce.android.util.analytics.DataKeys.WYSIWYG_EMPLOYEE_SAVINGS
import com.dornerel.mcommerce.android.util.analytics.DataKeys.WYSIWYG_J4U_SAVINGS
import com.dornerel.mcommerce.android.util.analytics.DataKeys.WYSIWYG_REWARD_SAVINGS
import com.dornerel.mcommerce.android.util.analytics.DataKeys.WYSIWYG_TOTAL_SAVINGS
import com.dornerel.mcommerce.android.util.asterisk
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel
import java.util.Calendar

/**
 * Acts as the EstimatedTotalAdapter listener: initViews passes this to the adapter, so info taps
 * and promo deletions from the estimated-total list arrive here.
 */
class OrderConfirmationFragment : BaseFragment(), EstimatedTotalAdapter.Listener {

    /**
     * Assigned in onCreateView before initViews runs, and read by the rest of the fragment from
     * then on.
     */
    lateinit var binding: OrderConfirmationFragmentLayoutBinding
    private lateinit var orderPreferences: OrderPreferences
    /**
     * Must be assigned before initViews, which binds it to the layout and writes its
     * isCheckoutMode flag.
     */
    lateinit var viewModel: OrderConfirmationViewModel
    /**
     * Ignores null emissions except to close the progress dialog; any non-null result also stops
     * loading and hides the keyboard. Only SUCCESS copies the order's version number into the view
     * model, refreshes bound values and clears the applied status of cart items. FAILED and other
     * statuses change nothing else.
     */
    private val mOrderObserver = Observer<DataWrapper<PlaceOrderResponse>?> { orderResponse ->
        orderResponse?.let {
            endProgressDialog()
            hideKeyboard()
            viewModel.enableLoading = false
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // order may be null, in which case versionNumber is set to null rather than
                    // left unchanged.
                    val order = orderResponse.data.order
                    viewModel.versionNumber = order?.versionNumber
                    viewModel.notifyVariables()
                    viewModel.clearUpAppliedStatusOfCartItems()
                }
                DataWrapper.STATUS.FAILED -> {
                }
                else -> {
                }
            }
        }

        // Runs for every emission, null included, so each update closes the dialog.
        endProgressDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_confirmation_fragment_layout, container, false)
        // The factory gets the application context from the Settings singleton, not the fragment's
        // own context.
        val factory = OrderConfirmationViewModel.Factory(Settings.GetSingltone().appContext, CheckoutRepository(),
        OrderRepository(), BannerDisclaimerPreferences(Settings.GetSingltone().appContext))
        // Scoped to this fragment, so the same view model is returned across configuration changes
        // and the factory is only used when none exists yet.
        viewModel = ViewModelProviders.of(this, factory)[OrderConfirmationViewModel::class.java]
        // Has to come before the mode check below, because it is what sets isCheckoutMode.
        initViews(binding)

        if (viewModel.isCheckoutMode) {
            (arguments?.getSerializable("ORDER_ARG") as PlaceOrderResponse?)?.let {
                viewModel.setOrderDetails(it)
                viewModel.notifyVariables()
                trackState(it)
            }
        } else {
            (arguments?.getSerializable("ORDER_ARG") as PlaceOrderResponse?)?.let {
                viewModel.setEditOrderDetails(it)
                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_CONFIRMATION)
            }
        }
        return binding.root
    }

    private fun trackState(orderResponse: PlaceOrderResponse) {
        // Starts the map with the action key; the same value is written again further down.
        val trackedData = AnalyticsReporter.mapWith(DataKeys.ACTION, "transaction_complete")

        // The two branches take subtotal and savings from different summaries: the wysiwyg one
        // here, the plain orderSummary in the else branch.
        if (viewModel.isWysiswygEnabled()) {
            // Called before the four savings properties are read below; its return value is not
            // used.
            viewModel.estimatedCardSavingsByNameForAnalytics()

            trackedData[TAXES] = orderResponse.wysiwygOrderSummary?.tax?.total ?: 0.0
            trackedData[PROMO_CODE] = viewModel.getPromoCodes()
            trackedData[WYSIWYG_CLUBCARD_SAVINGS] = viewModel.clubCardSavings
            trackedData[WYSIWYG_J4U_SAVINGS] = viewModel.j4uSavings
            trackedData[WYSIWYG_REWARD_SAVINGS] = viewModel.rewardsSavings
            trackedData[WYSIWYG_EMPLOYEE_SAVINGS] = viewModel.employeeSavings
            trackedData[WYSIWYG_TOTAL_SAVINGS] = orderResponse.wysiwygOrderSummary?.totalCardSavings ?: 0.0

            trackedData[CHECKOUT_SUBTOTAL] = orderResponse.wysiwygOrderSummary?.estimatedSubTotal ?: 0.0
            trackedData[CHECKOUT_REVENUE] = orderResponse.orderSummary?.estimatedTotalPrice ?: 0.0
            // Each non-null line item becomes ";id;quantity;totalPrice;savings", items are joined
            // by commas, and the promotion discount sum is appended after "|event347=". Example:
            // items A (2, 5.0, 1.0) and B (1, 3.0, 0.0) with one 2.5 discount give
            // ";A;2;5.0;1.0,;B;1;3.0;0.0|event347=2.5". A null order or item list yields "".
            val products =
                orderResponse.order?.orders?.filterNotNull()
                    ?.joinToString(separator = ","){
                        ";" + it.itemId + ";" + it.quantity +
                                ";" + it.totalPrice + ";" + viewModel.estimatedCardSavingsByIdForAnalytics(it)
                    }
                    ?.let {
                        // Null promotions and null discounts count as 0.0, and a null list sums to
                        // 0.0.
                        it + "|event347=" + (orderResponse.order?.promotions?.sumOf { promotion -> promotion?.discount ?: 0.0 } ?: 0.0)
                    }
            trackedData[PRODUCT] = products ?: ""
        } else {
            // Without wysiwyg, the subtotal is the base price and card savings come from a single
            // summary field.
            trackedData[CHECKOUT_SUBTOTAL] = orderResponse.orderSummary?.totalBasePrice ?: 0.0
            trackedData[CHECKOUT_REVENUE] = orderResponse.orderSummary?.estimatedTotalPrice ?: 0.0
            trackedData[CHECKOUT_CLUB_CARD_SAVINGS] = orderResponse.orderSummary?.estimatedClubCardSavings ?: 0.0
            trackedData[PRODUCT] = orderResponse.order?.orders?.filterNotNull()
                ?.joinToString(separator = ",", transform = OrderConfirmationFragmentTrackStateClosure3) ?: ""
        }
        // Looks up the estimated-total row whose name equals the localized delivery fee title or
        // its asterisk() form; no match gives 0.0. Renaming the row in the view model's list would
        // silently zero this value.
        trackedData[CHECKOUT_SHIPPING_FEE] =
            viewModel.getEstimatedTotalList().firstOrNull() { it.name == getString(R.string.delivery_fee_title) || it.name== getString(R.string.delivery_fee_title).asterisk() }?.value
                ?: 0.0

        // Only the exact service fee title matches here; there is no asterisk variant.
        trackedData[CHECKOUT_SERVICE_FEE] =
            viewModel.getEstimatedTotalList().firstOrNull() { it.name == getString(R.string.service_fee_title) }?.value
                ?: 0.0

        // Same sum as the one appended to the wysiwyg product string.
        trackedData[CHECKOUT_PROMO_CODE_SAVINGS] =
            orderResponse.order?.promotions?.sumOf { it?.discount ?: 0.0 } ?: 0.0
        trackedData[ACTION] = "transaction_complete"
        trackedData[ORDER_ID] = orderResponse.order?.orderId ?: ""

        // Parses the slot's display start and end timestamps and formats them with the view
        // model's output time format. The end time is joined with " — " only when serviceType is
        // "Delivery"; any other service type reports the start time alone. A missing slot gives
        // "".
        val deliveryTime = orderResponse.order?.deliveryInfo?.slotInfo?.let {
            val startCal = Calendar.getInstance().also { calendar ->

                calendar.time = OrderConfirmationViewModel.inputDateFormat.parse(it.displayStartTS)
            }
            val endCal = Calendar.getInstance().also { calendar ->
                calendar.time =
                    OrderConfirmationViewModel.inputDateFormat.parse(it.displayEndTS)
            }
            StringBuilder(OrderConfirmationViewModel.outputTimeFormat.format(startCal.time)).append(if ("Delivery" == orderResponse.order.serviceType ?: "") " — " + OrderConfirmationViewModel.outputTimeFormat.format(
                endCal.time
            ) else "").toString()
        } ?: ""

        trackedData[CHECKOUT_DELIVERY_TIME] = deliveryTime

//        pixel data
        trackedData[PIXEL_DATA] = orderResponse.order?.orders?.filterNotNull()?.joinToString(separator = "!", transform = OrderConfirmationFragmentTrackStateClosure6) ?: ""

        // Separated by "&" and built with a third transform.
        trackedData[ORDER_ITEMS] = orderResponse.order?.orders?.filterNotNull()?.joinToString(separator = "&", transform = OrderConfirmationFragmentTrackStateClosure7)?:""

        // Picks the payment label from credit on account versus total. Nonzero credit with a zero
        // total gives coa_only. Nonzero credit below the total gives the EBT or card combined
        // label, chosen by isPaymentTypeSnap. Everything else gives the EBT-only or card-only
        // label. Example: credit 10, total 25 gives cc_coa or ebt_coa; credit 30, total 25 gives
        // cc_only or ebt_only.
        trackedData[PAYMENT] = (orderResponse.orderSummary?.creditOnAccount ?: 0.0).let {
            if (it != 0.0 && (orderResponse.orderSummary?.estimatedTotalPrice ?: 0.0) == 0.0) {
                getString(R.string.coa_only)
            }else if(it != 0.0 && (orderResponse.orderSummary?.estimatedTotalPrice ?: 0.0) > it){
                if(viewModel.isPaymentTypeSnap){
                    getString(R.string.ebt_coa)
                }else{
                    getString(R.string.cc_coa)
                }
            }else {
                if(viewModel.isPaymentTypeSnap){
                    getString(R.string.ebt_only)
                }else{
                    getString(R.string.cc_only)
                }
            }
        }

        // These two values are added only when their argument keys exist, so an absent key leaves
        // them out of the map rather than sending 0 or false.
        arguments?.let {
            if(it.containsKey(DataKeys.CART_ITEM_COUNT.toString()))
                trackedData[DataKeys.CART_ITEM_COUNT] = it.getInt(DataKeys.CART_ITEM_COUNT.toString())

            if(it.containsKey(DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS.toString()))
                trackedData[DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS] = it.getBoolean(DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS.toString())
        }

            // Non-null promotions pass through a filter, a map and a second filter, then are
            // joined with ", "; a null promotion list gives "".
            trackedData[PROMO] =
                orderResponse.order?.promotions?.asSequence()?.filterNotNull()
                    ?.filter(OrderConfirmationFragmentTrackStatePromosClosure)
                    ?.map(OrderConfirmationFragmentTrackStatePromosClosure2)
                    ?.filter(OrderConfirmationFragmentTrackStatePromosClosure3)
                    ?.joinToString(separator = ", ")
                    ?: ""
            // A null or non-"Delivery" service type counts as pickup and selects the DUG screen.
            val isDelivery = (orderResponse.order?.serviceType == "Delivery")
        // The map is only sent in checkout mode; edit-mode confirmations are reported from
        // onCreateView instead.
        if (viewModel.isCheckoutMode) {
            AnalyticsReporter.trackState(if (isDelivery) AnalyticsScreen.ORDER_CONFIRMATION_DELIVERY else AnalyticsScreen.ORDER_CONFIRMATION_DUG, trackedData)
        }
    }

    /**
     * Expects viewModel to be assigned already. Its last step registers the order observer against
     * the view lifecycle, so the observer is removed when the view is destroyed.
     */
    fun initViews(binding: OrderConfirmationFragmentLayoutBinding) {
        super.initViews(binding.root)
        binding.viewModel = viewModel
        binding.fragment = this
        orderPreferences = OrderPreferences(context)
        // Checkout mode is simply the opposite of the stored modify-order flag.
        viewModel.isCheckoutMode =!orderPreferences.isInModifyOrderMode
       (activity as MainActivity?)?.showModiyOrderView(false)
        val aemSupportPreferences = AEMSupportPreferences(Settings.GetSingltone().appContext)
        binding.estimatedTotalList.adapter =  EstimatedTotalAdapter(this)
        binding.itemSummeryList.adapter = OrderConfirmationItemSummaryAdapter()
        // The divider and both "update your order" views share the same edit-order flag, so they
        // show or hide together.
        binding.dividerLine3.visibility = if (aemSupportPreferences.isEditOrderEnabled()) View.VISIBLE else View.GONE
        binding.updateYourOrderTitle.visibility = if (aemSupportPreferences.isEditOrderEnabled()) View.VISIBLE else View.GONE
        binding.updateYourOrderContent.visibility = if (aemSupportPreferences.isEditOrderEnabled()) View.VISIBLE else View.GONE
        viewModel.order.observe(viewLifecycleOwner, mOrderObserver)
    }

    /**
     * Hides cart, search and scan, and titles the custom action bar by mode with a cross button
     * shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showOrHideBadge()
        showCustomActionBar(true, this, null, ActionBarProperties(0, 8, 8, if (viewModel.isCheckoutMode)getString(R.string.order_confirmation_title) else getString(R.string.edit_order_confirmation_title)).apply { isCrossButtonVisible = true })
    }

    /**
     * Returns an empty span unless the same-day edit feature is on and the view model allows
     * editing. The confirmation text must contain the R.string.order text, because both span
     * bounds come from its first indexOf.
     */
    fun updateYourOrder(): SpannableString {
        if (Features.SAME_DAY_EDIT_ORDER) {
            if (viewModel.getEditOrderVisibility()) {
                val order = getString(R.string.order)
                val updateYourOrderText = viewModel.getEditOrderConfirmationString()
                val updateYourOrder = SpannableString(updateYourOrderText)
                val orderUrl: ClickableSpan = object : ClickableSpan() {
                    // Leaves edit mode and refetches the cart before showing order history. Order
                    // history replaces the fragment container under tag "myorder", with back-stack
                    // name "orderconfirmation".
                    override fun onClick(widget: View) {
                        viewModel.exitEditOrderMode()
                        (activity as MainActivity?)!!.fetchCart()
                        val orderHistoryFragment = OrderHistoryFragment()
                        // Marks the new fragment with "orderconfirmation" as its calling tag.
                        orderHistoryFragment.callingFragmentTAG = "orderconfirmation"
                        (activity as MainActivity?)!!.fm.beginTransaction().replace(
                            R.id.fragment_container,
                            orderHistoryFragment,
                            "myorder"
                        )
                            .addToBackStack("orderconfirmation").commit()
                    }

                    // Draws the link red and underlined; a detached fragment with no context
                    // throws here.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(context ?: throw NullPointerException(), R.color.red)
                        ds.isUnderlineText = true
                    }
                }

                updateYourOrder.setSpan(
                    orderUrl,
                    updateYourOrderText.indexOf(order),
                    updateYourOrderText.indexOf(order) + order.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return updateYourOrder
            }
        }
        return SpannableString("")
    }

    /**
     * Edit mode is exited first, then the home screen is launched and the cart refetched.
     */
    override fun onBackPressed() {
        viewModel.exitEditOrderMode()
        (activity as MainActivity?)!!.launchHomeFragment()
        (activity as MainActivity?)!!.fetchCart()
    }

    override fun onPromoDeleted(promoCode: String) {
        TODO("not implemented" )
    }

    /**
     * Only info-bug taps open an InfoFragment, added with back-stack name "orderconfirmation"; any
     * other tap is just logged.
     */
    override fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean) {
        if (isInfoBug) {
            replaceFragment(InfoFragment.newInstance(pageTitle, content), "infoBug", "orderconfirmation")

        } else {
            LogAdapter.debug(TAG, "It is not a info button")
        }
    }

}
