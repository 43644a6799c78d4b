/*
 * Runs the account screen. onCreateView builds an AccountViewModel from repositories and
 * preferences, binds it and this fragment to the layout, and starts fetching account details
 * behind a progress dialog. Three LiveData observers each report one finished call to the view
 * model through serviceDone, and once the view model says every call is done the bound variables
 * are refreshed and the dialog closes. onClick opens an editing screen for each tapped row,
 * passing current values as arguments, while onActivityResult keeps an action string that
 * onHiddenChanged reports to analytics when the screen is shown again, before refetching.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAccountBinding
import com.dornerel.mcommerce.android.model.SubscriptionStatus
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.WebUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.AccountViewModel

class AccountFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before initViews runs, because the binding, the observers and every
     * click branch read it.
     */
    private lateinit var vm: AccountViewModel
    /**
     * Action from the last successful child result. An empty string means nothing is pending, and
     * onHiddenChanged clears it after reporting it once.
     */
    private var mAction: String = ""

    companion object {
        private const val TAG = "AccountFragment"
        const val ACCOUNT_ADD_ADDRESS_BOOK = "ACCOUNT_ADD_ADDRESS_BOOK"
        /**
         * Every child screen opened from onClick uses this one request code, so onActivityResult
         * cannot tell which child replied; only the "sf.action" extra carries that.
         */
        private const val REQUEST_CODE = 1994
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding =
                DataBindingUtil.inflate<FragmentAccountBinding>(inflater, R.layout.fragment_account, container, false)
        // The provider is scoped to this fragment and calls the factory only when no
        // AccountViewModel exists yet for it. The repository and preference objects are still
        // built on every call, but they are unused when an existing view model is returned.
        vm = ViewModelProvider(
            this, AccountViewModel.Factory(
                AccountRepository(),
                DeliverySubscriptionRepository(),
                SavingsRepository(),
                ProfileRepository(),
                FeaturesFlagRetriever(Settings.GetSingltone().appContext),
                DeliveryTypePreferences(Settings.GetSingltone().appContext)
            )
        )[AccountViewModel::class.java]
        // Must run after vm is set, since initViews hands vm to the binding and to initObservers.
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: FragmentAccountBinding) {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = vm
        // Observers are attached before the fetch starts, and each emission counts as one finished
        // call in serviceDone.
        initObservers()
        // In this file the dialog is closed only from serviceDone, once callsDoneRunning reports
        // true, so it stays up until all three observed sources have emitted.
        startProgressDialog(getString(R.string.please_wait), activity)
        vm.fetchAccountDetails()
    }

    private fun initObservers() {
        vm.fullProfileLiveData.observe(viewLifecycleOwner) {
            serviceDone(AccountViewModel.CALL.FULL_PROFILE)
        }
        vm.deliverySubscriptionLiveData().observe(viewLifecycleOwner, { serviceDone(AccountViewModel.CALL.DELIVERY_SUBSCRIPTION) })
        vm.savingsLiveData.observe(viewLifecycleOwner){
            serviceDone(AccountViewModel.CALL.REWARD_SAVINGS)
        }
    }

    // Hides the progress dialog once every account call has finished
    private fun serviceDone(service: AccountViewModel.CALL) {
        vm.serviceDone(service)
        // notifyVariables runs only once every tracked call has reported, so the binding is
        // refreshed with the whole set of results rather than after each call.
        if (vm.callsDoneRunning()) {
            vm.notifyVariables()
            endProgressDialog()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart, search and scan are hidden on this screen, and the custom action bar shows the
        // account title. Context is force-unwrapped, so this requires the fragment to be attached.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showCustomActionBar(
                true,
                this,
                null,
                ActionBarProperties(0, 8, 8, context!!.getString(R.string.account_title))
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and non-OK results leave mAction untouched. An OK result with null
        // data, or with no "sf.action" extra, resets it to an empty string.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                mAction = it.getStringExtra("sf.action") ?: ""
            } ?: kotlin.run {
                mAction = ""
            }
        }
    }

    /**
     * Called from the layout through binding.fragment. Each navigating branch registers this
     * fragment as the target with REQUEST_CODE so the child can send its result back here.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.update_password_rl -> {
                val fragment = UpdatePasswordFragment()
                fragment.setTargetFragment(this, REQUEST_CODE)
                addFragmentWithAnimation(fragment, "updatePassword", "account", FragmentAnimation.RIGHT)
            }
            R.id.email_rl -> {
                LogAdapter.verbose(AccountFragment.TAG, "Email Clicked")
                val fragment = AccountEmailEditFragment()
                fragment.setTargetFragment(this, REQUEST_CODE)
                // The current email is passed under SELECTED_EMAIL so the edit screen can start
                // from it.
                val accountEmail = vm.email
                fragment.arguments = Bundle().apply {
                    putString("SELECTED_EMAIL", accountEmail)
                }
                addFragmentWithAnimation(fragment, AccountEmailEditFragment::class.java.name,
                    "account", FragmentAnimation.RIGHT)
            }
            R.id.store_phone_rl -> {
                LogAdapter.verbose(AccountFragment.TAG, "Store Phone No. Clicked")
                val fragment = EditStorePhoneNumberFragment()
                fragment.setTargetFragment(this, REQUEST_CODE)
                // The stored phone goes through StringUtils.getNumbersOnlyFromPhoneNumber, and the
                // argument bundle is attached only when the result is non-empty. Otherwise the
                // edit screen gets no arguments at all.
                val storePhoneNo = StringUtils.getNumbersOnlyFromPhoneNumber(vm.storePhoneNumber)
                if (!TextUtils.isEmpty(storePhoneNo)) {
                    fragment.arguments = Bundle().apply {
                        putString("STORE_PHONE_NUMBER", storePhoneNo)
                    }
                }
                addFragmentWithAnimation(fragment, EditStorePhoneNumberFragment::class.java.simpleName,
                        "account", FragmentAnimation.RIGHT)
            }
            R.id.delivery_address_rl -> {
                LogAdapter.verbose(AccountFragment.TAG, "Delivery Address Clicked")

                // With an existing address, the address book opens without animation. Otherwise
                // the add-address form opens, carrying the delivery zip under the public
                // ACCOUNT_ADD_ADDRESS_BOOK key.
                if (vm.isDeliveryAddressExists()) {
                    val fragment = AddressBookFragment()
                    fragment.setTargetFragment(this, REQUEST_CODE)
                    addFragment(fragment, "addressBook", "account")
                } else {
                    val fragment = AddDeliveryAddressFragment()
                    fragment.setTargetFragment(this, REQUEST_CODE)

                    val bundle = Bundle().apply {
                        putString(ACCOUNT_ADD_ADDRESS_BOOK, vm.deliveryZipCode)
                    }
                    fragment.arguments = bundle

                    addFragment(
                        fragment,
                        "accountCheckoutDeliveryAddressForm",
                        "account"
                    )
                }
            }
            R.id.dug_address_rl -> {
                LogAdapter.verbose(AccountFragment.TAG, "DUG Address Clicked")
                val editDugFragment = EditDriveUpAndGoFragment()
                editDugFragment.setTargetFragment(this, REQUEST_CODE)
                editDugFragment.setWithButton(true)
                val args = Bundle()
                // MODE is always 1 here. The store id and zip are added only when the view model
                // reports an existing drive-up address, so a first-time user gets MODE alone.
                args.putInt("MODE", 1)
                if (vm.isDugAddressExists()) {
                    args.putString("SELECTED_DUG_STORE_ID", vm.getDugStoreId())
                    args.putString("SELECTED_DUG_ZIP_CODE", vm.getDugZipCode())
                }
                editDugFragment.arguments = args
                addFragmentWithAnimation(
                    editDugFragment,
                    EditDriveUpAndGoFragment::class.java.simpleName,
                    "account",
                    FragmentAnimation.RIGHT
                )
            }
            R.id.comm_pref_rl -> {
                val fragment = CommunicationPreferencesFragment()
                fragment.setTargetFragment(this, REQUEST_CODE)
                addFragmentWithAnimation(fragment, CommunicationPreferencesFragment::class.java.name,
                    "account", FragmentAnimation.RIGHT)
            }
            R.id.delivery_contact_rl -> {
                LogAdapter.verbose(AccountFragment.TAG, "Delivery Contact Number Clicked")
                val fragment = EditContactPhoneNumberFragment()
                fragment.setTargetFragment(this, REQUEST_CODE)
                // Same rule as the store phone: digits come from the helper, and no arguments are
                // attached when the result is empty.
                val contactNumber = StringUtils.getNumbersOnlyFromPhoneNumber(vm.contactPhoneNumber)
                if (!TextUtils.isEmpty(contactNumber)) {
                    fragment.arguments = Bundle().apply {
                        putString("CONTACT_PHONE_NUMBER", contactNumber)
                    }
                }
                addFragmentWithAnimation(fragment, "accountContactEdit",
                    "account", FragmentAnimation.RIGHT)
            }
            R.id.del_subs_rl -> {
                LogAdapter.verbose(AccountFragment.TAG, "Delivery Subscriptions Clicked ")
                // When isUdcEnabled is true, stored payment preferences are cleared and the
                // subscription flow opens in the app. Otherwise the subscription URL opens as a
                // web link.
                if (vm.isUdcEnabled()) {
                    PaymentPreferences.instance.clear()
                    // The status string is compared with enum names. A value matching none of
                    // Suspended, Active or Fresh leads nowhere, and the tap does nothing after the
                    // preferences are cleared.
                    when (vm.getSubscriptionStatus()) {
                        SubscriptionStatus.Suspended.name -> {
                            (activity as MainActivity).supportFragmentManager.beginTransaction().replace(
                                R.id.fragment_container,
                                DeliverySubscriptionSubbedLandingFragment.newInstance(
                                    subscriptionPlanId = vm.getPlanId(),
                                    subscriptionStatusTrial = vm.isUserOnTrial(),
                                    subbedLandingMode = true,
                                    subscriptionFlowLaunchFragmentId = "account",
                                    subscriptionStatus = SubscriptionStatus.Suspended.name,
                                    subscriptionsDetails = vm.deliverySubscriptionData()
                                ), "deliverySubscriptionLanding"
                            )
                                .addToBackStack("account").commit()
                        }
                        SubscriptionStatus.Active.name -> {
                            (activity as MainActivity).supportFragmentManager.beginTransaction().replace(
                                R.id.fragment_container,
                                DeliverySubscriptionSubbedLandingFragment.newInstance(
                                    subscriptionPlanId = vm.getPlanId(),
                                    subscriptionStatusTrial = vm.isUserOnTrial(),
                                    subbedLandingMode = true,
                                    subscriptionFlowLaunchFragmentId = "account",
                                    cancelSubscriptionData = if (vm.getPendingCancellation()) vm.cancelSubscriptionData() else null,
                                    subscriptionsDetails = if (!vm.getPendingCancellation()) vm.deliverySubscriptionData() else null,
                                    subscriptionStatus = SubscriptionStatus.Active.name,
                                ), "deliverySubscriptionLanding"
                            )
                                .addToBackStack("account").commit()
                        }
                        // A fresh user, with no subscription yet, is sent to the plan list instead
                        // of the subscribed landing screen.
                        SubscriptionStatus.Fresh.name -> {
                            (activity as MainActivity).supportFragmentManager.beginTransaction().replace(
                                R.id.fragment_container,
                                DeliverySubscriptionPlansFragment.newInstance(
                                    callingFragTag = "account"
                                ), "deliverySubscriptionPlan"
                            )
                                .addToBackStack("account").commit()
                        }
                    }
                } else {
                    // If the fragment is not attached to an activity, the link is not opened.
                    activity?.let { WebUtils.openWebLink(vm.getDeliverySubscriptionURL(), view, it) }
                }
            }
            R.id.chat_bot_btn ->{
                // The tap is ignored unless Utils.shouldShowChatBot allows it.
                if(Utils.shouldShowChatBot()) {
                    launchChatBotFragment()
                }
            }
            else -> LogAdapter.verbose(AccountFragment.TAG, "Click not recognized")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs only when the fragment becomes visible. A pending action is sent once with the
        // ACCOUNT_OVERVIEW state and then cleared, so a later reveal reports the plain state.
        if (!hidden) {
            if (mAction.isNotEmpty()){
                AnalyticsReporter.trackState(AnalyticsScreen.ACCOUNT_OVERVIEW, AnalyticsReporter.mapWith(DataKeys.ACTION, mAction))
                mAction = ""
            } else {
                AnalyticsReporter.trackState(AnalyticsScreen.ACCOUNT_OVERVIEW)
            }

            // Refetches without starting the progress dialog, yet serviceDone may still call
            // endProgressDialog when the calls finish. The subscription LiveData is observed again
            // here, in addition to the observer from initObservers.
            vm.fetchAccountDetails()
            vm.deliverySubscriptionLiveData()
                .observe(viewLifecycleOwner, { serviceDone(AccountViewModel.CALL.DELIVERY_SUBSCRIPTION) })
        }
    }
}
