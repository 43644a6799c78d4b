/*
 * Shows the delivery-subscription screen to a user who already has a plan: a landing view with
 * payment details, a plan or switch-plan confirmation, or a cancel confirmation. The factory
 * methods pack all inputs into the arguments bundle. onCreate copies that bundle into fields, and
 * onCreateView pushes the fields and flags into a fragment-scoped view model that the data-bound
 * layout reads. onViewCreated subscribes to the view model's click events and routes them to home,
 * the payment web view, the sign-up page, the cancel screen or the change-plan request, then
 * reports an analytics screen. Screens started from here report back through onActivityResult,
 * which updates the view model and, for plan switches, the arguments, so that a recreated view
 * shows the new state.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DelSubSubbedLandingConfirmationBinding
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.DelSignUpData
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.model.SubscriptionStatus
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionSubbedLandingViewModel

import kotlin.properties.Delegates

/**
 * Lifecycle order matters here: onCreate fills the fields from arguments before onCreateView reads
 * them. Some results are also written back into the arguments, because each new view is rebuilt
 * from that bundle.
 */
class DeliverySubscriptionSubbedLandingFragment : BaseFragment() {

    /**
     * This is set only when the bundle has SUBSCRIPTION_PLAN_ID. onCreateView reads it
     * unconditionally, so a bundle without that key makes the read throw
     * UninitializedPropertyAccessException. Every factory overload and addArguments writes the
     * key.
     */
    lateinit var planId: String
    /**
     * The notNull delegate throws IllegalStateException if this is read before checkArguments
     * assigns it from "subbedUserOptInChoice". The factory methods and addArguments always write
     * that key.
     */
    private var isUserOnFreeTrial by Delegates.notNull<Boolean>()
    /**
     * This is non-null when the screen was opened with a created subscription, or after a
     * switch-plan result. When it is non-null, onCreateView does not load the status string from
     * the arguments.
     */
    private var createSubscriptionResponse: CreateSubscriptionResponse? = null
    private var subscriptionsDetails: SubscriptionsDetails? = null
    /**
     * This is the back-stack name used by onBackPressed. An empty string pops one entry, "home" in
     * any case goes to home, and any other name pops back to that entry.
     */
    var subscriptionFlowLaunchFragmentId = ""
    /**
     * This is copied from the arguments. The view model, however, gets the payment-updated flag
     * directly from the arguments in onCreateView.
     */
    var isPaymentUpdated: Boolean = false

    internal lateinit var viewModel: DeliverySubscriptionSubbedLandingViewModel
    private lateinit var binding: DelSubSubbedLandingConfirmationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with attachToRoot false, because the fragment manager attaches
        // the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.del_sub_subbed_landing_confirmation, container, false)
        val viewModelFactory =
            DeliverySubscriptionSubbedLandingViewModel.Factory(
                DeliverySubscriptionRepository(),
                AccountRepository(),
            )
        // The provider is scoped to this fragment, so the same view model survives when the view
        // is recreated from the back stack. The factory is only used when no instance exists yet.
        viewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(DeliverySubscriptionSubbedLandingViewModel::class.java)
        // Both a missing bundle and a missing key fall back to false, through the default argument
        // and the elvis operator.
        viewModel.subbedUserLandingMode = arguments?.getBoolean(SUBBED_LANDING_MODE, false) ?: false
        viewModel.setPaymentUpdated(arguments?.getBoolean(PAYMENT_UPDATED_ID) ?: false)
        viewModel.setUpdatingPaymentDetails(arguments?.getBoolean(PAYMENT_UPDATING_ID) ?: false)

        // With a create response present, the status stays whatever the view model already holds.
        // Without one, a missing key becomes the empty string, which matches no SubscriptionStatus
        // name in the click handler below.
        if (createSubscriptionResponse == null) {
            viewModel.subscriptionStatus = arguments?.getString(SUBSCRIPTION_STATUS) ?: ""
        }

        viewModel.subscriptionStatusTrial = isUserOnFreeTrial
        viewModel.subscriptionPlanId = planId
        // The view model's own switchPlanConfirmation is passed back in, so a switch flagged by
        // onActivityResult survives the view being recreated.
        viewModel.setCreateSubscriptionData(createSubscriptionResponse, viewModel.switchPlanConfirmation)
        // This may be null, for example after a switch-plan result clears it, or when the factory
        // was given no details.
        viewModel.setSubscriptionDetailsData(this.subscriptionsDetails)
        binding.viewModel = viewModel

        initViews(binding.root)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here guarantees that planId and isUserOnFreeTrial are set before
        // onCreateView reads them.
        checkArguments()
    }

    /**
     * Each field is overwritten only when its key is present, so absent keys leave the current
     * values alone. The serializable reads are cast to the expected types, and a value of a
     * different type fails with ClassCastException.
     */
    private fun checkArguments() =
        arguments?.let { bundle ->
            if (bundle.containsKey(SUBSCRIPTION_PLAN_ID)) {
                planId = bundle.getString(SUBSCRIPTION_PLAN_ID).toString()
            }
            if (bundle.containsKey("subbedUserOptInChoice")) {
                isUserOnFreeTrial = bundle.getBoolean("subbedUserOptInChoice")
            }
            if (bundle.containsKey("create_subscription_res")) {
                createSubscriptionResponse = bundle.getSerializable("create_subscription_res") as CreateSubscriptionResponse
            }
            if (bundle.containsKey("delivery_sub_details_res")) {
                subscriptionsDetails = bundle.getSerializable("delivery_sub_details_res") as SubscriptionsDetails
            }
            if (bundle.containsKey(SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG)) {
                subscriptionFlowLaunchFragmentId = bundle.getString(SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG, "")
            }
            if (bundle.containsKey(PAYMENT_UPDATED_ID)) {
                isPaymentUpdated = bundle.getBoolean(PAYMENT_UPDATED_ID, true)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hideKeyboard runs first, so a keyboard left open by the previous screen does not cover
        // this one.
        hideKeyboard()

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and registered once again for each new view. This keeps a click from being handled twice
        // after a return from the back stack.
        viewModel.getShopNowOnClick().observe(
            viewLifecycleOwner,
            {
                activity.launchHomeFragment()
            },
        )
        viewModel.getUpdatePaymentClick().observe(
            viewLifecycleOwner,
            {
                // The status string is compared with the enum constant's name. Suspended opens the
                // payment web view, and every other value, including an empty one, opens the
                // sign-up page.
                if (viewModel.subscriptionStatus == SubscriptionStatus.Suspended.name) {
                    openPaymentWebView()
                } else {
                    launchSubscriptionSignUpPage()
                }
            },
        )
        viewModel.getCancelSubscriptionClick().observe(
            viewLifecycleOwner,
            {
                callCancelSubscriptionFragment()
            },
        )
        viewModel.getChangePlanSubscriptionClick().observe(
            viewLifecycleOwner,
            {
                fetchDeliverySubscriptionChangePlanDetails()
            },
        )
        // The cancel data carried in the arguments is applied on every view creation. Without the
        // key, the view model keeps its current value.
        arguments?.getSerializable("cancel_confirmation_object")?.let {
            viewModel.cancelSubscriptionData = it as CancelSubscriptionData
        }
        viewModel.setUserOnFreeTrial(isUserOnFreeTrial)

        // Outside the cancel confirmation page, landing mode loads the payment details; that
        // request shows a progress dialog.
        if (!viewModel.getCancelConfirmationPage()) {
            if (viewModel.subbedUserLandingMode) {
                fetchUserPaymentDetails()
            }
        }

        // Landing mode reports the landing screen directly; the confirmation screens go through
        // trackStateAnalytics instead.
        if (!viewModel.getCancelConfirmationPage()) {
            if (viewModel.subbedUserLandingMode) {
                AnalyticsReporter.trackState(AnalyticsScreen.UDC_SUBED_LANDING)
            }
        }

        // Outside landing mode, reporting goes through trackStateAnalytics, which also checks
        // visibility and whether this is the cancel page.
        if (!viewModel.subbedUserLandingMode) {
            if (!viewModel.getCancelConfirmationPage() || viewModel.getCancelConfirmationPage()) {
                trackStateAnalytics()
            }
        }
    }

    /**
     * A tag of "Home" or "home" calls launchHomeFragment(true). A tag such as "checkout" pops
     * every entry up to and including the one named "checkout". An empty tag pops only the top
     * entry, synchronously.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (subscriptionFlowLaunchFragmentId.isNotEmpty()) {
            if (subscriptionFlowLaunchFragmentId.equals("home", true)) {
                activity.launchHomeFragment(true)
            } else {
                activity.supportFragmentManager.popBackStack(subscriptionFlowLaunchFragmentId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } else {
            activity.supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * When the fragment is shown again through show and hide rather than being recreated, the
     * screen is reported again under the same condition that onViewCreated uses.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!viewModel.subbedUserLandingMode) {
                if (!viewModel.getCancelConfirmationPage() || viewModel.getCancelConfirmationPage()) {
                    trackStateAnalytics()
                }
            }
        }
    }

    /**
     * Nothing is sent unless the fragment is visible. On the cancel page, the cancel screen is
     * reported. Otherwise the plan type is matched without case against the localized annual label
     * first and the monthly label second. For example, if "Annual plan" contains the annual label,
     * an annual screen is reported, and the switch variant is chosen when switchPlanConfirmation
     * is set. A type matching neither label sends nothing.
     */
    private fun trackStateAnalytics() {
        if (isVisible) {
            if (!viewModel.getCancelConfirmationPage()) {
                val planType = viewModel.subscriptionPlanType

                if (planType.contains(
                        getString(R.string.annual_text),
                        true,
                    )
                ) {
                    AnalyticsReporter.trackState(
                        if (viewModel.switchPlanConfirmation)
                            AnalyticsScreen.UDC_CONFIRMATION_ANNUAL_SWITCH else
                            AnalyticsScreen.UDC_CONFIRMATION_ANNUAL,
                    )
                } else if (viewModel.subscriptionPlanType.contains(
                        getString(R.string.monthly_text),
                        true,
                    )
                ) {
                    AnalyticsReporter.trackState(
                        if (viewModel.switchPlanConfirmation)
                            AnalyticsScreen.UDC_CONFIRMATION_MONTHLY_SWITCH else
                            AnalyticsScreen.UDC_CONFIRMATION_MONTHLY,
                    )
                }
            } else if (viewModel.getCancelConfirmationPage()) {
                AnalyticsReporter.trackState(AnalyticsScreen.UDC_CANCEL_CONFIRMATION)
            }
        }
    }

    /**
     * These keys are shared by the factory methods, addArguments, checkArguments and
     * onActivityResult, so a bundle written by one is read by the others. CANCEL_REQUEST_CODE is
     * the target request code given to the cancel screen. SWITCH_PLAN_REQUEST_CODE is matched in
     * onActivityResult.
     */
    companion object {
        private const val trial = "trial"
        const val annual = "ANNUAL"
        const val CANCEL_REQUEST_CODE = 100
        const val SWITCH_PLAN_REQUEST_CODE = 101
        const val SUBSCRIPTION_PLAN_ID = "subscriptionPlanId"
        const val SUBSCRIPTION_STATUS = "subscriptionStatus"
        const val SUBBED_LANDING_MODE = "subbedLandingMode"
        const val SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG = "subscriptionFlowLaunchFragTag"
        const val DELIVERY_SUBSCRIPTION = "DELIVERY_SUBSCRIPTION"
        const val PAYMENT_UPDATED_ID = "paymentUpdatedId"
        const val PAYMENT_UPDATING_ID = "paymentUpdatingId"

        /**
         * Nullable objects are put into the bundle only when they are non-null, so checkArguments
         * leaves the matching fields null. The strings and booleans are written in every case,
         * including empty and false.
         */
        @JvmStatic
        fun newInstance(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subbedLandingMode: Boolean,
            createSubscriptionResponse: CreateSubscriptionResponse? = null,
            subscriptionFlowLaunchFragmentId: String = "",
            cancelSubscriptionData: CancelSubscriptionData? = null,
            subscriptionsDetails: SubscriptionsDetails? = null,
            subscriptionStatus: String,
            isPaymentUpdated: Boolean = false,
            isUpdatingPaymentDetails: Boolean = false,
        ) = DeliverySubscriptionSubbedLandingFragment().apply {
            // A fresh bundle replaces any earlier arguments on the new instance.
            arguments = Bundle().apply {
                putString(SUBSCRIPTION_PLAN_ID, subscriptionPlanId)
                putBoolean("subbedUserOptInChoice", subscriptionStatusTrial)
                putBoolean(SUBBED_LANDING_MODE, subbedLandingMode)
                createSubscriptionResponse?.let {
                    putSerializable("create_subscription_res", it)
                }
                cancelSubscriptionData?.let {
                    putSerializable("cancel_confirmation_object", it)
                }
                subscriptionsDetails?.let {
                    putSerializable("delivery_sub_details_res", it)
                }
                putString(SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG, subscriptionFlowLaunchFragmentId)
                putString(SUBSCRIPTION_STATUS, subscriptionStatus)
                putBoolean(PAYMENT_UPDATED_ID, isPaymentUpdated)
                putBoolean(PAYMENT_UPDATING_ID, isUpdatingPaymentDetails)
            }
        }

        @JvmStatic
        fun newInstance(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subbedLandingMode: Boolean,
            createSubscriptionResponse: CreateSubscriptionResponse?,
            subscriptionStatus: String,
        ) = newInstance(
            subscriptionPlanId = subscriptionPlanId,
            subscriptionStatusTrial = subscriptionStatusTrial,
            subbedLandingMode = subbedLandingMode,
            createSubscriptionResponse = createSubscriptionResponse,
            subscriptionFlowLaunchFragmentId = "",
            cancelSubscriptionData = null,
            subscriptionsDetails = null,
            subscriptionStatus = subscriptionStatus,
            isPaymentUpdated = false,
            isUpdatingPaymentDetails = false,
        )

        /**
         * Like the previous overload, but it keeps the launch tag so that back navigation can
         * return to the starting entry.
         */
        @JvmStatic
        fun newInstance(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subbedLandingMode: Boolean,
            createSubscriptionResponse: CreateSubscriptionResponse?,
            subscriptionFlowLaunchFragmentId: String,
            subscriptionStatus: String,
        ) = newInstance(
            subscriptionPlanId = subscriptionPlanId,
            subbedLandingMode = subbedLandingMode,
            subscriptionStatusTrial = subscriptionStatusTrial,
            createSubscriptionResponse = createSubscriptionResponse,
            subscriptionFlowLaunchFragmentId = subscriptionFlowLaunchFragmentId,
            cancelSubscriptionData = null,
            subscriptionsDetails = null,
            subscriptionStatus = subscriptionStatus,
            isPaymentUpdated = false,
            isUpdatingPaymentDetails = false,
        )

        /**
         * This overload carries no response object, so onCreateView loads the status string from
         * the arguments.
         */
        @JvmStatic
        fun newInstance(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subbedLandingMode: Boolean,
            subscriptionStatus: String,
        ) = newInstance(
            subscriptionPlanId = subscriptionPlanId,
            subbedLandingMode = subbedLandingMode,
            subscriptionStatusTrial = subscriptionStatusTrial,
            createSubscriptionResponse = null,
            subscriptionFlowLaunchFragmentId = "",
            cancelSubscriptionData = null,
            subscriptionsDetails = null,
            subscriptionStatus = subscriptionStatus,
            isPaymentUpdated = false,
            isUpdatingPaymentDetails = false,
        )

        /**
         * This overload adds cancel data, which onViewCreated places into the view model.
         */
        @JvmStatic
        fun newInstance(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subbedLandingMode: Boolean,
            createSubscriptionResponse: CreateSubscriptionResponse?,
            subscriptionFlowLaunchFragmentId: String,
            cancelSubscriptionData: CancelSubscriptionData?,
            subscriptionStatus: String,
        ) = newInstance(
            subscriptionPlanId = subscriptionPlanId,
            subscriptionStatusTrial = subscriptionStatusTrial,
            subbedLandingMode = subbedLandingMode,
            createSubscriptionResponse = createSubscriptionResponse,
            subscriptionFlowLaunchFragmentId = subscriptionFlowLaunchFragmentId,
            cancelSubscriptionData = cancelSubscriptionData,
            subscriptionsDetails = null,
            subscriptionStatus = subscriptionStatus,
            isPaymentUpdated = false,
            isUpdatingPaymentDetails = false,
        )

        /**
         * This overload also passes subscription details through to setSubscriptionDetailsData.
         */
        @JvmStatic
        fun newInstance(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subbedLandingMode: Boolean,
            createSubscriptionResponse: CreateSubscriptionResponse?,
            subscriptionFlowLaunchFragmentId: String,
            cancelSubscriptionData: CancelSubscriptionData?,
            subscriptionsDetails: SubscriptionsDetails?,
            subscriptionStatus: String,
        ) = newInstance(
            subscriptionPlanId = subscriptionPlanId,
            subscriptionStatusTrial = subscriptionStatusTrial,
            subbedLandingMode = subbedLandingMode,
            createSubscriptionResponse = createSubscriptionResponse,
            subscriptionFlowLaunchFragmentId = subscriptionFlowLaunchFragmentId,
            cancelSubscriptionData = cancelSubscriptionData,
            subscriptionsDetails = subscriptionsDetails,
            subscriptionStatus = subscriptionStatus,
            isPaymentUpdated = false,
            isUpdatingPaymentDetails = false,
        )

        /**
         * This overload lets the caller set the payment-updated flag; the updating flag stays
         * false.
         */
        @JvmStatic
        fun newInstance(
            subscriptionPlanId: String,
            subscriptionStatusTrial: Boolean,
            subbedLandingMode: Boolean,
            createSubscriptionResponse: CreateSubscriptionResponse?,
            subscriptionFlowLaunchFragmentId: String,
            cancelSubscriptionData: CancelSubscriptionData?,
            subscriptionsDetails: SubscriptionsDetails?,
            subscriptionStatus: String,
            isPaymentUpdated: Boolean,
        ) = newInstance(
            subscriptionPlanId = subscriptionPlanId,
            subscriptionStatusTrial = subscriptionStatusTrial,
            subbedLandingMode = subbedLandingMode,
            createSubscriptionResponse = createSubscriptionResponse,
            subscriptionFlowLaunchFragmentId = subscriptionFlowLaunchFragmentId,
            cancelSubscriptionData = cancelSubscriptionData,
            subscriptionsDetails = subscriptionsDetails,
            subscriptionStatus = subscriptionStatus,
            isPaymentUpdated = isPaymentUpdated,
            isUpdatingPaymentDetails = false,
        )
    }

    /**
     * The progress dialog is started before the request. The result is handled by a closure object
     * that holds this fragment and observes for the life of the current view.
     */
    internal fun fetchDeliverySubscriptionChangePlanDetails() {
        startProgressDialog("Please wait...", activity)
        viewModel.deliverySubscriptionChangePlanDetails()
            .observe(viewLifecycleOwner, DeliverySubscriptionSubbedLandingFragmentFetchDeliverySubscriptionChangePlanDetailsClosure(this))
    }

    private fun callCancelSubscriptionFragment() {
        val cancelSubscriptionFragment = DeliverySubscriptionCancelPlanFragment.newInstance()

        // The target and request code send the cancel screen's result back to the
        // CANCEL_REQUEST_CODE branch of onActivityResult.
        cancelSubscriptionFragment.setTargetFragment(this, CANCEL_REQUEST_CODE)
        this.addFragmentWithAnimation(
            cancelSubscriptionFragment,
            "cancel_reasons_screen",
            "deliverySubscriptionLanding",
            BaseFragment.FragmentAnimation.RIGHT,
        )
    }

    private fun launchSubscriptionSignUpPage() {
        // view!! needs the view to exist. This method is reached from a click observer bound to
        // the view lifecycle, so it runs only while there is a view.
        val cvvErrorLayout = view!!.findViewById<TextView>(R.id.cvv_error)

        // A visible CVV error clears the stored CVV. The same visibility is also passed to the
        // sign-up page as its last argument.
        if (cvvErrorLayout.visibility == View.VISIBLE) {
            PaymentPreferences.instance.cvv = null
        }

        val planId = viewModel.subscriptionPlanId
        val planType = viewModel.subscriptionPlanType
        // Any plan type that does not contain the annual label gets the monthly name, so an
        // unknown type is labelled monthly.
        val subPlanName =
            if (planType.contains(getString(R.string.annual_text), true)) {
                (String.format(getString(R.string.plan_text), getString(R.string.annual_text)))
            } else {
                (String.format(getString(R.string.plan_text), getString(R.string.monthly_text)))
            }
        var subscriptionWebViewFragment: BaseFragment?
        subscriptionWebViewFragment =
            DeliverySubscriptionSignUpFragment.newInstance(
                planId,
                subPlanName,
                3,
                false,
                subscriptionFlowLaunchFragmentId,
                cvvErrorLayout.visibility == View.VISIBLE,
            )

        // Request code 102 switches this screen back to subscribed landing mode on return
        subscriptionWebViewFragment.setTargetFragment(this, 102)

        // The transaction replaces the container and is recorded under
        // "deliverySubscriptionLanding". Back navigation returns here, and a pop by that name can
        // come back to this screen.
        activity.supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                subscriptionWebViewFragment,
                "deliverySubscriptionSignUp",
            ).addToBackStack("deliverySubscriptionLanding")
            .commit()
    }

    private fun openPaymentWebView() {
        // Landing mode is written into this fragment's own arguments, so when the payment page is
        // popped and the view recreated, onCreateView starts in landing mode.
        arguments?.let { bundle ->
            bundle.putBoolean(SUBBED_LANDING_MODE, true)
        }

        val paymentEndpointUrl = viewModel.getPaymentUrl()
        val planId = viewModel.subscriptionPlanId
        val planType = viewModel.subscriptionPlanType

        // The web view receives the payment URL and the plan id, type and launch tag, wrapped in
        // DelSignUpData, so the flow can go on from there.
        var subscriptionWebViewFragment: BaseFragment?
        subscriptionWebViewFragment =
            PaymentWebViewFragment.newInstance(
                paymentEndpointUrl,
                2,
                DelSignUpData(planId, planType, 4, false, subscriptionFlowLaunchFragmentId),
            )

        activity.supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                subscriptionWebViewFragment,
                "checkoutCreditCardWebView",
            ).addToBackStack("deliverySubscriptionLanding")
            .commit()
    }

    /**
     * Loading the payment details starts a progress dialog, and the result is delivered to the
     * stored observer for the life of the current view.
     */
    internal fun fetchUserPaymentDetails() {
        startProgressDialog("Please wait...", activity)
        viewModel.fetchDeliverySubscriptionPaymentDetails().observe(viewLifecycleOwner, mPaymentDetailsObserver)
    }

    /**
     * The observer is built once, when the fragment is constructed, and holds a reference to this
     * fragment. Each call to fetchUserPaymentDetails reuses the same instance.
     */
    private val mPaymentDetailsObserver: Observer<DataWrapper<SubscriptionPaymentDetails>> =
        DeliverySubscriptionSubbedLandingFragmentMPaymentDetailsObserverClosure(this)

    /**
     * Cart, search and scan are hidden whatever the mode.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val menuCart = menu.findItem(R.id.menu_cart)
        menuCart.isVisible = false
        val menuSearch = menu.findItem(R.id.menu_search)
        menuSearch.isVisible = false
        val menuScan = menu.findItem(R.id.menu_scan)
        menuScan.isVisible = false

        // For example, a plan confirmation outside landing mode gets the close button, as does
        // landing mode after a switch. Landing mode without a switch, or the cancel page without a
        // switch, gets the plain bar.
        var showCloseButton = false

        // Close button outside the cancel page and landing mode, or after a plan switch
        if (!viewModel.getCancelConfirmationPage() && !viewModel.subbedUserLandingMode) {
            showCloseButton = true
        } else if (viewModel.switchPlanConfirmation) {
            showCloseButton = true
        }
        setUpActionBar(showCloseButton)
    }

    private fun setUpActionBar(showCloseButton: Boolean) {
        // The title depends on the loyalty redesign flag. With no context attached, the title is
        // null.
        val title: String? =
            if (Features.LOYALTY_REDESIGN_SHOP) {
                context?.getString(R.string.fresh_pass)
            } else {
                context?.getString(R.string.unlimited_delivery_club)
            }
        val actionBarProps =
            ActionBarProperties(
                View.VISIBLE,
                View.GONE,
                View.GONE,
                title,
            )
        // The close variant shows the right cross, turns off back navigation and sends a click to
        // home. The other variant passes no listener.
        if (showCloseButton) {
            actionBarProps.apply {
                isRightCrossButtonVisible = true
                backNavigation = false
            }

            showCustomActionBar(
                true,
                this,
                View.OnClickListener {
                    activity.launchHomeFragment()
                },
                actionBarProps,
            )
        } else {
            showCustomActionBar(true, this, null, actionBarProps)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes that are not listed fall through without action.
        when (requestCode) {
            CANCEL_REQUEST_CODE -> {
                // A null intent or missing extras skip the update, but the free-trial flag is
                // still applied again.
                if (data != null) {
                    data.extras?.let { bundle ->
                        bundle.getSerializable("cancel_confirmation_object")?.let {
                            viewModel.cancelSubscriptionData =
                                it as CancelSubscriptionData
                        }
                    }
                }
                viewModel.setUserOnFreeTrial(isUserOnFreeTrial)
            }
            SWITCH_PLAN_REQUEST_CODE -> {
                if (data != null) {
                    data.extras?.let { bundle ->
                        bundle.getSerializable("create_subscription_res")?.let { result ->
                            viewModel.switchPlanConfirmation = true
                            // The switched plan replaces the old state in both the field and the
                            // arguments, and the details and cancel objects are removed. A later
                            // onCreateView then shows the new plan's confirmation instead of stale
                            // data, and skips loading the status because the response is now
                            // non-null.
                            subscriptionsDetails = null
                            createSubscriptionResponse = result as CreateSubscriptionResponse
                            arguments?.putSerializable("create_subscription_res", result)
                            arguments?.let { bundle ->
                                bundle.remove("delivery_sub_details_res")
                            }
                            arguments?.let { bundle ->
                                bundle.remove("cancel_confirmation_object")
                            }
                            // The view model gets the response with the switch flag set, which
                            // also selects the switch analytics screens and the close button.
                            viewModel.setCreateSubscriptionData(
                                result as CreateSubscriptionResponse,
                                true,
                            )
                        }
                    }
                }
            }
            102 -> {
                viewModel.subbedUserLandingMode = true
            }
        }
    }

    /**
     * This replaces the whole arguments bundle, so keys left out here are lost, and it returns
     * this fragment so calls can be chained. The status is read from viewModel rather than a
     * parameter, so it must not be called before onCreateView has initialised viewModel, or the
     * lateinit read throws.
     */
    fun addArguments(
        subscriptionPlanId: String,
        subscriptionStatusTrial: Boolean,
        subbedLandingMode: Boolean,
        createSubscriptionResponse: CreateSubscriptionResponse? = null,
        subscriptionFlowLaunchFragmentId: String = "",
        cancelSubscriptionData: CancelSubscriptionData? = null,
        subscriptionsDetails: SubscriptionsDetails? = null,
        isPaymentUpdated: Boolean = false,
        isUpdatingPaymentDetails: Boolean = false,
    ) = apply {
        arguments = Bundle().apply {
            putString(SUBSCRIPTION_PLAN_ID, subscriptionPlanId)
            putBoolean("subbedUserOptInChoice", subscriptionStatusTrial)
            putBoolean(SUBBED_LANDING_MODE, subbedLandingMode)
            createSubscriptionResponse?.let {
                putSerializable("create_subscription_res", it)
            }
            cancelSubscriptionData?.let {
                putSerializable("cancel_confirmation_object", it)
            }
            subscriptionsDetails?.let {
                putSerializable("delivery_sub_details_res", it)
            }
            putString(SUBSCRIPTION_FLOW_LAUNCH_FRAG_TAG, subscriptionFlowLaunchFragmentId)
            // This copies the view model's current status into the new bundle, so a recreated view
            // keeps that status when no create response is present.
            putString(SUBSCRIPTION_STATUS, viewModel.subscriptionStatus)
            putBoolean(PAYMENT_UPDATED_ID, isPaymentUpdated)
            putBoolean(PAYMENT_UPDATING_ID, isUpdatingPaymentDetails)
        }
    }
}
