package com.dornerel.fulfillment.dugarrival.ui.entryPoint

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.dornerel.coreui.customviews.horizontalProgressStepBar.getPx
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseDialogFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.databinding.FragmentDugArrivalEntryPointBinding
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.ChooseArrivalTimeBottomFragment
import com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment
import com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel

class EntryPointDialogFragment : BaseDialogFragment(), EntryPointClickHandler {
    lateinit var response: DugArrivalResponse
    private lateinit var binding: FragmentDugArrivalEntryPointBinding
    private val viewModel: DugArrivalEntryPointViewModel by viewModels {
        DugArrivalEntryPointViewModel.Factory(dugArrivalRepository = DugArrivalRepository)
    }

    companion object {
        @JvmStatic
        fun newInstance(dugArrivalOrder: DugArrivalResponse) =
            EntryPointDialogFragment().apply {
                arguments = bundleOf(ARG_DUG_ARRIVAL_OBJECT to dugArrivalOrder)
            }

        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing parcelable falls back to an empty DugArrivalResponse; if arguments are
            // null, response stays uninitialized, so the fragment should be built through
            // newInstance.
            response = it.getParcelable(ARG_DUG_ARRIVAL_OBJECT) ?: DugArrivalResponse()
            viewModel.dugArrivalOrder = response
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDugArrivalEntryPointBinding.inflate(
            inflater,
            container,
            false
        )
        binding.handler = this
        binding.viewModel = viewModel
        trackAction("modalView", modalLink = "dug-notification-pickup-ready|view")
        // The field must be set before changeColorDynamically, which reads it instead of the local
        // value.
        this.binding = binding
        changeColorDynamically()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObservers()
    }

    override fun onTheWayClicked() {
        trackAction("modalClick", modalLink = "dug-notification-pickup-ready|im-on-the-way")
        // With the flag on, a granted location permission goes straight to the navigation host
        // with the order and its eta; otherwise the share-location sheet is shown.
        if (viewModel.isPhaseTwoEnabled()) {
            activity?.supportFragmentManager?.let {
                // The dialog is closed only when a fragment manager is available to show the next
                // screen.
                closeBottomSheet()
                if (isLocationPermissionEnabled()) {
                    DugArrivalRepository.settings?.apply {
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(
                                fragmentContainer,
                                NavHolderFragment.newInstance(response, response.eta), tag
                            )
                            ?.addToBackStack("DugArrival")?.commit()
                    }
                } else {
                    DugShareLocationFragment.newInstance(viewModel.dugArrivalOrder).show(
                        it,
                        tag
                    )
                }
            }
        } else {
            // With the flag off, the customer first picks an arrival time in a bottom sheet.
            activity?.supportFragmentManager?.let {
                closeBottomSheet()
                ChooseArrivalTimeBottomFragment.newInstance(viewModel.dugArrivalOrder).show(
                    it,
                    tag
                )
            }
        }
    }

    override fun close() {
        closeBottomSheet()
    }

    /**
     * Returns null when the fragment has no context, in which case changeColorDynamically leaves
     * the button without a stroke.
     */
    override fun getAlternativeButtonColor() =
        context?.let {
            ContextCompat.getColor(
                it,
                Banners.getCurrentBanner().primaryButtonColor
            )
        }

    override fun iHaveArrivedClicked() {
        invokeUpdateStatusApi()
    }

    private fun invokeUpdateStatusApi() {
        CoreUIUtils.showProgressDialog(
            context,
            message = getString(R.string.dug_arrival_progress_dialog_message)
        )
        viewModel.invokeUpdateStatusApiForIHaveArrived()
    }

    private fun changeColorDynamically() {
        // The layout's button background must be a GradientDrawable, or this cast throws.
        val background =
            binding.cardViewButtonLayout.commonSubmitBtnLeft.background as GradientDrawable
        background.setColor(Color.WHITE)
        getAlternativeButtonColor()?.let {
            // The stroke width of 2 is converted with getPx before use.
            background.setStroke(2.getPx(), it)
        }
    }

    private fun addObservers() {
        // Clearing first means a repeated call leaves one observer, so each result triggers one
        // navigation or one alert.
        viewModel.arrivedStatusUpdated.removeObservers(viewLifecycleOwner)
        viewModel.arrivedStatusUpdated.observe(viewLifecycleOwner, Observer { isSuccess ->
            CoreUIUtils.hideProgressDialog()
            if (isSuccess) {
                navigateToNextScreen()
            } else {
                showApiErrorAlertDialog()
            }
        })
    }

    private fun navigateToNextScreen() {
        closeBottomSheet()
        // Marks the order arrived locally before it is handed on; unlike the on-the-way path, no
        // eta is passed.
        viewModel.dugArrivalOrder.customerArrivalStatus = ArrivalStatus.ARRIVED
        DugArrivalRepository.settings?.apply {
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(
                    fragmentContainer,
                    NavHolderFragment.newInstance(
                        viewModel.dugArrivalOrder,
                        null
                    ), tag
                )
                ?.addToBackStack("DugArrival")
                ?.commit()
        }
    }

    private fun showApiErrorAlertDialog() {
        CoreUIUtils.showAlertDialog(
            context,
            getString(R.string.dug_arrival_common_error_title),
            getString(R.string.dug_arrival_common_error_message),
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                // OK adds nothing beyond the listener's default handling.
                override fun onClickPositiveButton() {
                    super.onClickPositiveButton()
                }

                override fun onClickNegativeButton() {
                    // Try again repeats the whole request, so the progress dialog reappears and
                    // the result comes back through the same observer.
                    invokeUpdateStatusApi()
                }
            })
    }
}
