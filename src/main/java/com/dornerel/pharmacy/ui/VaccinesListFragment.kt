/*
 * Shows a two-column grid of vaccines, records the user's choice and decides which booking screen
 * comes next. onCreate reads the confirmation flag from the arguments. onCreateView builds the
 * view model, sets up the grid and subscribes to the view model's navigation and progress events,
 * and onViewCreated then starts the list fetch. Taps arrive through onItemClick, which updates the
 * selection held in the view model. A navigation event either opens the store locator, whose
 * answer returns through onActivityResult, or calls openNextPage, which goes back to the
 * confirmation screen or adds the eligibility or scheduler screen.
 */
package com.dornerel.pharmacy.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.VaccinesListAdapter
import com.dornerel.pharmacy.databinding.VaccinesListFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.repository.LocationsRepository
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.DispatcherProviderImpl
import com.dornerel.pharmacy.util.FeatureToggleProviderImpl
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.VaccinesListViewModel

/**
 * Implements the adapter's ItemSelected callback, so the adapter created in onCreateView reports
 * taps to onItemClick.
 */
class VaccinesListFragment : PharmacyBaseFragment(), VaccinesListAdapter.ItemSelected {

    companion object {
        /**
         * Bundle key for the confirmation flag; onCreate reads it, defaulting to false when
         * absent.
         */
        private const val ARG_IS_FROM_CONFIRMATION = "isFromConfirmation"
        /**
         * Request code given to setTargetFragment for the store locator; onActivityResult acts
         * only on results carrying this code.
         */
        private const val SELECT_STORE_REQUEST = 1996

        @JvmStatic
        fun newInstance(
            callback: VaccineListFragmentListener?,
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int,
            isFromConfirmation: Boolean = false
        ): VaccinesListFragment {
            return VaccinesListFragment().apply {
                // A null callback leaves callBackListener as it was instead of overwriting it.
                if (callback != null)
                    callBackListener = callback
                // Only the confirmation flag travels in the arguments bundle; the step position
                // and progress listener are set directly as fields.
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_FROM_CONFIRMATION, isFromConfirmation)
                }
                this.stepViewPosition = stepViewPosition
                this.stepProgressListener = stepProgressListener
            }
        }
    }

    /**
     * Assigned in onCreateView; any use before then, for example in onActivityResult or
     * onHiddenChanged, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VaccinesListViewModel

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The skip item is hidden only while this fragment is visible; a hidden fragment leaves
        // the menu untouched and skips the super call.
        if(isVisible) {
            super.onPrepareOptionsMenu(menu)
            menu.findItem(R.id.menu_skip)?.isVisible = false
        }
    }

    internal fun fetchVaccinesListData() {
        startProgressDialog("Please wait...", activity)
        // Must run after the view exists because viewLifecycleOwner is only available then, which
        // is why onViewCreated calls it.
        viewModel.fetchVaccinesListData().observe(
            viewLifecycleOwner,
            VaccinesListFragmentFetchVaccinesListDataClosure(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFromConfirmation = it.getBoolean(ARG_IS_FROM_CONFIRMATION, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<VaccinesListFragmentBinding>(
            inflater,
            R.layout.vaccines_list_fragment,
            container,
            false
        )
        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        callBackListener?.setActionBarSettings(this, null)
        // ViewModelProvider scoped to this fragment reuses an existing instance, so the factory
        // and its repositories matter only the first time.
        viewModel = ViewModelProvider(
            this,
            VaccinesListViewModel.Factory(
                Banners.getCurrentBanner(),
                VaccinesRepository(),
                LocationsRepository(),
                DispatcherProviderImpl(),
                FeatureToggleProviderImpl()
            )
        ).get(VaccinesListViewModel::class.java)
        // With no activity attached, the grid gets neither a layout manager nor an adapter.
        activity?.let {
            binding.recyclerView.layoutManager = GridLayoutManager(it, 2)
            binding.recyclerView.adapter = VaccinesListAdapter(this)
        }
        viewModel.openNextPageEvent.observe(viewLifecycleOwner, Observer {
            // Always closes the progress dialog first, whichever route follows.
            endProgressDialog()
            // The case-insensitive equals yields false for a null message, so the store locator
            // opens only for a "404 NOT_FOUND" message or a FAILED status.
            if (it.errorModel?.message.equals("404 NOT_FOUND", true) || it.status == DataWrapper.STATUS.FAILED) {
                // If callBackListener is not a VaccineListFragmentListener, the observer returns
                // here without navigating; the dialog is already closed.
                val fragment = StoreLocatorFragment.newInstance(true, callBackListener as? VaccineListFragmentListener ?: return@Observer)
                // The target and request code let the store locator's result reach
                // onActivityResult below.
                fragment.setTargetFragment(this, SELECT_STORE_REQUEST)
                activity?.let { fragmentActivity ->
                    fragmentActivity.addFragment(fragment, currentFragment = "vaccineScheduler", container = R.id.locations_list_container)
                }
            } else {
                if (it.errorModel?.message.equals("NO_INVENTORY", true)) {
                    openNextPage(it.covidVaccineSelected)
                } else {
                    openNextPage(it.covidVaccineSelected)
                }
            }
        })

        // Adds the web scheduler into the locations container, tagged with this class's simple
        // name.
        viewModel.openWebSchedulerEvent.observe(viewLifecycleOwner, Observer {
          val fragment = CovidWebSchedulerFragment.newInstance(callBackListener as? VaccineListFragmentListener)
            activity?.let {fragmentActivity ->
                fragmentActivity.addFragment(fragment, currentFragment = VaccinesListFragment::class.java.simpleName, container = R.id.locations_list_container)
            }
        })

        // true opens the progress dialog and false closes it, so the view model controls it
        // alongside fetchVaccinesListData.
        viewModel.progressDialogStatus.observe(viewLifecycleOwner) {
            if(it) {
                startProgressDialog("Please wait...", activity)
            } else {
                endProgressDialog()
            }
        }

        // Gives layout binding expressions access to the view model.
        binding.viewModel = viewModel

        PharmacyDataHelper.trackState(AnalyticsScreen.PHARMACY_HOME)

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == SELECT_STORE_REQUEST) {
            // Remains false unless the vaccine is COVID and the result extras hold true for
            // "selected_new_store"; a missing key reads as false.
            var isNewStoreSelected = false
            if(viewModel.isCovidVaccine()) {
                if(data?.extras != null) {
                    isNewStoreSelected = data.extras!!.getBoolean("selected_new_store")
                    if(isNewStoreSelected) {
                        // The eligibility screen gets the current step unchanged, not incremented.
                        activity?.let {
                            it.addFragment(
                                Covid19EligibleFragment.newInstance(
                                    callBackListener,
                                    stepProgressListener,
                                    stepProgressListener?.currentStep ?: 0,
                                    isFromConfirmation
                                ),
                                currentFragment = this::class.java.simpleName,
                                container = R.id.pharmacy_fragment_container
                            )
                        }
                    }
                }
            }
            // Every other result goes to the scheduler one step ahead; currentStep 2 gives step 3,
            // and a null listener gives 0 + 1 = 1.
            if(!isNewStoreSelected) {
                activity?.let {
                    it.addFragment(
                        VaccineSchedulerFragment.newInstance(
                            this@VaccinesListFragment.callBackListener as? VaccineListFragmentListener,
                           this@VaccinesListFragment.stepProgressListener,
                            (this@VaccinesListFragment.stepProgressListener?.currentStep ?: 0) + 1,
                            isFromConfirmation
                        ),
                        VaccineSchedulerFragment::class.java.simpleName,
                        this::class.java.simpleName
                        , R.id.pharmacy_fragment_container
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchVaccinesListData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again, the fragment tracks the screen, reloads the selection and
        // rebinds every grid item so the selection marks match the view model.
        if(!hidden) {

            PharmacyDataHelper.trackState(AnalyticsScreen.PHARMACY_HOME)

            viewModel.refreshVaccineSelection()
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.apply{
                notifyDataSetChanged()
            }
        }
    }

    private fun openNextPage(covidVaccineSelected: Boolean) {
        activity?.let {
            // Goes straight back when coming from confirmation with an appointment id and time
            // already set, the same vaccine name still chosen, and, for COVID only,
            // inventoryAvailable true, where null counts as false.
            if (this.isFromConfirmation
                && !PharmacyDataHelper.customerData?.appointmentId.isNullOrEmpty()
                && PharmacyDataHelper.customerData?.selectedDateTime != null
                && (((viewModel.isCovidVaccine()
                            && PharmacyDataHelper.customerData?.inventoryAvailable ?: false)
                        || !viewModel.isCovidVaccine())
                        && PharmacyDataHelper.customerData?.selectedVaccine?.drugName == viewModel.selectedVaccine?.vaccineName)
            ) {
                // The return stops any new screen from being added on top of the one just popped.
                activity?.supportFragmentManager?.popBackStackImmediate()
                return
            }

            // COVID keeps the current step; the scheduler branch below uses current step + 1.
            if (covidVaccineSelected) {
              it.addFragment(
                    Covid19EligibleFragment.newInstance(
                        callBackListener, stepProgressListener, stepProgressListener?.currentStep
                            ?: 0, isFromConfirmation
                    ),
                    currentFragment = VaccinesListFragment::class.java.simpleName,
                    container = R.id.pharmacy_fragment_container
                )
            } else {
                // When a scheduler is already present under its tag, removeFragmentsTillTag runs
                // with that tag before a new scheduler is added under the same tag.
                if(it.supportFragmentManager.findFragmentByTag(VaccineSchedulerFragment::class.java.simpleName) != null) {
                    removeFragmentsTillTag(VaccineSchedulerFragment::class.java.simpleName)
                }
                it.addFragment(
                    VaccineSchedulerFragment.newInstance(
                        this.callBackListener as? VaccineListFragmentListener,
                        this.stepProgressListener,
                        (this.stepProgressListener?.currentStep ?: 0) + 1,
                        isFromConfirmation
                    ),
                    VaccineSchedulerFragment::class.java.simpleName,
                    this::class.java.simpleName,
                    R.id.pharmacy_fragment_container
                )
               }
           }
       }

    override fun onItemClick(vaccineModel: VaccineModel, position: Int) {
        viewModel.selectedVaccine = vaccineModel
        // Marks every non-null entry whose vaccineName equals the tapped one, so entries with the
        // same name all become selected and the rest are cleared.
        viewModel.vaccineList.forEach {
            if (it != null) {
                it.selected = it.vaccineName.equals(vaccineModel.vaccineName)
            }
        }
        // Tapping any item enables continue; notifyObservers pushes the change to the bound
        // layout.
        viewModel.enableContinueButton = true
        viewModel.notifyObservers()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.apply{
            notifyDataSetChanged()
        }

        // If the tapped row is off screen, or its button has no handler because it is detached,
        // nothing is posted; posting defers the runnable to a later pass of that view's message
        // queue.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager?.apply {
            this.findViewByPosition(position)?.let {
                it.findViewById<AppCompatButton>(R.id.itemParentLayout)?.apply {
                    handler?.post(
                        VaccinesListFragmentOnItemClickInlinedLetLambda1(
                            this,
                            this@VaccinesListFragment
                        )
                    )
                }
            }
        }

    }
   }
