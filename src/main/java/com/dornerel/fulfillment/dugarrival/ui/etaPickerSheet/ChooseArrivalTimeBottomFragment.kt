/*
 * Shows a bottom-sheet dialog where the user picks an arrival time from an hour picker and a
 * minute picker, then shares it. The order passed through the arguments bundle is copied into the
 * view model in onCreate. The hour picker's selection feeds the view model, and the minute
 * picker's selection becomes the selected ETA. Sharing shows a progress dialog and asks the view
 * model to call the status API. The observer on isEtaSharedLiveData then hides the dialog and
 * either opens NavHolderFragment with the order and ETA or shows a retry alert.
 */
package com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseDialogFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.databinding.FragmentChooseArrivalTimeBinding
import com.dornerel.fulfillment.dugarrival.adapter.ETAPickerListener
import com.dornerel.fulfillment.dugarrival.adapter.ETATimePickerAdapter
import com.dornerel.fulfillment.dugarrival.adapter.TIME
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel

class ChooseArrivalTimeBottomFragment : BaseDialogFragment(), EtaPickerClickHandler {

    /**
     * The view model is scoped to this fragment and built through its Factory with
     * DugArrivalRepository.
     */
    private val etaViewModel: ChooseArrivalTimeViewModel by viewModels {
        ChooseArrivalTimeViewModel.Factory(DugArrivalRepository)
    }
    private lateinit var binding: FragmentChooseArrivalTimeBinding

    companion object {

        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"

        @JvmStatic
        fun newInstance(dugArrivalResponse: DugArrivalResponse): ChooseArrivalTimeBottomFragment {
            return ChooseArrivalTimeBottomFragment().apply {
                arguments = bundleOf(
                        ARG_DUG_ARRIVAL_OBJECT to dugArrivalResponse
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, dugArrivalOrder keeps whatever the view model already holds.
        // When the bundle lacks the parcelable, an empty DugArrivalResponse is stored. This runs
        // before onViewCreated, so setupEtaHourPicker sees the order.
        this.arguments?.let {
            etaViewModel.dugArrivalOrder = it.getParcelable(ARG_DUG_ARRIVAL_OBJECT) ?: DugArrivalResponse()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentChooseArrivalTimeBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout refresh it, and the
        // handler and view model are what the layout's bindings call and read.
        binding.lifecycleOwner = this
        binding.handler = this
        binding.viewModel = etaViewModel
        trackAction("modalView", modalLink = "dug-notification-choose-arrival-time|view")
        // The field is assigned only here, so setupViews and the other binding users must run
        // after onCreateView.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handlers are attached to both pickers before the view model sets up the hour data, and
        // the result observer is attached last.
        setupViews()
        etaViewModel.setupEtaHourPicker()
        addObservers()
    }

    private fun setupViews() {
        binding.apply {
            // The hour adapter is told TIME.HOUR, and each hour chosen is passed to hourSelected.
            // The minute adapter below uses the adapter's default mode.
            hourPicker.setListPickerHandler(ETATimePickerAdapter(hourPicker, object : ETAPickerListener {
                override fun onTimePickerLoaded() {
                    super.onTimePickerLoaded()
                }

                override fun onTimePickerItemSelected(item: String) {
                    super.onTimePickerItemSelected(item)
                    etaViewModel.hourSelected(item)
                }
            }, TIME.HOUR))
            minPicker.setListPickerHandler(ETATimePickerAdapter(minPicker, object : ETAPickerListener {
                override fun onTimePickerLoaded() {
                    super.onTimePickerLoaded()
                }

                override fun onTimePickerItemSelected(item: String) {
                    super.onTimePickerItemSelected(item)
                    // The minute item string is stored unchanged and later handed to
                    // NavHolderFragment.
                    etaViewModel.selectedEta = item
                }
            }))
        }
    }

    /**
     * Called from the layout through binding.handler.
     */
    override fun etaSelected() {
        trackAction("modalClick", modalLink = "dug-notification-choose-arrival-time|share-arrival-time")
        invokeUpdateStatusApi()
    }

    override fun close() {
        closeBottomSheet()
    }

    private fun invokeUpdateStatusApi() {
        // The progress dialog stays up until the isEtaSharedLiveData observer hides it.
        CoreUIUtils.showProgressDialog(context, message = getString(R.string.dug_arrival_progress_dialog_message))
        etaViewModel.invokeUpdateStatusApiForEtaShare()
    }

    private fun showApiErrorAlertDialog() {
        CoreUIUtils.showAlertDialog(
                context,
                getString(R.string.dug_arrival_common_error_title),
                getString(R.string.dug_arrival_common_error_message),
                getString(android.R.string.ok),
                getString(R.string.try_again),
                object : AlertDialogClickListener {
                    // The negative button is labelled try again, and it repeats the whole call,
                    // progress dialog included.
                    override fun onClickNegativeButton() {
                        invokeUpdateStatusApi()
                    }
                })
    }

    private fun addObservers() {
        // Clearing observers tied to this view lifecycle keeps a repeated call from adding a
        // second handler.
        etaViewModel.isEtaSharedLiveData.removeObservers(viewLifecycleOwner)
        etaViewModel.isEtaSharedLiveData.observe(viewLifecycleOwner, Observer {
            CoreUIUtils.hideProgressDialog()
            if (it) {
                navigateToNextScreen()
            } else {
                showApiErrorAlertDialog()
            }
        })
    }

    private fun navigateToNextScreen() {
        closeBottomSheet()
        // If the container is null, navigation is skipped. Otherwise the replacement is added to
        // the back stack as "DugArrival" and reuses this fragment's tag.
        etaViewModel.getFragmentContainer()?.let {
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                it.toInt(),
                NavHolderFragment.newInstance(etaViewModel.dugArrivalOrder, etaViewModel.selectedEta),
                tag
            )?.addToBackStack("DugArrival")?.commit()
        }
    }
}
