/*
 * Lets the user pick a vaccination date from a paged, horizontally scrolled list and then a time
 * slot, and continues to a store locator, shopper info or confirmation screen. onCreateView builds
 * the view model and both adapters, whose click callbacks come back through the two onItemClick
 * overloads. initViews observes the view model's LiveData to refresh lists, show errors and
 * progress, move the date list and navigate. Dates load as page 1 in onViewCreated, as later pages
 * while the week list scrolls, and again as page 1 when the selected location changes while the
 * fragment is hidden. Location data is read from PharmacyDataHelper.customerData, and the chosen
 * time slot is written back to it.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.core.component.utils.addFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.VaccineDateAdapter
import com.dornerel.pharmacy.adapter.VaccineTimeSlotListAdapter
import com.dornerel.pharmacy.databinding.VaccineSchedulerFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.repository.PharmacyAppointmentRepository
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.getMonthName
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel
import java.util.Date

/**
 * Argument key for the flag that sends the shopper back to the confirmation step instead of
 * forward to shopper info.
 */
private const val ARG_IS_FROM_CONFIRMATOIN = "isFromConfirmation"
/**
 * Request code passed with setTargetFragment when the store locator is opened.
 */
private const val SELECT_STORE_REQUEST = 1998

/**
 * Screen for choosing a vaccination date and time slot.
 */
class VaccineSchedulerFragment : PharmacyBaseFragment(), VaccineDateAdapter.ItemSelected,
    VaccineTimeSlotListAdapter.TimeSlotSelected {

    /**
     * Both lateinit fields are assigned in onCreateView; the scroll listener and getMonth read
     * them later.
     */
    internal lateinit var binding: VaccineSchedulerFragmentBinding
    internal lateinit var vaccineSchedulerViewModel: VaccineSchedulerViewModel

    /**
     * onViewCreated and onHiddenChanged call this with page 1 and no date; the scroll listener
     * passes a computed page and the last loaded date.
     */
    internal fun fetchVaccinationDateList(pageNumber: Int, date: Date?) {
        vaccineSchedulerViewModel.retrieveOpenDates(pageNumber, date)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment VaccineSchedulerFragment.
         */
        @JvmStatic
        fun newInstance(
            callback: VaccineListFragmentListener?,
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int, isFromConfirmation: Boolean = false
        ) =
            VaccineSchedulerFragment().apply {
                // The callback is cast to ActionBarConfig, so a non-null callback that does not
                // implement it throws ClassCastException here.
                callback?.let { this.callBackListener = it as ActionBarConfig }
                val bundle =
                    Bundle().apply {
                        putBoolean(ARG_IS_FROM_CONFIRMATOIN, isFromConfirmation)
                    }
                arguments = bundle
                this.stepViewPosition = stepViewPosition
                this.stepProgressListener = stepProgressListener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key also falls back to false.
        if (arguments != null)
            isFromConfirmation = arguments?.getBoolean(ARG_IS_FROM_CONFIRMATOIN, false) ?: false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null when the menu has no skip item, so the visibility change is
        // skipped.
        val menuItem = menu.findItem(R.id.menu_skip)
        menuItem?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        callBackListener?.setActionBarSettings(this, null)
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.vaccine_scheduler_fragment,
                container,
                false
            )
        activity?.let {
            val banner = Banners.getCurrentBanner()
            val vaccineRepo = VaccinesRepository()
            val appointmentRepo = PharmacyAppointmentRepository()
            val vaccineSchedulerViewModelFactory =
                VaccineSchedulerViewModel.Factory(it, banner, vaccineRepo, appointmentRepo)

            // Scoped to this fragment, so the same view model instance is handed to the time slot
            // adapter below and kept across configuration changes.
            vaccineSchedulerViewModel =
                ViewModelProvider(this, vaccineSchedulerViewModelFactory).get(VaccineSchedulerViewModel::class.java)

            binding.recyclerViewWeek.adapter = VaccineDateAdapter(this)

            // Width comes from the action bar callback; with no callback the list gets 0.
            binding.recyclerViewTimeSlots.setupFlexibleList(
                true, true,
                callBackListener?.getPodsFullWidth(
                    context?.resources?.getDimension(R.dimen.width_95)
                ) ?: 0
            )
            binding.recyclerViewTimeSlots.adapter =
                VaccineTimeSlotListAdapter(this, vaccineSchedulerViewModel)

        }
        // initViews reads vaccineSchedulerViewModel, so it depends on the assignment inside the
        // activity block having run first.
        initViews()
        PharmacyDataHelper.trackState(AnalyticsScreen.VACCINE_SCHEDULER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location id is copied only when present; otherwise the view model keeps whatever id
        // it already had.
        PharmacyDataHelper.customerData?.selectedLocation?.locationID?.let {
            vaccineSchedulerViewModel.vaccinationLocationId = it
        }
        fetchVaccinationDateList(1, null)
    }

    private fun initViews() {
        vaccineSchedulerViewModel.navigateToNextScreen.observe(viewLifecycleOwner,
            Observer { pickUpType ->
                navigateToNextScreen(pickUpType)
            })

        vaccineSchedulerViewModel.selectedPosition.observe(viewLifecycleOwner, Observer {
            moveToPosition(it)
        })

        // Error LiveData are handled by separate observer classes that receive this fragment.
        vaccineSchedulerViewModel.datesServicesErrorList.observe(
            viewLifecycleOwner,
            VaccineSchedulerFragmentInitViewsClosure3(this)
        )

        vaccineSchedulerViewModel.timeSlotsErrorLiveData.observe(
            viewLifecycleOwner,
            VaccineSchedulerFragmentInitViewsClosure4(this)
        )
        vaccineSchedulerViewModel.vaccineListLiveData.observe(viewLifecycleOwner,
            Observer<ArrayList<VaccinationDateModel>> {
                binding.recyclerViewWeek.adapter?.notifyDataSetChanged()
            }
        )

        vaccineSchedulerViewModel.reverseAppointmentServiceErrorLiveData.observe(
            viewLifecycleOwner,
            VaccineSchedulerFragmentInitViewsClosure6(this)
        )

        // A null value matches neither branch and leaves the dialog as it is.
        vaccineSchedulerViewModel.toggleProgress.observe(viewLifecycleOwner, Observer {

            if (it == true)
                startProgressDialog("Please wait...", activity)
            else if (it == false) endProgressDialog()
        })

        // The first time-slot view is handled through a posted runnable so it runs after the
        // current observer call returns; if that view or the handler is missing, nothing happens.
        vaccineSchedulerViewModel.focusOnTimeList.observe(viewLifecycleOwner, Observer {
            binding.recyclerViewTimeSlots.layoutManager?.findViewByPosition(0)?.let {
                view?.handler?.post(VaccineSchedulerFragmentInitViewsClosure8x1x1(it))
            }
        })
        // Exposes the view model and fragment to the layout's binding expressions.
        binding.viewModel = vaccineSchedulerViewModel
        binding.fragment = this
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Despite its name, this holds the first completely visible position, or -1 when
                // no item is fully visible.
                val visibleItemCount =
                    (binding.recyclerViewWeek.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                val lastPosition =
                    (binding.recyclerViewWeek.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // The month label follows the middle of the fully visible range, so a week that
                // spans two months shows the one covering most of the visible dates. For example,
                // positions 4 to 10 give index 7. When the last position is 0 or below (nothing
                // fully visible gives -1), only the first position is used, unless it is -1 too.
                if (lastPosition > 0)
                    vaccineSchedulerViewModel.displayMonth = getMonth((visibleItemCount + lastPosition) / 2)
                else if (visibleItemCount >= 0)
                    vaccineSchedulerViewModel.displayMonth = getMonth(visibleItemCount)


                // Load the next page of dates once the last loaded date is fully visible
                if (lastPosition > 0 && lastPosition == vaccineSchedulerViewModel.vaccineDatesList!!.size - 1) {
                    // Worked example: lastPosition 9 gives (10 / 10) + 1 = page 2, and
                    // lastPosition 19 gives page 3.
                    val pageNumber = (lastPosition + 1) / 10 + 1
                    fetchVaccinationDateList(
                        pageNumber,
                        vaccineSchedulerViewModel.vaccineDatesList!![lastPosition].vaccineDate
                    )
                }
            }

        }
        // initViews runs from onCreateView, so a listener is added each time the view is created.
        binding.recyclerViewWeek.addOnScrollListener(onScrollListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Falls back to an empty string when no location is selected.
            vaccineSchedulerViewModel.vaccinationLocation = 
                PharmacyDataHelper.customerData?.selectedLocation?.fullAddress ?: ""
            
            PharmacyDataHelper.customerData?.selectedLocation?.locationID?.let {
                // Dates are reloaded from page 1 only when the location actually changed, so
                // returning from another screen with the same store keeps the loaded pages.
                if (it != vaccineSchedulerViewModel.vaccinationLocationId) {
                    vaccineSchedulerViewModel.vaccinationLocationId = it
                    fetchVaccinationDateList(1, null)
                }
            }
            PharmacyDataHelper.trackState(AnalyticsScreen.VACCINE_SCHEDULER)
        }
    }

    /**
     * Besides returning the month name, this records the date at that position as
     * firstVisibleAdapterPositionDate; vaccineDatesList must be non-null and the position in
     * range, or it throws.
     */
    fun getMonth(positionFirst: Int): String {
        val date = vaccineSchedulerViewModel.vaccineDatesList!![positionFirst].vaccineDate
        vaccineSchedulerViewModel.firstVisibleAdapterPositionDate = date
        return date.getMonthName()
    }

    private fun moveToPosition(nextPosition: Int) {
        // The click reaches the date adapter only when the holder is currently laid out; the
        // scroll then puts the position at the start of the list.
        binding.recyclerViewWeek.findViewHolderForAdapterPosition(nextPosition)?.itemView?.performClick()
        (binding.recyclerViewWeek.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            nextPosition, 0
        )
    }

    fun navigateToNextScreen(launchScreen: Int) {
        // The chosen slot is stored before either branch runs, including the store locator branch.
        PharmacyDataHelper.customerData
            ?.selectedDateTime = vaccineSchedulerViewModel.selectedTimeSlot
        // 0: choose another store, 1: continue to the next step
        if (launchScreen == VaccineSchedulerViewModel.LAUNCH_STORE_LOCATOR) {
            val analyticsAction =
                "${PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase()}-store|view"
            PharmacyDataHelper.trackAction(analyticsAction, AnalyticsScreen.VACCINE_SCHEDULER, analyticsAction)
            // If the callback is not a VaccineListFragmentListener, the method returns here after
            // the analytics action has already been tracked, and no fragment is added.
            val storeFragment = StoreLocatorFragment.newInstance(
                false,
                callBackListener as? VaccineListFragmentListener ?: return, true
            )
            // Links the store locator to this fragment with SELECT_STORE_REQUEST as the request
            // code.
            storeFragment.setTargetFragment(this, SELECT_STORE_REQUEST)
            activity?.let {
                it.addFragment(
                    storeFragment,
                    null,
                    VaccineSchedulerFragment::class.java.simpleName,
                    R.id.locations_list_container
                )
            }
        } else if (launchScreen == VaccineSchedulerViewModel.LAUNCH_SHOPPER_INFO) {
            // From confirmation the flow goes back to ConfirmationFragment at fixed step 5;
            // otherwise ShopperInfoFragment gets the current step plus one, for example step 2
            // gives 3, or 1 with no progress listener.
            if (isFromConfirmation) {
                activity?.let {
                    it.addFragment(
                        ConfirmationFragment.newInstance(
                            callBackListener as VaccineListFragmentListener?, stepProgressListener,
                            5
                        ),
                        null,
                        VaccineSchedulerFragment::class.java.simpleName,
                        R.id.pharmacy_fragment_container
                    )
                }
            } else {
                activity?.let {
                    it.addFragment(
                        ShopperInfoFragment.newInstance(
                            callBackListener as VaccineListFragmentListener?, stepProgressListener,
                            (stepProgressListener?.currentStep ?: 0) + 1
                        ),
                        null,
                        VaccineSchedulerFragment::class.java.simpleName,
                        R.id.pharmacy_fragment_container
                    )
                }
            }
        }
    }


    /**
     * A date click updates the month label from the clicked position, then lets the view model
     * react to the new date.
     */
    override fun onItemClick(vaccinationDateModel: VaccinationDateModel, position: Int) {
        vaccineSchedulerViewModel.displayMonth = getMonth(position)
        vaccineSchedulerViewModel.updateOnDateChange(vaccinationDateModel)
    }


    override fun onItemClick(vaccinationTimeModel: VaccinationTimeModel, position: Int) {
        // Leaves exactly one slot selected; a position outside the list clears every selection.
        vaccineSchedulerViewModel.timeSlotsList.forEachIndexed { index, timeSlot ->
            if (index == position) {
                timeSlot.isSelected = true
            } else {
                timeSlot.isSelected = false
            }
        }
        vaccineSchedulerViewModel.selectedTimeSlot = vaccinationTimeModel
        // After notifying, the list is redrawn and focus moves to the continue button, with a
        // focus event sent for accessibility services.
        vaccineSchedulerViewModel.notifyObservers()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTimeSlots).adapter?.notifyDataSetChanged()
        binding.continueButton.requestFocus()
        binding.continueButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    override fun onOrientationChanged() {
        // Recomputes the time-slot list width the same way onCreateView does, then redraws the
        // list for the new orientation.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTimeSlots).layoutParams.width =
            callBackListener?.getPodsFullWidth(
                context?.resources?.getDimension(R.dimen.width_95)
            ) ?: 0
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTimeSlots).adapter?.notifyDataSetChanged()
    }
}
