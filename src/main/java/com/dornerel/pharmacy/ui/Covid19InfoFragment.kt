/*
 * Drives one step of a vaccine booking flow that asks whether the customer is getting a first or
 * second dose. onCreateView builds the view model from the host activity, observes its error,
 * progress and navigation LiveData, and binds both the view model and this fragment to the layout.
 * onViewCreated then wires the dose radio group and starts the manufacturer fetch. Choosing the
 * first dose clears dosage data and moves straight on. Choosing the second dose restyles the
 * buttons, shows the extra form and lets form validity decide the continue button. Moving on
 * pushes VaccineSchedulerFragment one step further along.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.customviews.DateEditText
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.Covid19InfoFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel

import java.util.Locale

class Covid19InfoFragment : PharmacyBaseFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the confirmation flag and onCreate reads it
         * back.
         */
        private const val ARG_IS_FROM_CONFIRMATOIN = "isFromConfirmation"
        /**
         * Only the confirmation flag goes into the arguments bundle; the step position and both
         * listeners are set as plain fields on this instance.
         */
        @JvmStatic
        fun newInstance(callback: VaccineListFragmentListener?, stepProgressListener: StepProgressListener?, stepViewPosition: Int, isFromConfirmation: Boolean = false): Covid19InfoFragment {
            val fragment = Covid19InfoFragment()
            // A null callback leaves callBackListener as it already was rather than overwriting it
            // with null.
            if (callback != null) {
                fragment.callBackListener = callback
            }
            val args = Bundle()
            args.putBoolean(ARG_IS_FROM_CONFIRMATOIN, isFromConfirmation)
            fragment.arguments = args
            fragment.stepViewPosition = stepViewPosition
            fragment.stepProgressListener = stepProgressListener
            return fragment
        }
    }

    lateinit var viewModel: Covid19InfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Falls back to false when the key is absent, so a fragment built without the flag
            // behaves as not coming from confirmation.
            isFromConfirmation = arguments?.getBoolean(ARG_IS_FROM_CONFIRMATOIN, false)?:false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.covid_19_info_fragment, container, false)
        val binding: Covid19InfoFragmentBinding = viewBinding as Covid19InfoFragmentBinding
        // viewModel is only assigned when an activity is attached; without one, the lateinit
        // access just below throws.
        activity?.let {
            viewModel = ViewModelProvider(
                this,
                Covid19InfoViewModel.Factory(
                        it,
                        Banners.currentBanner,
                        ExperienceFragmentRepository()
                )
            ).get(Covid19InfoViewModel::class.java)
        }

        // On a service error, offer a retry that reloads the manufacturer list
        viewModel.serviceErrorLiveData.observe(viewLifecycleOwner, Observer {
            displayNetworkErrorDialog(errorCode = it.errorCode, tryAgainListener = DialogInterface.OnClickListener({ _, _->
                viewModel.fetchManufacturerList()
            }))
        })

        // The value is nullable, and a null emission neither starts nor ends the progress dialog.
        viewModel.toggleProgress.observe(viewLifecycleOwner, Observer { toggleProgress ->
            if (toggleProgress == true) {
                startProgressDialog("Please wait...", activity)
            } else if(toggleProgress == false){
                endProgressDialog()
            }
        })

        // Any emission navigates; the emitted value itself is ignored.
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner, Observer {
            navigateToNextScreen()
        })

        binding.viewModel = viewModel
        binding.fragment = this
        // Records the screen each time the view is created; onHiddenChanged covers the case where
        // it becomes visible again.
        PharmacyDataHelper.trackState(AnalyticsScreen.COVID19_INFO)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView, so the radio group listener is already in place before any data
        // arrives.
        viewModel.fetchManufacturerList()
    }

    private fun initView() {
        (requireView().findViewById<DateEditText>(R.id.editVaccineDate)).editTextView.inputType = android.text.InputType.TYPE_CLASS_DATETIME
        (requireView().findViewById<RadioGroup>(R.id.radio_group)).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Branches compare against the button ids. When clearCheck below re-fires this
                // listener with -1, neither branch matches, so no action runs.
                requireView().findViewById<RadioButton>(R.id.button_Dose1).id -> {
                    (requireView().findViewById<RadioButton>(R.id.button_Dose2).background?.mutate() as GradientDrawable?)?.setColor(ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose2).context, R.color.white))
                    (requireView().findViewById<RadioButton>(R.id.button_Dose2).background?.mutate() as GradientDrawable?)?.setStroke(1, ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose2).context, R.color.border))
                    requireView().findViewById<RadioButton>(R.id.button_Dose2).setTextColor(ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose2).context, PharmacyDataHelper.getPrimaryTextColor()))
                    // For a first dose, the second-dose form is hidden and continue is always
                    // enabled, independent of form validity.
                    viewModel.show2ndDoseForm = false
                    viewModel.enableContinueButton = true
                    PharmacyDataHelper.customerData?.dosageInfo = null
                    (requireView().findViewById<RadioGroup>(R.id.radio_group)).clearCheck()
                    viewModel.resetData()
                    // The action label is the lowercased drug name plus a suffix, e.g. "abc" gives
                    // "abc-1st". If customerData, the vaccine or the name is null, the nullable
                    // plus produces "null-1st".
                    PharmacyDataHelper.trackAction((PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.getDefault())).plus("-").plus("1st"), AnalyticsScreen.COVID19_INFO)
                    navigateToNextScreen()
                }
                // Second dose: this button is filled charcoal with white text, and the first-dose
                // button is returned to white with a border.
                requireView().findViewById<RadioButton>(R.id.button_Dose2).id -> {
                    (requireView().findViewById<RadioButton>(R.id.button_Dose2).background?.mutate() as GradientDrawable?)?.setColor(ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose2).context, R.color.coreui_charcoal))
                    (requireView().findViewById<RadioButton>(R.id.button_Dose2).background?.mutate() as GradientDrawable?)?.setStroke(1, ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose2).context, R.color.coreui_charcoal))
                    requireView().findViewById<RadioButton>(R.id.button_Dose2).setTextColor(ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose2).context, R.color.white))
                    (requireView().findViewById<RadioButton>(R.id.button_Dose1).background?.mutate() as GradientDrawable?)?.setColor(ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose1).context, R.color.white))
                    (requireView().findViewById<RadioButton>(R.id.button_Dose1).background?.mutate() as GradientDrawable?)?.setStroke(1, ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose1).context, R.color.border))
                    requireView().findViewById<RadioButton>(R.id.button_Dose1).setTextColor(ContextCompat.getColor(requireView().findViewById<RadioButton>(R.id.button_Dose1).context, PharmacyDataHelper.getPrimaryTextColor()))
                    viewModel.show2ndDoseForm = true
                    // Resets before validating, so the continue button reflects the cleared form
                    // rather than earlier input.
                    viewModel.resetData()
                    viewModel.enableContinueButton = viewModel.isValidForm()
                    PharmacyDataHelper.trackAction((PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.getDefault())).plus("-").plus("2nd"), AnalyticsScreen.COVID19_INFO)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.COVID19_INFO)
        }
    }

    /**
     * Also called from the navigation observer and the first-dose branch. It passes the simple
     * class names of the new and current fragments and targets the pharmacy container.
     */
    private fun navigateToNextScreen() {
        activity?.addFragment(
                VaccineSchedulerFragment.newInstance(
                        callBackListener as? VaccineListFragmentListener,
                        stepProgressListener,
                        ((stepProgressListener?.currentStep?:0)+1),
                        isFromConfirmation
                ),
                VaccineSchedulerFragment::class.java.simpleName,
                Covid19InfoFragment::class.java.simpleName,
                R.id.pharmacy_fragment_container)

    }

    /**
     * Returns false for every action, so the editor event is never reported as consumed.
     */
    fun onEmailEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return false
    }
}
