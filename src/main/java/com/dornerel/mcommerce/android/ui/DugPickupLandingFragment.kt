package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DugPickupLandingFragmentBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel

/*
* This Fragment is used to show the ETA Landing Screen in the DUG PICKUP Flow
* */
class DugPickupLandingFragment : BaseFragment() {
    private lateinit var binding: DugPickupLandingFragmentBinding
    private lateinit var viewModel: DugPickupViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dug_pickup_landing_fragment, container, false)
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes but is not shared with the sibling pickup screens.
        viewModel = ViewModelProviders.of(
            this, DugPickupViewModel.Factory(Settings.GetSingltone().appContext,
                AEMSupportPreferences(Settings.GetSingltone().appContext!!)
                )
        ).get(
            DugPickupViewModel::class.java)
        // A missing argument leaves orderDetails at whatever value the shared ViewModel already
        // holds; a non-OrderDetails value throws ClassCastException here.
        arguments?.getSerializable("order_object")?.let {
            viewModel.setOrderDetails(it as OrderDetails)
        }
        initViews(binding)
        return binding.root
    }

    /*
    * @param binding DugPickupLandingFragmentBinding : view binding
    * This method is used to set Fragment & ViewModel to the Binding object
    * and to track the screen state depending on location permissions
    * */
    fun initViews(binding: DugPickupLandingFragmentBinding) {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel

        // Read on every view creation, so returning from the location-sharing page re-evaluates
        // the permission and the tracked screen.
        viewModel.isLocationEnabled = activity.checkLocationPermissions()

        if (viewModel.isLocationEnabled) {
            AnalyticsReporter.trackState(AnalyticsScreen.DUG_PICK_UP_LANDING_SCREEN)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.ENABLE_LOCATION_SHARING_DUG)
        }
    }

    /*
    * This method opens the Enable Location sharing Page
    * If location sharing is ON then a progress dialog is shown instead
    * else Enable Location Sharing Page
    * */
    fun openEnableLocationSharingPage() {
        if (viewModel.isLocationEnabled) {
            // With permission already granted no new page is pushed; only the progress dialog is
            // started here.
            startProgressDialog("Please wait...", this.activity as Context)
        } else {
            addFragmentWithAnimation(
                DugEnableLocationSharingFragment().apply {
                    // The raw argument is forwarded rather than viewModel.orderDetails, so the
                    // next screen gets null when this fragment had no order.
                    arguments= Bundle().also { it.putSerializable("order_object", this@DugPickupLandingFragment.arguments?.getSerializable(
                        "order_object")) }
                },
                "LocationDisableFlow",
                "DugPickupLanding",
                BaseFragment.FragmentAnimation.RIGHT
            )
        }
    }


    /*
    * This method is used to open the page to Share ETA Manually
    * */
    fun openShareETAManuallyPage() {
        addFragmentWithAnimation(
            ManualEtaSharingFragment().apply {
                arguments= Bundle().also { it.putSerializable("order_object", this@DugPickupLandingFragment.arguments?.getSerializable(
                    "order_object")) }
            },
            "NavFlowLManualETASharingFlow",
            "DugPickupLanding",
            BaseFragment.FragmentAnimation.RIGHT
        )
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Cleared before leaving so a later normal launch is not treated as opened from the
        // arrival SMS.
        AEMSupportPreferences(Settings.GetSingltone().appContext).setDugArrivalSMSOpenedApp(false)
        // Back always routes to home instead of the previous back-stack entry.
        activity.launchHomeFragment()
    }

    /*
       Hide the items from the ActionBar
    */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        // Centres nothing and hides the two optional views, leaving only the pickup landing title.
        val barProperties = ActionBarProperties(Gravity.NO_GRAVITY, View.GONE, View.GONE, resources.getString(R.string.pickup_landing_title))
        showCustomActionBar(true, this, null, barProperties)
    }
}
