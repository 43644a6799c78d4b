/*
 * Shows the pickup arrival landing screen through data binding to a DugPickupViewModel, and
 * handles its taps: dialing the store phone number once CALL_PHONE is granted, or, when a customer
 * message exists, hiding the keyboard and showing a progress dialog. onCreateView inflates the
 * layout, obtains the view model and only then calls initViews, which passes both the fragment and
 * the view model to the binding, so the view model must exist before initViews runs.
 */
package com.dornerel.mcommerce.android.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ArrivalLandingPageBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel

class ArrivalLandingPageFragment: BaseFragment() {

    /**
     * Scoped to this fragment by ViewModelProviders, so the same instance survives a configuration
     * change while the fragment lives.
     */
    private lateinit var mViewModel: DugPickupViewModel
    private lateinit var mBinding: ArrivalLandingPageBinding
    private lateinit var aemSupportPreferences: AEMSupportPreferences


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.arrival_landing_page,container,false)
        // The factory gets the application context and its own AEMSupportPreferences; the !!
        // throws if Settings has no application context yet.
        mViewModel = ViewModelProviders.of(this,DugPickupViewModel.Factory(Settings.GetSingltone().appContext,
                AEMSupportPreferences(Settings.GetSingltone().appContext!!))).get(DugPickupViewModel::class.java)
        initViews(mBinding)
        return mBinding.root
    }
    private fun initViews(binding: ArrivalLandingPageBinding) {
        super.initViews(binding.root)
        mBinding.setFragment(this)
        mBinding.viewModel = mViewModel
         // This preferences instance is separate from the one given to the view model; the
         // first-time location flag is set to true every time the views are initialised.
         aemSupportPreferences = AEMSupportPreferences(Settings.GetSingltone().appContext)
        aemSupportPreferences.setFirstTimeLocationEnablePermission(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false

        val actionBarProperties = ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, context?.getString(R.string.pickup))
        actionBarProperties.setCrossButtonVisible(true)
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    fun onPhoneNumberClicked(){
        // Without the permission, a request is made instead of dialing, and the user must tap
        // again after granting it.
        if(checkPermissions(Manifest.permission.CALL_PHONE)){
            val call = Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" +AEMSupportPreferences(Settings.GetSingltone().appContext).getDugStorePhoneNumber().replace("-","")))
            startActivity(call)
        }else{
            // The result of this request, with code 5, goes to the hosting activity's permission
            // callback rather than to this fragment.
            askForPermissions(Manifest.permission.CALL_PHONE,5)
        }
    }

    private fun askForPermissions(permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity as Activity, arrayOf(permission), requestCode)
    }

    private fun checkPermissions(permission: String): Boolean {
        return (ActivityCompat.checkSelfPermission(
                activity,
                permission
        ) == PackageManager.PERMISSION_GRANTED)
    }

    override fun onBackPressed() {
        activity.launchHomeFragment()
    }

    fun onSendButtonClick() {
        // An empty message does nothing; otherwise the keyboard is closed before the progress
        // dialog appears.
        if(mViewModel.customerMessage.isNotEmpty()){
            Utils.hideKeyboard(Settings.GetSingltone().appContext, mBinding.edittextLocation)
            startProgressDialog("Please wait...",activity)
        }
    }

    private fun sendMessage() {
        val btnOk = DialogButton(resources.getString(R.string.ok_button), DialogInterface.OnClickListener { di, _ -> di.dismiss() })
        Utils.showMessageDialog("", resources.getString(R.string.glympse_generic_error_message), btnOk, null, null, Gravity.CENTER)

    }

}
