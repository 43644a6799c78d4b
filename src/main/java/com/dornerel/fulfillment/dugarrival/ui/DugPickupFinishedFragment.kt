/*
 * Shows the pickup-finished screen of the arrival flow and logs the DUG_ARRIVAL_STAGE4 analytics
 * screen. Through data binding with itself as handler, it sends the back-to-home click to the host
 * activity's back handling.
 */
package com.dornerel.fulfillment.dugarrival.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugPickupFinishedBinding
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen

class DugPickupFinishedFragment : BaseFragment(), DugArrivalSuccessAndErrorClickHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so it is logged once per fragment instance,
        // not on each view rebuild; a recreated instance logs again.
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE4)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentDugPickupFinishedBinding.inflate(inflater, container, false)
        binding.handler = this
        return binding.root
    }

    override fun onClickBackToHome() {
        // A null activity, as when detached, makes the click a no-op.
        activity?.onBackPressed()
    }

    override fun showBackArrow(): Boolean {
        return false
    }
}
