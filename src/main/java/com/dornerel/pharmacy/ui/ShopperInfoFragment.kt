/*
 * Collects the shopper's details as one step of a multi-step pharmacy flow. When the view model
 * signals completion, it either returns to the confirmation screen or adds the insurance step.
 * newInstance stores the listeners, the step position and a from-confirmation flag, and onCreate
 * reads the flag back from the arguments. onCreateView builds the view model, registers observers
 * for navigation, service errors and a progress toggle, then initializes fields and binds the
 * layout. The analytics screen state is tracked on creation and again whenever the fragment is
 * unhidden.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.ShopperInfoFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.repository.PharmacyCustomerRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel

class ShopperInfoFragment : PharmacyBaseFragment()
{

    /**
     * Assigned only inside the activity block of onCreateView, and read right after that block, so
     * reading it before assignment throws.
     */
    lateinit var viewModel: ShopperInformationViewModel

    companion object
    {

        private const val ARG_IS_FROM_CONFIRMATOIN = "isFromConfirmation"

        @JvmStatic
        fun newInstance(
            callback: VaccineListFragmentListener?,
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int,
            isFromConfirmation: Boolean = false
        ): ShopperInfoFragment
        {
            val fragment = ShopperInfoFragment()
            // A null callback leaves whatever listener the base fragment already holds.
            if (callback != null)
            {
                fragment.callBackListener = callback
            }
            val args = Bundle()
            // Only the flag travels in the arguments Bundle, which Android restores on recreation;
            // the step position and listeners below are plain fields set directly.
            args.putBoolean(ARG_IS_FROM_CONFIRMATOIN, isFromConfirmation)
            fragment.arguments = args

            fragment.stepViewPosition = stepViewPosition
            fragment.stepProgressListener = stepProgressListener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Both guards must pass; otherwise isFromConfirmation keeps its base-class value.
        if (activity != null && arguments != null)
        {
            val isFromConfirmation = arguments?.getBoolean(ARG_IS_FROM_CONFIRMATOIN, false) ?: false
            this.isFromConfirmation = isFromConfirmation
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = DataBindingUtil.inflate(inflater, R.layout.shopper_info_fragment, container, false)
            as ShopperInfoFragmentBinding

        activity?.apply {
            // Keyed on this fragment, so the view model lives as long as the fragment, while the
            // factory receives the activity as its context.
            viewModel = ViewModelProvider(
                this@ShopperInfoFragment,
                ShopperInformationViewModel.Factory(
                    this, Banners.getCurrentBanner(), PharmacyCustomerRepository()
                )
            ).get(ShopperInformationViewModel::class.java)

            viewModel.notifyMappedStateList()
        }

        // requireContext throws if the fragment is detached at this point.
        val context = requireContext()
        val scroller = view.scrollView
        hideKeyboardOnScroll(context, scroller)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner, Observer { navigateToNextScreen() })

        viewModel.serviceErrorLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The retry button resubmits through the same view model call, so a failure can
                // repeat the dialog.
                displayNetworkErrorDialog(errorCode = it.errorCode, tryAgainListener = DialogInterface.OnClickListener { dialog, which ->
                    viewModel.submit()
                })
            }
        })

        viewModel.toggleProgress.observe(viewLifecycleOwner, Observer {
            // A null value matches neither branch and leaves the dialog as it is.
            if (it == true) {
                startProgressDialog("Please wait...", activity)
            } else if (it == false) {
                endProgressDialog()
            }
        })

        // Runs only after every observer is registered.
        viewModel.initializeFields()

        view.viewModel = viewModel

        PharmacyDataHelper.trackState(AnalyticsScreen.SHOPPER_INFO)
        return view.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Called on hide/show transactions, not on creation; tracking only when shown again pairs
        // with the call in onCreateView.
        if (hidden.not()) {
            PharmacyDataHelper.trackState(AnalyticsScreen.SHOPPER_INFO)
        }
    }


    private fun navigateToNextScreen()
    {
        activity?.apply {
            // Coming from confirmation, popping the back stack returns there instead of pushing a
            // new step.
            if (isFromConfirmation) {
                activity?.supportFragmentManager?.popBackStackImmediate()
            } else {
                // The next step is the current step plus one; with no step listener it becomes 1.
                addFragment(
                    fragment = InsuranceInformationFragment.newInstance(callBackListener as? VaccineListFragmentListener,
                        stepProgressListener,
                        (stepProgressListener?.currentStep ?: 0) + 1),
                    currentFragment = ShopperInfoFragment::class.java.simpleName,
                    container = R.id.pharmacy_fragment_container
                )
            }
        }
    }
}
