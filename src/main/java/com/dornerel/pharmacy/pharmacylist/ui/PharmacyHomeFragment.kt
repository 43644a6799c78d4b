/*
 * Runs a multi-step vaccine scheduling flow by swapping child screens into two containers,
 * pharmacy_fragment_container and locations_list_container, through the activity's fragment
 * manager. onCreate reads a ModuleConfig from the arguments set by newInstance and uses it to set
 * up PharmacyDataHelper and callBackListener, which later steps cast to listener interfaces.
 * onCreateView builds the step listener, binding and view model. onViewCreated schedules a session
 * worker, shows the vaccine list after a short delay, and shows either the vaccine list or a store
 * locator depending on the view model's default-location result. backPressed works out the
 * previous step from the current child screen and usually re-adds that screen with its step index
 * instead of only popping.
 */
package com.dornerel.pharmacy.pharmacylist.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.utils.addFragment
import com.dornerel.core.component.utils.replaceFragment
import com.dornerel.coreui.customviews.StepProgressView
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyHomePagerFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.pharmacylist.viewmodel.PharmacyHomePagerViewModel
import com.dornerel.pharmacy.repository.LocationsRepository
import com.dornerel.pharmacy.ui.ActionBarConfig
import com.dornerel.pharmacy.ui.ConfirmationFragment
import com.dornerel.pharmacy.ui.Covid19InfoFragment
import com.dornerel.pharmacy.ui.CovidWebSchedulerFragment
import com.dornerel.pharmacy.ui.InsuranceInformationFragment
import com.dornerel.pharmacy.ui.MedicalQuestionnaireFragment
import com.dornerel.pharmacy.ui.PharmacyBaseFragment
import com.dornerel.pharmacy.ui.ShopperInfoFragment
import com.dornerel.pharmacy.ui.StoreLocatorFragment
import com.dornerel.pharmacy.ui.VaccineSchedulerFragment
import com.dornerel.pharmacy.ui.VaccinesListFragment
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.createSessionWorkerRequest
import com.dornerel.pharmacy.util.popBackStackPharmacyBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PharmacyHomeFragment : PharmacyBaseFragment() {
    private lateinit var binding: PharmacyHomePagerFragmentBinding
    private lateinit var viewModel: PharmacyHomePagerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The anonymous listener reads viewModel and binding only when it is called, so it can be
        // assigned before those lateinit fields are set, but it must not be invoked before they
        // are initialized.
        stepProgressListener = (object : StepProgressListener {
            override fun updateCurrentStep(currentStep: Int) {
                // Writes go to the view model, while reads below come from the step progress view,
                // so the two sources of the current step are separate.
                viewModel.currentStep = currentStep
            }

            override val currentStep: Int
                get() = binding.stepProgressView.currentStep
        })
        binding = DataBindingUtil.inflate(inflater, R.layout.pharmacy_home_pager_fragment, container, false)
        activity?.let {
            // The view model is scoped to this fragment, and viewModel is set only inside this
            // block, so the binding assignment below requires the fragment to be attached to an
            // activity here.
            viewModel = ViewModelProvider(this, PharmacyHomePagerViewModel.Factory(it, PharmacyDataHelper.getPrimaryTextColor(), LocationsRepository())).get(PharmacyHomePagerViewModel::class.java)
        }
        binding.viewModel = viewModel
        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Set the actionbar settings
        callBackListener?.setActionBarSettings(this, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the unique name and REPLACE, each call cancels any pending "SessionWorker" and
        // enqueues a new one; 1 * 60 * 60 * 1000 passes 3,600,000 milliseconds, one hour, to
        // createSessionWorkerRequest.
        WorkManager.getInstance().enqueueUniqueWork("SessionWorker", ExistingWorkPolicy.REPLACE, createSessionWorkerRequest(1L * 60 * 60 * 1000))

        // Listen for back stack changes
        activity?.let {
            // Registered on the activity's fragment manager, the same manager that holds the child
            // screens swapped in below, so it sees their back stack changes.
            it.supportFragmentManager.addOnBackStackChangedListener(
                PharmacyHomeFragmentOnViewCreatedClosure1x1(it))
        }

        // Show the first fragment after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            // This scope is not tied to the fragment's lifecycle, so after the DELAY_MS wait of
            // 300 ms the fragment may already be detached.
            delay(DELAY_MS)
            // getString would throw if the fragment were no longer attached, so the launch stops
            // here in that case.
            if (!isAdded) return@launch
            // The banner name is resolved from its string resource and stored on customerData
            // before the vaccine list is created.
            val bannerName = getString(com.dornerel.coreui.util.Banners.getCurrentBanner().bannerName)
            PharmacyDataHelper.customerData?.bannerName = bannerName
            activity?.let {
                // Puts the vaccine list into pharmacy_fragment_container at step index 0, tagged
                // with its simple class name. The cast throws if
                // PharmacyDataHelper.callbackListener is not a VaccineListFragmentListener.
                it.replaceFragment(VaccinesListFragment.newInstance(
                    (PharmacyDataHelper.callbackListener as VaccineListFragmentListener), stepProgressListener, 0),
                    VaccinesListFragment::class.java.simpleName, PharmacyHomeFragment::class
                    .java.simpleName, R.id.pharmacy_fragment_container)
            }

        }

        // The progress dialog ends for both outcomes. true repeats the delayed vaccine-list
        // replacement above, and false opens the store locator.
        viewModel.fetchDefaultLocationLiveData.observe(viewLifecycleOwner, Observer {
            endProgressDialog()
            if (it) {
                val bannerName =
                    getString(com.dornerel.coreui.util.Banners.getCurrentBanner().bannerName)
                PharmacyDataHelper.customerData?.bannerName = bannerName
                activity?.let {
                    it.replaceFragment(
                        VaccinesListFragment.newInstance(
                            (PharmacyDataHelper.callbackListener as VaccineListFragmentListener),
                            stepProgressListener,
                            0
                        ),
                        VaccinesListFragment::class.java.simpleName,
                        PharmacyHomeFragment::class.java.simpleName,
                        R.id.pharmacy_fragment_container
                    )

                }
            } else {
                // If callBackListener is not a VaccineListFragmentListener, the observer returns
                // and no store locator is shown.
                val storeLocatorFragment = StoreLocatorFragment.newInstance(
                    true, callBackListener as? VaccineListFragmentListener ?: return@Observer)
                // Request code SELECT_STORE_REQUEST (1999) marks results the locator sends back to
                // this fragment.
                storeLocatorFragment.setTargetFragment(this, SELECT_STORE_REQUEST)
                // The store locator goes into locations_list_container, not the main container,
                // with a null tag and NAV_FLOW_VACCINE_SCHEDULER as the name argument.
                activity?.addFragment(storeLocatorFragment, null, NAV_FLOW_VACCINE_SCHEDULER, R.id.locations_list_container
                )
            }
        })
        viewModel.sessionTime.observe(viewLifecycleOwner, PharmacyHomeFragmentOnViewCreatedClosure4<Any>(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The config is initialized only when the arguments hold it. Without it,
            // callBackListener stays unset, and the safe call in onCreateView does nothing.
            it.getParcelable<ModuleConfig<Parcelable, Parcelable, Any>>(MODULE_CONFIG)?.let {
                PharmacyDataHelper.initConfig(it)
                // Throws ClassCastException if the configured callback listener does not implement
                // ActionBarConfig.
                callBackListener = (PharmacyDataHelper.callbackListener as ActionBarConfig)
            }
        }
    }

    companion object {
        private const val MODULE_CONFIG = "module_config"
        private const val DELAY_MS = 300L
        /**
         * Public so that other screens can refer to the same navigation flow name used with the
         * store locator.
         */
        const val NAV_FLOW_VACCINE_SCHEDULER = "vaccineScheduler"
        private const val SELECT_STORE_REQUEST = 1999
        @JvmStatic
        fun newInstance(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>): PharmacyHomeFragment {
            // Only this factory puts MODULE_CONFIG into the arguments, and onCreate needs that key
            // to initialize the data helper.
            return PharmacyHomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MODULE_CONFIG, moduleConfig)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOrientationChanged() {
        super.onOrientationChanged()
        // Only a VaccineSchedulerFragment is told about the rotation. Any other child screen
        // ignores it.
        val currentShownFragment = getCurrentFragment() ?: return
        if (currentShownFragment is VaccineSchedulerFragment) {
            currentShownFragment.onOrientationChanged()
        }
    }

    fun getStepProgressView(): StepProgressView {
        // view!! throws if this is called before onCreateView or after the view is destroyed.
        return view!!.findViewById(R.id.stepProgressView)
    }

    /**
     * The locations container takes priority only when it holds a CovidWebSchedulerFragment. A
     * StoreLocatorFragment there is skipped, and the fragment in pharmacy_fragment_container is
     * returned instead. Any exception is printed, and null is returned.
     */
    open fun getCurrentFragment(): Fragment? {
        try {
            activity?.let {
                var currentFragment = it.supportFragmentManager.findFragmentById(R.id.locations_list_container)
                if(currentFragment !is CovidWebSchedulerFragment) {
                    currentFragment = it.supportFragmentManager.findFragmentById(R.id.pharmacy_fragment_container)
                }
                return currentFragment
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Menu selections are forwarded only to the insurance and questionnaire screens. Any other
     * current screen ignores them.
     */
    fun onOptionItemSelected(item: MenuItem) {
        val currentFragment  = getCurrentFragment()
        currentFragment?.let {
            if (currentFragment is InsuranceInformationFragment) {
                currentFragment.onOptionItemSelected(item)
            } else if (currentFragment is MedicalQuestionnaireFragment) {
                currentFragment.onOptionItemSelected(item)
            }
        }
    }

    /**
     * The outer it is the FragmentManager, and each inner activity?.let shadows it with the
     * activity. Each step going back re-adds the previous screen with its step index, for example
     * Confirmation leads back to the questionnaire at 4, and the questionnaire leads back to
     * Insurance at 3.
     */
    fun backPressed() {
        activity?.supportFragmentManager?.let {
            val currentFragment = getCurrentFragment()
            // An empty main container means there is nothing to go back to, so the vaccine list is
            // added at step 0.
            if(currentFragment == null) {
                val bannerName = getString(com.dornerel.coreui.util.Banners.getCurrentBanner().bannerName)
                PharmacyDataHelper.customerData?.bannerName = bannerName
                activity?.let {
                    val fragment = VaccinesListFragment.newInstance(
                        (PharmacyDataHelper.callbackListener as VaccineListFragmentListener),
                        stepProgressListener,
                        0
                    )
                    it.addFragment(
                        fragment,
                        VaccinesListFragment::class.java.simpleName,
                        StoreLocatorFragment::class.java.simpleName,
                        R.id.pharmacy_fragment_container
                    )
                }
            } else if (currentFragment is InsuranceInformationFragment) {
                // Calls removeFragmentsTillTag only when a ShopperInfoFragment tag is present,
                // before a new one is added at step 2 with true.
                if (it.findFragmentByTag(ShopperInfoFragment::class.java.simpleName) != null) {
                    removeFragmentsTillTag(ShopperInfoFragment::class.java.simpleName)
                }
                activity?.let {
                    val fragment = ShopperInfoFragment.newInstance((callBackListener as VaccineListFragmentListener?), stepProgressListener, 2, true)
                    it.addFragment(fragment,
                                null,
                                InsuranceInformationFragment::class.java.simpleName,
                                R.id.pharmacy_fragment_container)
                }
            } else if (currentFragment is ShopperInfoFragment) {
                activity?.let {
                    // Unlike the other steps, leaving ShopperInfo pops back to the
                    // VaccineSchedulerFragment entry instead of creating a new screen.
                    it.popBackStackPharmacyBaseFragment(VaccineSchedulerFragment::class.java.simpleName, false)
                }
            } else if (currentFragment is VaccineSchedulerFragment) {
                // A null drug name compares unequal to "Covid-19", so it pops to the vaccine list.
                // "covid-19" in any case pops to the Covid-19 info entry, and INCLUSIVE removes
                // that entry too.
                val drugName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName
                it.popBackStack(
                    (if (drugName.equals("Covid-19", ignoreCase = true)) Covid19InfoFragment::class.java
                    else VaccinesListFragment::class.java).simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } else if (currentFragment is MedicalQuestionnaireFragment) {
                // Same pattern as Insurance, one step later: the old Insurance entries are
                // cleared, then Insurance is re-added at step 3.
                if (it.findFragmentByTag(InsuranceInformationFragment::class.java.simpleName) != null) {
                    removeFragmentsTillTag(InsuranceInformationFragment::class.java.simpleName)
                }
                activity?.let {
                    val fragment = InsuranceInformationFragment.newInstance((callBackListener as VaccineListFragmentListener?), stepProgressListener, 3, true)
                    it.addFragment(fragment,
                                null,
                                MedicalQuestionnaireFragment::class.java.simpleName,
                                R.id.pharmacy_fragment_container)
                }

            } else if (currentFragment is ConfirmationFragment) {
                // Clears back to the questionnaire tag before re-adding the questionnaire at step
                // 4.
                if (it.findFragmentByTag(MedicalQuestionnaireFragment::class.java.simpleName) != null) {
                    removeFragmentsTillTag(MedicalQuestionnaireFragment::class.java.simpleName)
                }
               activity?.let {
                    val fragment = MedicalQuestionnaireFragment.newInstance((callBackListener as VaccineListFragmentListener?), stepProgressListener, 4, true)
                    it.addFragment(fragment, null, ConfirmationFragment::class.java.simpleName, R.id.pharmacy_fragment_container)
                }
            } else if (currentFragment is CovidWebSchedulerFragment) {
                // The web scheduler handles its own back navigation.
                currentFragment.backPressed()
            } else {
                    // Any other screen is popped at once, synchronously.
                    it.popBackStackImmediate()
            }
        }
    }
}
