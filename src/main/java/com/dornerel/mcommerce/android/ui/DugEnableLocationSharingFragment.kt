/*
 * Screen for a pickup order that asks the user to turn on location sharing. The order arrives in
 * the "order_object" argument and is handed to DugPickupViewModel, which is built with the app
 * context and these AEM preferences. gotItClick uses a first-time flag in the preferences to
 * choose between asking the activity for location and opening the system app-details settings. The
 * permission result is handled in requestLocationPermissionResult: a grant leads to the arrived
 * screen, a denial to the pickup landing. Returning from settings rechecks the permission and goes
 * to pickup landing only if location is still off.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.EnableSharingDugFragmentBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel

class DugEnableLocationSharingFragment : BaseFragment() {

    lateinit var binding: EnableSharingDugFragmentBinding

    private lateinit var viewModel: DugPickupViewModel

    /**
     * Built when the fragment is constructed, from the Settings singleton's app context. The same
     * object is shared by the view model factory and the flag logic.
     */
    val aemPref: AEMSupportPreferences = AEMSupportPreferences(Settings.GetSingltone().appContext)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.enable_sharing_dug_fragment,
            container,
            false
        )

        viewModel = ViewModelProviders.of(
            this,
            DugPickupViewModel.Factory(Settings.GetSingltone().appContext, aemPref)
        )
            .get(
                DugPickupViewModel::class.java
            )

        // orderObj is null when there are no arguments or no "order_object" entry, and then
        // setOrderDetails is skipped.
        val orderObj = arguments?.getSerializable("order_object") as OrderDetails?

        orderObj?.let {
            viewModel.setOrderDetails(it)
        }


        initViews(binding)
        return binding.root
    }

    fun initViews(binding: EnableSharingDugFragmentBinding) {
        super.initViews(binding.root)
        binding.fragment = this
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val actionBarProperties =
            ActionBarProperties(
                0,
                8,
                8,
                resources.getString(R.string.pickup_landing_title)
            )
        this.showCustomActionBar(true, this, null, actionBarProperties)
    }

    fun gotItClick() {
        // Example: a denial sets the flag to false, so the next tap opens system settings. A grant
        // sets it back to true.
        if (aemPref.isFirstTimeLocationEnablePermission()) {
            aemPref.setFirstTimeLocationEnablePermission(false)
            activity.launchLocation()
        } else {
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // fromParts puts "LocationDisableFlow" in the URI fragment, after the package name.
            val uri = Uri.fromParts("package", activity.packageName, "LocationDisableFlow")
            intent.data = uri
            // 1234 equals REQUEST_CODE, the value onActivityResult checks for.
            activity.startActivityForResult(intent, 1234)
        }

    }

    fun requestLocationPermissionResult(grantResults: IntArray) {
        // An empty grantResults array counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            aemPref.setFirstTimeLocationEnablePermission(true)
            navigateToArrivedPage()

        } else {
            aemPref.setFirstTimeLocationEnablePermission(false)
            navigateToDugPickUpPage()

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes go only to super.
        if (requestCode == 1234) {
            viewModel.isLocationEnabled = activity.checkLocationPermissions()
            // If location is now enabled, this method stays on the current screen.
            if (!viewModel.isLocationEnabled) {
                navigateToDugPickUpPage()
            }
        }
    }

    private fun navigateToArrivedPage() {
        // Refreshes isLocationEnabled before the arrived screen is shown.
        viewModel.isLocationEnabled = activity.checkLocationPermissions()
        val addFragment = ArrivedDugFragment()
        addFragment.fromLocationEnableSharing = true
        // The arrived screen is added and slides in from the right, while pickup landing replaces
        // this screen instead.
        addFragmentWithAnimation(
            addFragment,
            "ArrivedLandingFlow",
            "LocationDisableFlow",
            FragmentAnimation.RIGHT
        )

    }

    private fun navigateToDugPickUpPage() {
        val addFragment = DugPickupLandingFragment()
        val bundle = Bundle()
        // Passes the same order along, or null if this fragment never received one.
        bundle.putSerializable("order_object", arguments?.getSerializable("order_object"))
        addFragment.arguments = bundle
        replaceFragment(
            addFragment,
            "DugPickupLanding",
            "LocationDisableFlow"
        )
    }

    companion object {
        const val REQUEST_CODE = 1234
    }

}
