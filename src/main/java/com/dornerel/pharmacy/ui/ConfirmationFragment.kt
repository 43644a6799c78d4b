package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.ConfirmationFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.repository.PdxRepository
import com.dornerel.pharmacy.repository.PharmacyAppointmentRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel

/**
 * Last step: shows what was entered, takes the signature and consent, sends the data and confirms
 * the appointment, then turns into the thank-you view. Each edit link reopens its step flagged as
 * coming from confirmation, so that step returns here.
 */
class ConfirmationFragment : PharmacyBaseFragment() {

    lateinit var viewModel: ConfirmationViewModel
    private lateinit var binding: ConfirmationFragmentBinding

    companion object {
        @JvmStatic
        fun newInstance(
            callback: VaccineListFragmentListener?,
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int
        ): ConfirmationFragment =
            ConfirmationFragment().apply {
                // Set only when a callback is given.
                callback?.let { this.callBackListener = it }
                this.stepViewPosition = stepViewPosition
                this.stepProgressListener = stepProgressListener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        callBackListener?.setActionBarSettings(this, null)
        binding = DataBindingUtil.inflate(inflater, R.layout.confirmation_fragment, container, false)
        // Scoped to the fragment, not its view, so a recreated view gets the same view model and
        // its state.
        viewModel = ViewModelProvider(
            this,
            ConfirmationViewModel.Factory(
                requireContext(),
                Banners.getCurrentBanner(),
                ExperienceFragmentRepository(),
                PharmacyAppointmentRepository(),
                PdxRepository()
            )
        ).get(ConfirmationViewModel::class.java)
        binding.viewModel = viewModel
        binding.fragment = this
        // Live data observed by the layout follows the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.toggleProgress.observe(viewLifecycleOwner, Observer {
            // A null value is not true, so it also ends the dialog.
            if (it == true) startProgressDialog("Please wait...", activity) else endProgressDialog()
        })
        viewModel.serviceErrorLiveData.observe(viewLifecycleOwner, ConfirmationFragmentOnCreateViewClosure3<Any>(this))
        viewModel.pdxServiceErrorLiveData.observe(viewLifecycleOwner, ConfirmationFragmentOnCreateViewClosure4<Any>(this))
        viewModel.confirmationServiceErrorLiveData.observe(viewLifecycleOwner, Observer {
            // Retry reloads only the thank-you content. fetchConfirmation runs only after the
            // appointment has been confirmed.
            displayNetworkErrorDialog(errorCode = it.errorCode) { _, _ -> viewModel.fetchConfirmation() }
        })
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner, Observer { showThankYou() })
        viewModel.navigateToVaccineListScreen.observe(viewLifecycleOwner, Observer {
            // Positions 0 to 4 index the progress steps in order, the same here and in the edit
            // methods.
            openStep(VaccinesListFragment.newInstance(listener(), stepProgressListener, 0, true))
        })
        viewModel.navigateToVaccineSchedulerScreen.observe(viewLifecycleOwner, Observer {
            openStep(VaccineSchedulerFragment.newInstance(listener(), stepProgressListener, 1, true))
        })
        viewModel.navigateToShopperInfoScreen.observe(viewLifecycleOwner, Observer {
            openStep(ShopperInfoFragment.newInstance(listener(), stepProgressListener, 2, true))
        })

        // Fetched on each view creation. A failure leaves consentByState unchanged.
        viewModel.fetchImmunizationConsent()
        PharmacyDataHelper.trackState(AnalyticsScreen.CONFIRMATION)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // An edited step pops back to this screen, so what it changed is read again.
        if (!hidden) {
            // Not called for the first display, which onCreateView covers, only when the screen is
            // shown again.
            viewModel.upateProfileData()
            PharmacyDataHelper.trackState(AnalyticsScreen.CONFIRMATION)
        }
    }

    fun editInsurance() {
        openStep(InsuranceInformationFragment.newInstance(listener(), stepProgressListener, 3, true))
    }

    fun editMedicalQuestionnaire() {
        openStep(MedicalQuestionnaireFragment.newInstance(listener(), stepProgressListener, 4, true))
    }

    private fun showThankYou() {
        // Set before the fetch so the layout shows the thank-you view. Progress stays on until
        // fetchConfirmation answers.
        viewModel.showThankYouView = true
        viewModel.toggleProgress(true)
        viewModel.fetchConfirmation()
        PharmacyDataHelper.trackState(AnalyticsScreen.THANK_YOU)
    }

    /**
     * null when the callback is of another type, and the opened step then gets no listener.
     */
    private fun listener() = callBackListener as? VaccineListFragmentListener

    /**
     * This screen is hidden, not removed, under the opened step; the step pops its entry to come
     * back here.
     */
    private fun openStep(fragment: PharmacyBaseFragment) {
        // With no activity nothing opens. commitAllowingStateLoss still commits after the state is
        // saved, but the step can then be lost on restore.
        activity?.supportFragmentManager?.let {
            it.beginTransaction()
                .hide(this)
                .add(R.id.pharmacy_fragment_container, fragment, fragment.javaClass.simpleName)
                .addToBackStack(ConfirmationFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }
}
