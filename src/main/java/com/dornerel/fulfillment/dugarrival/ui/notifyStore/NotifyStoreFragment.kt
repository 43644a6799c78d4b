/*
 * Drives the screen where the user picks a vehicle type and colour, fills in spot fields, and
 * notifies the store of their arrival. The host activity must implement OnTheWayLocationListener,
 * and the navigation argument is copied into NotifyStoreViewModel during onCreate. Selections from
 * the two horizontal lists and the focus changes of the spot fields are written into the view
 * model, which then updates the button state. Tapping notify shows a progress dialog and starts
 * the status update. The isStoreNotifiedLiveData result then either navigates to the confirmation
 * code screen or shows an error dialog that offers a retry.
 */
package com.dornerel.fulfillment.dugarrival.ui.notifyStore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugArrivalNotifyStoreBinding
import com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.utils.isPhaseTwoEnabled
import com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences

class NotifyStoreFragment : BaseFragment(), NotifyStoreListener {

    /**
     * The view model is built through its Factory, which is handed DugArrivalRepository.
     */
    private val viewModel: NotifyStoreViewModel by viewModels { NotifyStoreViewModel.Factory(DugArrivalRepository) }
    /**
     * Assigned in onAttach and read in navigateToNextScreen; onAttach throws before this could be
     * left unset.
     */
    private lateinit var listener: OnTheWayLocationListener
    private val args:NotifyStoreFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a host that does not implement the listener fails immediately with a
        // RuntimeException, rather than failing later at navigation.
        if (context is OnTheWayLocationListener) {
            listener = context
            if (isPhaseTwoEnabled()) {
                GeoFencePreferences(context).userPrompted = true
            }
        } else throw RuntimeException("$context must implement OnTheWayLocationListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE3)
        // Runs on every onCreate, so a recreated fragment hands the same navigation argument to
        // the view model again.
        viewModel.dugArrivalOrder = args.dugArrivalObject
    }

    /**
     * Shared setup for both selector lists. The adapter's callback sends the picked item to
     * vehicleTypeSelected for VEHICLE and to vehicleColorSelected for any other type, then asks
     * the view model to update the button state.
     */
    private fun init(recyclerView: RecyclerView, type: VehicleColorSelectorAdapter.Type) {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = VehicleColorSelectorAdapter(type) {
                if (type == VehicleColorSelectorAdapter.Type.VEHICLE) {
                    viewModel.vehicleTypeSelected = it
                } else {
                    viewModel.vehicleColorSelected = it
                }

                viewModel.updateButtonState()

            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDugArrivalNotifyStoreBinding.inflate(inflater, container, false)
        // Lets the layout call onNotifyStoreClicked and read the two focus-listener properties
        // from this fragment.
        binding.listener = this
        binding.viewModel = viewModel
        init(binding.snippetVehicleProperties.rvVehicle, VehicleColorSelectorAdapter.Type.VEHICLE)
        init(binding.snippetVehicleProperties.rvColor, VehicleColorSelectorAdapter.Type.COLOR)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addObservers()
    }

    override fun onNotifyStoreClicked(view: View) {
        invokeUpdateStatusApi()
    }


    private fun addObservers(){
        viewModel.isStoreNotifiedLiveData.run{
            // Clears any observer already registered for the current view lifecycle owner, so
            // repeated calls do not deliver each result twice.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, Observer {
                // Hidden on both success and failure, closing the dialog opened in
                // invokeUpdateStatusApi.
                CoreUIUtils.hideProgressDialog()
                if (it) {
                    navigateToNextScreen()
                } else {
                    showApiErrorAlertDialog()
                }
            })
        }
    }
    /**
     * Used both by the notify click and by the dialog's try-again button, so every attempt shows
     * the progress dialog before the request starts.
     */
    private fun invokeUpdateStatusApi() {
        CoreUIUtils.showProgressDialog(
            context,
            message = getString(R.string.dug_arrival_progress_dialog_message)
        )
        viewModel.invokeUpdateStatusApiForNotifyStore()
    }

    private fun showApiErrorAlertDialog() {
        CoreUIUtils.showAlertDialog(
            context,
            getString(R.string.dug_arrival_common_error_title),
            getString(R.string.dug_arrival_common_error_message),
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                // The negative button is the try_again label, so pressing it repeats the whole
                // request. Only this callback is overridden.
                override fun onClickNegativeButton() {
                    invokeUpdateStatusApi()
                }
            })
    }

    /**
     * Every read returns a new listener that copies the field's focus state into dugSpotSelected.
     */
    override val dugSpotEditTextFocus: View.OnFocusChangeListener get() {
        return View.OnFocusChangeListener { _, hasFocus ->
            viewModel.dugSpotSelected = hasFocus
        }
    }

    override val otherSpotEditTextFocus: View.OnFocusChangeListener get() {
        return View.OnFocusChangeListener { _, hasFocus ->
            viewModel.otherSpotSelected = hasFocus
        }
    }

    private fun navigateToNextScreen() {
        // When the view model reports phase two, location tracking is stopped through the host
        // before leaving the screen.
        if (viewModel.isPhaseTwoEnabled())
            listener.stopLocationService()

        val action =
            NotifyStoreFragmentDirections.actionNotifyStoreFragmentToArrivalConfirmationCodeFragment(args.dugArrivalObject)
        findNavController().navigate(action)

    }
}
