/*
 * Hosts the nested navigation graph of the arrival flow and chooses which screen it opens on.
 * newInstance packs the response and the selected ETA into arguments, and onCreate copies the
 * response into NavHolderViewModel. onViewCreated then finds the child NavHostFragment, picks the
 * start destination from the response's arrival status and resets the graph with a Bundle of the
 * same two values. The view model must be filled before onViewCreated, because the start
 * destination is read from it.
 */
package com.dornerel.fulfillment.dugarrival.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.viewmodel.NavHolderViewModel

/**
 * This would the Fragment which holds all the fragments in the nested nav graph of DUG Arrival
 */

class NavHolderFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(dugArrivalResponse: DugArrivalResponse?, selectedETA: String?): NavHolderFragment {
            val fragment = NavHolderFragment()
            // bundleOf keeps null values, so a null response or ETA is stored as a null entry
            // rather than left out.
            fragment.arguments = bundleOf(
                ARG_DUG_ARRIVAL_OBJECT to dugArrivalResponse,
                ARG_DUG_SELECTED_ETA to selectedETA
            )
            return fragment
        }

        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"
        private const val ARG_DUG_SELECTED_ETA = "dug_selected_eta"
        const val BACK_STACK_NAME = "DugArrival"
    }

    private val viewModel: NavHolderViewModel by viewModels {
        NavHolderViewModel.Factory(DugArrivalRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null response leaves the view model's value null, which later sends the
        // start-destination choice to the settings fallback.
        viewModel.dugArrivalResponse = arguments?.getParcelable(ARG_DUG_ARRIVAL_OBJECT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_dug_arrival_nav_holder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpStartDestination()
    }

    private fun setUpStartDestination() {
        val hostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        // If the container holds no NavHostFragment, nothing is changed.
        hostFragment?.navController?.graph?.let { graph ->
            graph.setStartDestination(getStartDestinationForNormalFlow())
            // Calling setGraph again makes the new start destination take effect and hands it the
            // arguments Bundle.
            hostFragment.navController.setGraph(graph, initStartDestinationBundle())
        }
    }

    @MainThread
    private fun initStartDestinationBundle(): Bundle {
        return bundleOf(
            ARG_DUG_ARRIVAL_OBJECT to arguments?.getParcelable<Parcelable>(ARG_DUG_ARRIVAL_OBJECT),
            ARG_DUG_SELECTED_ETA to arguments?.getString(ARG_DUG_SELECTED_ETA, "")
        )
    }

    @MainThread
    @IdRes
    private fun getStartDestinationForNormalFlow(): Int {
        var startDestination: Int? = null
        when (viewModel.dugArrivalResponse?.customerArrivalStatus) {
            ArrivalStatus.READY, ArrivalStatus.ETA_SHARED, ArrivalStatus.ON_THE_WAY  -> startDestination =
                R.id.onTheWayFragment
            ArrivalStatus.ARRIVED, ArrivalStatus.GEO_FENCE_BROKEN -> startDestination = R.id.notifyStoreFragment
            ArrivalStatus.STORE_NOTIFIED -> startDestination = R.id.arrivalConfirmationCodeFragment
            else -> {}
        }
        // Unmatched or null statuses fall back to repository settings: canShowError true opens the
        // error screen; otherwise, or when settings is null, the on-the-way screen opens. For
        // example, STORE_NOTIFIED opens the confirmation code screen whatever the settings say.
        return startDestination ?: DugArrivalRepository.settings?.let {
            if (it.canShowError) {
                R.id.dugPickupErrorFragment
            } else {
                R.id.onTheWayFragment
            }
        } ?: run {
            R.id.onTheWayFragment
        }
    }
}
