/*
 * Dialog for the geofence-broken arrival stage that lets the user report arrival, then swaps in
 * the next arrival screen. The arrival response arrives through the fragment arguments and is
 * handed to the view-model in onCreate. The layout is then bound to both this fragment, as click
 * handler, and the view-model. Tapping arrived shows a progress dialog and asks the view-model to
 * update the status. The observed boolean result hides the progress and either navigates on or
 * shows an error dialog with a retry.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseDialogFragment
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDialogGeoFenceBrokenBinding
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences

class GeoFenceBrokenDialogFragment : BaseDialogFragment(), OnTheWayDialogClickHandler {

    /**
     * Scoped to this fragment through a factory given the application and the repository object.
     */
    private val viewModel: OnTheWayViewModel by viewModels {
        OnTheWayViewModel.Factory(requireActivity().application, DugArrivalRepository)
    }

    companion object {
        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"

        @JvmStatic
        fun newInstance(dugArrivalResponse: DugArrivalResponse) = GeoFenceBrokenDialogFragment().apply {
            // The response is stored as a Parcelable under this key and read back lazily by
            // arrivalResponse.
            arguments = bundleOf(ARG_DUG_ARRIVAL_OBJECT to dugArrivalResponse)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Records in geofence preferences that the user was prompted; this runs on every attach,
        // before any view exists.
        GeoFencePreferences(context).userPrompted = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView binds vm, because navigateToNextScreen later copies this
        // order.
        viewModel.dugArrivalOrder = arrivalResponse
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogGeoFenceBrokenBinding.inflate(inflater, container, false)
        binding.handler = this
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerArrivedStatus()
    }

    override fun ivArrivedClicked() {
        invokeUpdateStatusApi()
    }

    override fun close() {
        closeBottomSheet()
    }

    /**
     * Falls back to an empty DugArrivalResponse when the arguments or the entry are missing, so
     * the view-model never receives null.
     */
    private val arrivalResponse: DugArrivalResponse by lazy {
        arguments?.getParcelable(ARG_DUG_ARRIVAL_OBJECT)
            ?: DugArrivalResponse()
    }

    private fun invokeUpdateStatusApi() {
        // Only the arrivedStatusUpdated observer hides this progress dialog, so every call relies
        // on a result arriving.
        CoreUIUtils.showProgressDialog(context, message = getString(R.string.dug_arrival_progress_dialog_message))
        viewModel.invokeGeoUpdateStatusApiForIHaveArrived()
    }

    private fun showApiErrorAlertDialog() {
        CoreUIUtils.showAlertDialog(
            context,
            getString(R.string.dug_arrival_common_error_title),
            getString(R.string.dug_arrival_common_error_message),
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                // The negative button is the "try again" action
                override fun onClickNegativeButton() {
                    // Retry shows the progress dialog again and repeats the same status call.
                    invokeUpdateStatusApi()
                }
            })
    }

    private fun observerArrivedStatus(): Observer<Boolean> {
        // Clearing earlier observers before adding one keeps a single observer per view lifecycle,
        // so one result is not handled twice.
        viewModel.arrivedStatusUpdated.removeObservers(viewLifecycleOwner)
        val observer = Observer<Boolean> { isUpdated ->
            CoreUIUtils.hideProgressDialog()
            // A true result moves on to the next screen; a false result keeps the dialog open and
            // offers a retry.
            if (isUpdated) {
                navigateToNextScreen()
            } else {
                showApiErrorAlertDialog()
            }
        }
        viewModel.arrivedStatusUpdated.observe(viewLifecycleOwner, observer)
        return observer
    }

    /**
     * Replaces the container with a NavHolderFragment for a copy of the order whose first property
     * is ArrivalStatus.GEO_FENCE_BROKEN, and adds it to the back stack.
     */
    private fun navigateToNextScreen() {
        closeBottomSheet()
        // If there is no container or no activity, only the dialog closes and nothing is replaced.
        viewModel.getFragmentContainer()?.let {
            activity?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.beginTransaction()
                    ?.replace(
                        it,
                        NavHolderFragment.newInstance(
                            viewModel.dugArrivalOrder.copy(ArrivalStatus.GEO_FENCE_BROKEN),
                            null
                        ),
                        this.tag
                    )
                    ?.addToBackStack("DugArrival")
                    ?.commit()
            }
        }
    }
}
