/*
 * Shows the pickup error screen of the arrival flow; the data-binding layout gets this fragment as
 * its handler, so the back-to-home control calls onClickBackToHome.
 */
package com.dornerel.fulfillment.dugarrival.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.databinding.FragmentDugPickupErrorBinding
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler

class DugPickUpErrorFragment : BaseFragment(), DugArrivalSuccessAndErrorClickHandler {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentDugPickupErrorBinding.inflate(inflater, container, false)
        binding.handler = this
        return binding.root
    }

    override fun onClickBackToHome() {
        // Delegates to the host activity's back handling; when the fragment is detached, activity
        // is null and the click does nothing.
        activity?.onBackPressed()
    }

    override fun showBackArrow(): Boolean {
        return false
    }
}
