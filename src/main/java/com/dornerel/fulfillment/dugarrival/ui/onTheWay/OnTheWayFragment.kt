package com.dornerel.fulfillment.dugarrival.ui.onTheWay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.model.LatLng
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugArrivalConfirmationBinding
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.utils.convertToCalendar
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.dugarrival.utils.isPhaseTwoEnabled
import com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import java.util.Calendar

class OnTheWayFragment : BaseFragment(), OnTheWayClickHandler {

  /**
   * Set in onAttach, which throws when the host is not a listener, so it is always assigned before
   * initGeoFence or later code uses it.
   */
  private lateinit var listener: OnTheWayLocationListener

  private val viewModel: OnTheWayViewModel by viewModels {
    OnTheWayViewModel.Factory(requireActivity().application, DugArrivalRepository)
  }

  private val navArgs: OnTheWayFragmentArgs by navArgs()

  /**
   * Geofence setup runs here, before onCreate has filled the view model fields, which is why
   * initGeoFence reads navArgs directly.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is OnTheWayLocationListener) {
      listener = context
      if (viewModel.isPhaseTwoEnabled() && PermissionUtils.hasLocationPermission(context)) {
        initGeoFence(context)
      }
    } else {
      throw RuntimeException("$context must implement OnTheWayLocationListener")
    }
  }

  /**
   * Copies the navigation arguments into the view model before onCreateView binds the layout to
   * it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.dugArrivalOrder = navArgs.dugArrivalObject
    viewModel.pickupTime = navArgs.dugSelectedEta
    trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE2)
  }

  /**
   * Everything is skipped while tracking is already active, so a reattach neither overwrites the
   * stored state nor starts the service a second time.
   */
  private fun initGeoFence(context: Context) {
    val geoFencePreferences = GeoFencePreferences(context)

    if (!geoFencePreferences.isTrackingLocation) {
      // endTime is written only when the store has a last pickup hour; for example, "18:30" read
      // with pattern HH:mm gives HOUR_OF_DAY 18.
      navArgs.dugArrivalObject.storeDetails?.store?.lastPickupHour?.let{ lastPickupHour ->
        geoFencePreferences.endTime = lastPickupHour.convertToCalendar("HH:mm").get(Calendar.HOUR_OF_DAY)
      }

      // A missing or non-numeric coordinate becomes null, and then no fence, request or tracking
      // is set up, although endTime may already have been written.
      val lat: Double? = navArgs.dugArrivalObject.storeDetails?.store?.lat?.toDoubleOrNull()
      val lng: Double? = navArgs.dugArrivalObject.storeDetails?.store?.lng?.toDoubleOrNull()
      if(lat.isNull().not() && lng.isNull().not()) {
        geoFencePreferences.geoFence = listOf(LatLng(lat!!, lng!!))

        // The request is built now with the current UTC timestamp and stored for later; ids
        // missing from the repository settings stay null in it.
        geoFencePreferences.requestObject = (
          DugArrivalStatusUpdateRequest(
            event = Event.ON_THE_WAY,
            eventTimeStamp = getUTCServerString(),
            fulfillmentOrderId = DugArrivalRepository.settings?.fulfillmentOrderId,
            orderId = DugArrivalRepository.settings?.orderId,
            source = "LM-ABS",
            storeId = DugArrivalRepository.settings?.storeId,
            data = UpdateStatusData(null, Event.ON_THE_WAY, "DUG")
          )
        )

        // Each id is copied only when present, so a null id leaves any earlier stored preference
        // value in place.
        DugArrivalRepository.settings?.let { orderSettings ->
          orderSettings.storeId?.let { geoFencePreferences.storeId = it }
          orderSettings.orderId?.let { geoFencePreferences.orderId = it }
          orderSettings.fulfillmentOrderId?.let { geoFencePreferences.ffOrderId = it }
        }
        listener.startLocationService() //Movement tracking started
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = FragmentDugArrivalConfirmationBinding.inflate(inflater, container, false)
    view.handler = this
    view.vm = viewModel
    view.fragment = this
    return view.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    addObservers()
  }

  /**
   * Clicking I Have Arrived and invoking the updateStatus API.
   * When success, it navigates to NotifyStoreFragment.
   * Failure case, to show alert dialog with error info.
   */
  override fun ivArrivedClicked() {
    invokeUpdateStatusApi()
  }

  private fun invokeUpdateStatusApi() {
    CoreUIUtils.showProgressDialog(
      context, null, getString(R.string.dug_arrival_progress_dialog_message), false)

    // A fragment with no activity counts as not broken and uses the regular update call.
    val isGeoBroken = activity?.let { GeoFencePreferences(it).geoBroken } ?: false
    if(viewModel.isPhaseTwoEnabled() && isGeoBroken){
      viewModel.invokeGeoUpdateStatusApiForIHaveArrived()
    } else {
      viewModel.invokeUpdateStatusApiForIHaveArrived()
    }
  }

  /**
   * Only the Try again button has a handler, and it repeats invokeUpdateStatusApi with a fresh
   * progress dialog and a fresh choice of update path.
   */
  private fun showApiErrorAlertDialog() {
    val title = getString(R.string.dug_arrival_common_error_title)
    val message = getString(R.string.dug_arrival_common_error_message)
    val positiveBtnText = getString(android.R.string.ok)
    val negativeBtnText = getString(R.string.try_again)

    CoreUIUtils.showAlertDialog(context, title, message, positiveBtnText, negativeBtnText,
      object : AlertDialogClickListener {
        override fun onClickNegativeButton() = invokeUpdateStatusApi()
      })
  }

  private fun addObservers() {
    if(isPhaseTwoEnabled()) {
      // The existing observers for the current view owner are removed before each observe, so
      // calling this twice for one view still leaves a single observer.
      with(GeoHelper.navigateToArrival) {
        removeObservers(viewLifecycleOwner)
        // A true value takes the same path as a button tap; false is ignored.
        observe(viewLifecycleOwner) { if (it) ivArrivedClicked() }
      }
    }
    with(viewModel) {
      with(arrivedStatusUpdated) {
        removeObservers(viewLifecycleOwner)
        observe(viewLifecycleOwner) { status ->
          // Dismiss COMMON Progress dialog.
          CoreUIUtils.hideProgressDialog()
          if (status) {
            navigateToNextScreen()
          } else {
            showApiErrorAlertDialog()
          }
        }
      }
    }
  }

  private fun navigateToNextScreen() {
    // The same arrival object received by this screen is passed on to the next one.
    val action =
      OnTheWayFragmentDirections.actionOnTheWayFragmentToNotifyStoreFragment(navArgs.dugArrivalObject)
    findNavController().navigate(action)
  }
}
