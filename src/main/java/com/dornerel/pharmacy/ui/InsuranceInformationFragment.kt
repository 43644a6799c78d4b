/*
 * Collects insurance and identification details through InsuranceInformationViewModel and, on
 * continue, writes them into the shared PharmacyDataHelper.customerData before moving on. Moving
 * on either returns to the previous screen, when opened from confirmation and not skipped, or adds
 * MedicalQuestionnaireFragment one step further along the progress listener. A skip menu item
 * leads to the same navigation without saving anything. The isFromConfirmation flag travels in the
 * arguments bundle from newInstance and is read back in onCreate. A screen state is tracked each
 * time the view is built or the fragment is shown again.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.InsuranceInformationFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.model.Insurance
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel

class InsuranceInformationFragment : PharmacyBaseFragment() {

    /**
     * Set in onCreateView; navigateToNextScreen reads its fields, so it is only usable after the
     * view exists.
     */
    lateinit var viewModel: InsuranceInformationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            arguments?.let { arg ->
                isFromConfirmation =
                        arg.getBoolean(ARG_IS_FROM_CONFIRMATOIN, false)
            }
        }

    }

    /**
     * Reacts only to menu_skip: it records the skip action and navigates with skipClicked true, so
     * no entered data is written; other ids are ignored.
     */
    fun onOptionItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.menu_skip -> {
                PharmacyDataHelper.trackAction("skip-step-5", AnalyticsScreen.INSURANCE_INFO)
                navigateToNextScreen(true)
            }
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Does nothing when the menu has no skip item.
        menu.findItem(R.id.menu_skip)?.let {
            it.isVisible = true
            MenuItemCompat.setContentDescription(it,
                    getString(R.string.insurance_skip_cd))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: InsuranceInformationFragmentBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.insurance_information_fragment,
                        container,
                        false
                )
        activity?.let {
            // Scoped to this fragment; notifyMappedStateList runs on every view creation, not only
            // when the view model is new.
            viewModel = ViewModelProvider(
                    this,
                    InsuranceInformationViewModel.Factory(it, Banners.getCurrentBanner())
            ).get(InsuranceInformationViewModel::class.java)
            viewModel.notifyMappedStateList()
        }

        viewModel.navigateToNextScreen.observe(viewLifecycleOwner, Observer{
            navigateToNextScreen()
        })
        binding.viewModel = viewModel
        binding.fragment = this
        hideKeyboardOnScroll(requireContext(), binding.scrollView)
        PharmacyDataHelper.trackState(AnalyticsScreen.INSURANCE_INFO)
        return binding.root
    }

    /**
     * onCreateView does not rerun when a hidden fragment is shown again, so the screen state is
     * tracked here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden)
            PharmacyDataHelper.trackState(AnalyticsScreen.INSURANCE_INFO)
    }

    fun navigateToNextScreen(skipClicked: Boolean = false) {
        activity?.let {
            if (!skipClicked) {
                // With no customer data nothing is saved, but the navigation below still happens.
                PharmacyDataHelper.customerData?.let {
                    it.insuranceData = Insurance().apply {
                        insurancePlanNumber = viewModel.planName
                        insuranceId = viewModel.idNumber
                        insuranceGroup = viewModel.groupNumber
                        insurancePayer = viewModel.payerId
                    }
                    // The profile is replaced by the result of copy() before its fields are set,
                    // so edits land on that result rather than on the instance just read.
                    it.customerProfile = PharmacyDataHelper.customerData?.customerProfile?.copy()
                    it.customerProfile?.let { profile ->
                        profile.governmentId =
                                if (viewModel.ssn.isEmpty()) null else viewModel.ssn
                        profile.driverLicenseNumber =
                                if (viewModel.driverLicenseNumber.isEmpty()) null else viewModel.driverLicenseNumber
                        // The state is dropped when it is still the placeholder, compared
                        // case-insensitively, or when the licence number is blank. For example, a
                        // number of "  " is kept because it is not empty, yet the chosen state
                        // becomes null.
                        profile.driverLicenseState =
                                if (viewModel.driverLicenseState.equals(
                                                "Select State",
                                                true
                                        ) || viewModel.driverLicenseNumber.isBlank()
                                ) null else viewModel.driverLicenseState
                    }
                    it.insuranceInfoFilled = viewModel.isInsuranceInfoFilled()
                }
            }
            // Only a non-skipped return from confirmation pops back; skipping from confirmation
            // still adds the questionnaire.
            if (isFromConfirmation && !skipClicked) {
                activity?.supportFragmentManager?.popBackStackImmediate()
            } else {
                // The new step is currentStep plus one, so 4 becomes 5, or 1 when there is no
                // progress listener; isFromConfirmation is passed on.
                it.addFragment(
                        MedicalQuestionnaireFragment.newInstance(
                                callBackListener as? VaccineListFragmentListener,
                                stepProgressListener,
                                (stepProgressListener?.currentStep ?: 0) + 1,
                                isFromConfirmation
                        ), MedicalQuestionnaireFragment::class.java.simpleName,
                        InsuranceInformationFragment::class.java.simpleName,
                        R.id.pharmacy_fragment_container
                )
            }
        }
    }

    companion object {
        private const val ARG_IS_FROM_CONFIRMATOIN = "isFromConfirmation"

        @JvmStatic
        fun newInstance(
                callBackListener: VaccineListFragmentListener?, stepProgressListener: StepProgressListener?,
                stepViewPosition: Int, isFromConfirmation: Boolean = false
        ): InsuranceInformationFragment =
                InsuranceInformationFragment().apply {
                    callBackListener?.let { this.callBackListener = it }
                    // Only the flag goes into arguments; the listeners and step position are set
                    // as plain properties.
                    arguments = Bundle().apply {
                        putBoolean(ARG_IS_FROM_CONFIRMATOIN, isFromConfirmation)
                    }
                    this.stepViewPosition = stepViewPosition
                    this.stepProgressListener = stepProgressListener
                }
    }

}
