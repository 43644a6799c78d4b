/*
 * Drives the delivery-subscription screen for four launch modes: starting a plan, switching plans,
 * updating payment, and updating a suspended payment. newInstance packs the plan and flags into
 * arguments. onCreate and onCreateView copy them into fields and into a fragment-scoped view
 * model, which is bound to the layout. Events from the view model open FAQ, terms, payment or
 * confirmation steps. Payment screens are opened with request code 102 and report back through
 * onActivityResult. Each fetch starts a progress dialog and then observes the view model's
 * LiveData through a dedicated observer class that holds this fragment.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSubscriptionLandingBinding
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.PossibleSubscriptionsStatus
import com.dornerel.mcommerce.android.model.SubscriptionStatus
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel

import java.util.HashMap

class DeliverySubscriptionSignUpFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any call that reaches it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mViewModel: DeliverySubscriptionViewModel
    /**
     * Set in onCreate only when arguments is non-null. Bundle.getString with a default also turns
     * an explicit null into "", so a null planId from newInstance arrives here as "".
     */
    lateinit var planId: String
    lateinit var planType: String
    private var callingFragmentTag: String = ""

    companion object {
        /**
         * Launch modes, stored under the "mode" argument and copied to mViewModel.launchMode; the
         * back-press and confirmation logic branch on modes 3 and 4.
         */
        const val START_SUBSCRIPTION = 1
        const val SWITCH_SUBSCRIPTION_PLAN = 2
        const val UPDATE_PAYMENT = 3
        const val UPDATE_SUSPENDED_PAYMENT = 4

        @JvmStatic
        fun newInstance(planId: String?, planType: String?, launchMode : Int, isFreshUser : Boolean = false, callingFragTag : String = "", isUpdatePaymentCvvVisible : Boolean = false): DeliverySubscriptionSignUpFragment {
            val fragment = DeliverySubscriptionSignUpFragment()
            val bundle = Bundle()
            bundle.putString("planId", planId)
            bundle.putString("planType", planType)
            bundle.putString("callingFragTag", callingFragTag)
            bundle.putInt("mode", launchMode)
            bundle.putBoolean("isFreshUser", isFreshUser)
            bundle.putBoolean("updatePaymentCvvTag", isUpdatePaymentCvvVisible)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            planId = it.getString("planId", "")
            planType = it.getString("planType", "")
            callingFragmentTag = it.getString("callingFragTag", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bindingClass: FragmentSubscriptionLandingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_landing, container, false)
        // The provider is scoped to this fragment, so the factory and its repositories are used
        // only when no view model exists yet; a recreated view gets the same instance back.
        mViewModel = ViewModelProvider(this, DeliverySubscriptionViewModel.Factory(DeliverySubscriptionRepository(), AccountRepository(), BannerDisclaimerPreferences(Settings.GetSingltone().appContext))).get(DeliverySubscriptionViewModel::class.java)
        bindingClass.fragment = this
        bindingClass.viewModel = mViewModel
        mViewModel.isFreshUser = arguments?.getBoolean("isFreshUser") ?: false
        mViewModel.planType = planType
        // The START_SUBSCRIPTION fallback applies only when arguments is null; if the bundle
        // exists but lacks "mode", getInt returns 0.
        mViewModel.launchMode = arguments?.getInt("mode") ?: START_SUBSCRIPTION
        mViewModel.updatePaymentCvvVisible = arguments?.getBoolean("updatePaymentCvvTag") ?: false
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // re-creating the view does not stack duplicate handlers.
        mViewModel.openFaqPage.observe(viewLifecycleOwner, Observer {
            openFaqPage()
        })

        mViewModel.openTermsAndConditionsPage.observe(viewLifecycleOwner, Observer {
            openTermsAndConditionsPage()
        })

        mViewModel.openPaymentPage.observe(viewLifecycleOwner, {
            openPaymentPage()
        })

        initViews(bindingClass.root)

        return bindingClass.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Safe calls because an item may be absent from the menu currently inflated.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        // The action-bar title is the plan type passed through StringUtils.toTitleCase.
        setTitlePage(planType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caption is set before the fetch starts, which then shows the progress dialog.
        mViewModel.setButtonCaption()
        fetchDetails()


        // The confirmation event does not navigate directly; it first creates or reinstates the
        // subscription on the server.
        mViewModel.openConfirmationPage.observe(viewLifecycleOwner, Observer {
            createOrReinstateSubscription()
        })

        if (mViewModel.launchMode == SWITCH_SUBSCRIPTION_PLAN) {
            // This is a case-insensitive substring test, so "Monthly" is tracked as monthly, while
            // "Annual" contains no m and falls to annual.
            if (planType.contains("M", true)) {
                AnalyticsReporter.trackState(AnalyticsScreen.UDC_SWITCH_SUB_MONTHLY)
            } else {
                AnalyticsReporter.trackState(AnalyticsScreen.UDC_SWITCH_SUB_ANNUAL)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the request code given to the CVV and web-view payment fragments via
        // setTargetFragment.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // A non-OK result leaves paymentUpdated unchanged; an OK result without the extra
                // sets it to false.
                mViewModel.paymentUpdated = data?.getBooleanExtra("update_payment_status", false) ?: false
            }
        }
    }

    internal fun setTitlePage(title: String?) {
        showCustomActionBar(true, this, null, ActionBarProperties(View.VISIBLE,
                View.GONE, View.GONE,
                StringUtils.toTitleCase(title)).apply {
            isCrossButtonVisible = false }
        )
        activity?.showHideSearchLayoutOnHome(false)
    }

    internal fun fetchDetails() {
        startProgressDialog("Please wait...", activity)
        mViewModel.fetchData(planId).observe(viewLifecycleOwner, DeliverySubscriptionSignUpFragmentFetchDetailsClosure(this@DeliverySubscriptionSignUpFragment))
    }

    internal fun fetchPaymentDetails() {
        // No progress dialog here, unlike the other fetches.
        mViewModel.deliverySubscriptionPaymentDetails.observe(viewLifecycleOwner, DeliverySubscriptionSignUpFragmentFetchPaymentDetailsClosure(this@DeliverySubscriptionSignUpFragment))
    }

    internal fun fetchUserEnrollmentDetails() {
        startProgressDialog("Please wait...", activity)
        mViewModel.fetchUserEnrollmentDetails(planId).observe(viewLifecycleOwner, DeliverySubscriptionSignUpFragmentFetchUserEnrollmentDetailsClosure(this@DeliverySubscriptionSignUpFragment))
    }

    internal fun trackStateAnalytics(subscriptionStatus: String?) {
        val data = HashMap<DataKeys, Any>()
        // Enum names are compared as strings: Active, PENDING_CANCELLATION and TRIAL count as
        // subscriber, and any other value, including null, counts as non-subscriber.
        data[DataKeys.SUBSCRIBED] = getString(
                if (subscriptionStatus == SubscriptionStatus.Active.name ||
                        subscriptionStatus == PossibleSubscriptionsStatus.PENDING_CANCELLATION.name ||
                        subscriptionStatus == PossibleSubscriptionsStatus.TRIAL.name) R.string.subscriber else R.string.non_subscriber)
        // Matches the localized annual string case-insensitively, whereas onViewCreated picks the
        // switch screen by looking for "M".
        if (planType.contains(getString(R.string.annual_text), true)) {
            AnalyticsReporter.trackState(AnalyticsScreen.UDC_SIGNUP_ANNUAL, data)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.UDC_SIGNUP_MONTHLY, data)
        }
    }

    internal fun createOrReinstateSubscription() {
        startProgressDialog("Please wait...", activity)
        // The view model decides the activation type from its own state, and this method only
        // passes it along with planId.
        mViewModel.createOrReinstateSubscription(planId, mViewModel.activationType()).observe(viewLifecycleOwner, DeliverySubscriptionSignUpFragmentCreateOrReinstateSubscriptionClosure(this@DeliverySubscriptionSignUpFragment))
    }

    private fun openPaymentPage() {
        // With no stored card token the user must enter a card in the web view; otherwise only the
        // CVV of the saved card, identified by its last four digits and card type, is confirmed.
        if (mViewModel.ccToken.isEmpty()) {
            openPaymentWebView()
        } else {
            val paymentConfirmCVVFragment = PaymentConfirmCVVFragment.newInstance(mViewModel.getLast4(), mViewModel.cardType, 0, 2)
            paymentConfirmCVVFragment.setTargetFragment(this@DeliverySubscriptionSignUpFragment, 102)
            // Throws if the fragment is detached; the replace is named
            // "deliverySubscriptionSignUp" so back navigation returns here.
            activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, paymentConfirmCVVFragment, "checkoutConfirmCVV")
                    .addToBackStack("deliverySubscriptionSignUp")
                    .commit()
        }
    }

    private fun openPaymentWebView(){
        // Same request code 102 as the CVV path, so both report through onActivityResult.
        val fragment = PaymentWebViewFragment.newInstance(mViewModel.getPaymentUrl(), 2)
        fragment.setTargetFragment(this@DeliverySubscriptionSignUpFragment, 102)
        activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "checkoutCreditCardWebView")
                .addToBackStack("deliverySubscriptionSignUp")
                .commit()
    }

    internal fun openConfirmationPage(createSubscriptionResponse: CreateSubscriptionResponse) {
        // isPaymentUpdated is true only for UPDATE_PAYMENT and UPDATE_SUSPENDED_PAYMENT.
        val fragment = DeliverySubscriptionSubbedLandingFragment.newInstance(planId, mViewModel.isFreshUser, false,
                createSubscriptionResponse = createSubscriptionResponse, subscriptionFlowLaunchFragmentId = callingFragmentTag,
                subscriptionStatus = mViewModel.getSubscriptionStatus(),
                isPaymentUpdated = mViewModel.launchMode == Companion.UPDATE_PAYMENT ||
                        mViewModel.launchMode == Companion.UPDATE_SUSPENDED_PAYMENT)

        activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "deliverySubscriptionLanding")
                .addToBackStack("deliverySubscriptionSignUp")
                .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (mViewModel.launchMode == Companion.UPDATE_PAYMENT ||
                mViewModel.launchMode == Companion.UPDATE_SUSPENDED_PAYMENT) {
            // Assumes a fragment tagged "deliverySubscriptionLanding" is on the manager; if none
            // is found, the cast of null to a non-null type throws.
            val fragment: DeliverySubscriptionSubbedLandingFragment = activity!!.supportFragmentManager
                    .findFragmentByTag("deliverySubscriptionLanding") as DeliverySubscriptionSubbedLandingFragment
            fragment.addArguments(planId, mViewModel.isFreshUser, subbedLandingMode = true,
                    subscriptionFlowLaunchFragmentId = callingFragmentTag,
                    isUpdatingPaymentDetails = (mViewModel.launchMode != Companion.UPDATE_SUSPENDED_PAYMENT &&
                            mViewModel.launchMode == Companion.UPDATE_PAYMENT) && mViewModel.cvvTextVisibility)
            // Unlike popBackStackImmediate in the other branch, this pop is queued and runs
            // asynchronously.
            activity!!.supportFragmentManager.popBackStack("deliverySubscriptionLanding", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            activity!!.supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Each time the fragment is shown again it refetches, starting a new progress dialog.
        if (hidden.not()) {
            fetchDetails()
        }
    }
}
