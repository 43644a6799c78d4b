/*
 * Shows the pickup arrival screen, whose layout receives this fragment through data binding so
 * that layout expressions can call arrivedClick, which shows a progress dialog. Back navigation
 * depends on fromLocationEnableSharing, which must be set before back is pressed.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ArrivedFragmentBinding
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils

class ArrivedDugFragment: BaseFragment() {

    /**
     * When true, back navigation replaces this screen with a fresh DugPickupLandingFragment; the
     * default false pops the back stack instead.
     */
    var fromLocationEnableSharing: Boolean = false
    lateinit var binding: ArrivedFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ArrivedFragmentBinding>(inflater, R.layout.arrived_fragment,container,false)
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: ArrivedFragmentBinding) {
        super.initViews(binding.root)
        // Lets layout expressions call arrivedClick on this fragment.
        binding.fragment = this
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val actionBarProperties = ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, resources.getString(R.string.pickup_landing_title))
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    fun arrivedClick() {
        startProgressDialog("Please wait...",activity)
    }

    override fun onBackPressed() {
        // The base handling runs first, then exactly one of the two navigations below.
        super.onBackPressed()
        if(fromLocationEnableSharing)
            replaceFragment(DugPickupLandingFragment(), "DugPickupLanding", "ArrivedLandingFlow")
        else
            activity.supportFragmentManager.popBackStack()
    }

    private fun sendMessage() {
        val btnOk = DialogButton(resources.getString(R.string.ok_button), DialogInterface.OnClickListener { di, _ -> di.dismiss() })
        Utils.showMessageDialog("", resources.getString(R.string.glympse_generic_error_message), btnOk, null, null, Gravity.CENTER)
      }
}
