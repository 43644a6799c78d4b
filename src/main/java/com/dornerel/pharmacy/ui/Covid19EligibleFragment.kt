/*
 * Shows the COVID-19 eligibility screen. The fragment inflates a data-bound layout, builds
 * Covid19EligibleViewModel with a repository and dispatcher, and asks it to fetch eligibility once
 * the view exists. The view model answers through updateUILiveData with int codes, which the
 * fragment turns into navigation to the info screen or store locator, external links, or spinner
 * changes. It also answers through serviceErrorLiveData, whose retry fetches again. The
 * isFromConfirmation flag travels in the arguments, is read in onCreate and is passed on to the
 * info screen, and analytics state is tracked on view creation and on each reshow.
 */
package com.dornerel.pharmacy.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.RequirementsListAdapter
import com.dornerel.pharmacy.databinding.FragmentCovidEligibleBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.DispatcherProviderImpl
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel
import java.util.Locale
import kotlin.jvm.JvmStatic

class Covid19EligibleFragment : PharmacyBaseFragment() {

    private lateinit var binding: FragmentCovidEligibleBinding

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    internal lateinit var viewModel: Covid19EligibleViewModel

    companion object {
        /**
         * The @ is replaced at run time with the current banner's name to form the not-eligible
         * page address.
         */
        private const val NOT_ELIGIBLE_URL = "https://www.@.com/my-vaccine-communication.html"

        /**
         * Request code attached to the store locator through setTargetFragment.
         */
        private const val SELECT_STORE_REQUEST = 1997
        private const val ARG_IS_FROM_CONFIRMATOIN = "isFromConfirmation"


        @JvmStatic
        fun newInstance(
            listener: ActionBarConfig?,
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int,
            isFromConfirmation: Boolean = false
        ): Covid19EligibleFragment {

            // Listener and step fields are set as plain properties; only isFromConfirmation goes
            // into the arguments Bundle, which the framework keeps when it recreates the fragment.
            val fragment = Covid19EligibleFragment()
                .apply {
                    callBackListener = listener
                    val args = Bundle()
                    args.putBoolean(ARG_IS_FROM_CONFIRMATOIN, isFromConfirmation)
                    arguments = args
                    this.stepViewPosition = stepViewPosition
                    this.stepProgressListener = stepProgressListener
                }

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_covid_eligible, container, false) as FragmentCovidEligibleBinding

        // A ViewModelProvider scoped to this fragment returns the already stored view model if
        // there is one, so the factory's repository and dispatcher are used only on first
        // creation.
        viewModel = ViewModelProvider(
            this, Covid19EligibleViewModel.Factory(
                experienceFragmentRepo = ExperienceFragmentRepository(),
                dispatcherProvider = DispatcherProviderImpl()
            )
        ).get(Covid19EligibleViewModel::class.java)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = RequirementsListAdapter()

        PharmacyDataHelper.trackState(AnalyticsScreen.COVID19_ELIGIBLE)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Falls back to false when the key is missing; newInstance always writes it.
            isFromConfirmation = arguments?.getBoolean(ARG_IS_FROM_CONFIRMATOIN, false) ?: false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch starts before the observers attach; LiveData still delivers its latest value
        // once they are registered and the view is active.
        viewModel.fetchCovidEligibilityByState()

        // The view model reports UI updates as plain int codes
        viewModel.updateUILiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                Covid19EligibleViewModel.LAUNCH_COVID_INFO_SCREEN -> {

                    // Adds the info screen to the pharmacy container, passing the listener's
                    // current step (0 without a listener) and the confirmation flag.
                    activity?.let { fragmentActivity ->
                        fragmentActivity.addFragment(
                            fragment = Covid19InfoFragment.newInstance(
                                (callBackListener as? VaccineListFragmentListener),
                                stepProgressListener,
                                stepProgressListener?.currentStep ?: 0,
                                isFromConfirmation
                            ),
                            fragmentTAG = Covid19InfoFragment::class.java.simpleName,
                            currentFragment = Covid19EligibleFragment::class.java.simpleName,
                            container = R.id.pharmacy_fragment_container
                        )
                    }
                }
                Covid19EligibleViewModel.LAUNCH_STORE_LOCATOR -> {

                    val eventName: StringBuilder = StringBuilder()

                    // For a drug named Abc this gives abc-store|view; with no selected vaccine,
                    // StringBuilder.append writes the text null in its place.
                    eventName.append(PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.US)).append("-").append(
                        "store|view"
                    )

                    PharmacyDataHelper.trackAction(eventName.toString(), AnalyticsScreen.VACCINE_SCHEDULER, eventName.toString())
                    val storeSelectionFragment =
                        StoreLocatorFragment.newInstance(callback = callBackListener as? VaccineListFragmentListener ?: return@Observer).apply {
                            setTargetFragment(this@Covid19EligibleFragment, SELECT_STORE_REQUEST)
                        }

                    // The store locator goes into the locations list container, not the pharmacy
                    // container used for the info screen.
                    activity?.let {
                        it.addFragment(
                            fragment = storeSelectionFragment,
                            fragmentTAG = StoreLocatorFragment::class.java.simpleName,
                            currentFragment = Covid19EligibleFragment::class.java.simpleName,
                            container = R.id.locations_list_container
                        )
                    }

                }
                Covid19EligibleViewModel.LAUNCH_STATE_REQUIREMENTS -> {
                    if (viewModel.buttonLink?.isNotEmpty() == true) {

                        val uri = Uri.parse(viewModel.buttonLink)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The link opens only when some activity resolves ACTION_VIEW for it;
                        // otherwise nothing happens.
                        if (intentPresent(intent)) {
                            startActivity(intent)
                        }
                    }
                }
                Covid19EligibleViewModel.END_PROGRESS_SPINNER -> {
                    endProgressDialog()
                }
                Covid19EligibleViewModel.START_PROGRESS_SPINNER -> {
                    startProgressDialog("Please wait...", activity)
                }
                Covid19EligibleViewModel.LAUNCH_NOTIFY, Covid19EligibleViewModel.LAUNCH_NOT_ELIGIBLE_WEB_PAGE -> {
                    // Every @ in the template is replaced with the current banner's name string
                    // resource.
                    val url = NOT_ELIGIBLE_URL.replace("@",getString(Banners.currentBanner.bannerName))
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intentPresent(intent)) {
                        startActivity(intent)
                    }
                }
                else -> {
                }
            }
        })

        // Service errors open the network error dialog, and its callback fetches eligibility
        // again.
        viewModel.serviceErrorLiveData.observe(viewLifecycleOwner, Observer { dataWrapper: DataWrapper<*> ->
            displayNetworkErrorDialog(errorCode = dataWrapper.errorCode) { _, _ ->
                viewModel.fetchCovidEligibilityByState()
            }
        })
    }

    /**
     * True only when at least one activity can handle the intent; a detached fragment has a null
     * activity and so yields false.
     */
    private fun intentPresent(intent: Intent): Boolean {
        val packageManager: PackageManager? = activity?.packageManager
        val activities: List<ResolveInfo>? =
            packageManager?.queryIntentActivities(intent, 0)

        return !activities.isNullOrEmpty()
    }

    override fun onHiddenChanged(hidden: Boolean) {

        super.onHiddenChanged(hidden)

        // Runs only on becoming visible again: the view model is notified, then the screen is
        // tracked as on first creation.
        if (!hidden) {

            viewModel.onHiddenChanged()
            PharmacyDataHelper.trackState(AnalyticsScreen.COVID19_ELIGIBLE)
        }
    }
}
