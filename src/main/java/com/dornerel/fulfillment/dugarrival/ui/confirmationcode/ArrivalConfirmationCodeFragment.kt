/*
 * Shows the arrival confirmation code screen and ties its data-bound layout to a fragment-scoped
 * view model. On creation the arrival response from the navigation arguments is handed to the view
 * model. Once the view exists, a countdown starts and the fragment watches for completion, moving
 * to the pickup-finished screen when it is reported. The view model's API call runs on every
 * resume and its job and channel are cancelled on every pause, so polling happens only while the
 * screen is in the foreground.
 */
package com.dornerel.fulfillment.dugarrival.ui.confirmationcode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentArrivalConfirmationCodeBinding
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel

class ArrivalConfirmationCodeFragment : BaseFragment(), OnCallStoreClickHandler {

    private val navArgs: ArrivalConfirmationCodeFragmentArgs by navArgs()
    /**
     * The factory is given the DugArrivalRepository object, and the view model lives as long as
     * this fragment, not just its view.
     */
    private val confirmationViewModel by viewModels<ArrivalConfirmationCodeViewModel> { ArrivalConfirmationCodeViewModel.Factory( DugArrivalRepository) }
    private var binding: FragmentArrivalConfirmationCodeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so the view model already has the response when the
        // layout binds to it. It is set again from the arguments whenever the fragment is
        // recreated.
        confirmationViewModel.dugArrivalResponse = navArgs.dugArrivalObject
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE3_5)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArrivalConfirmationCodeBinding.inflate(inflater, container, false).apply {
            // The layout reaches callStoreClicked through this handler.
            handler = this@ArrivalConfirmationCodeFragment
            // Without a lifecycle owner, LiveData used in binding expressions would not refresh
            // the views.
            lifecycleOwner = this@ArrivalConfirmationCodeFragment
            viewModel = confirmationViewModel
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is called on each view creation, including when returning from the back stack.
        confirmationViewModel.startCountDownToUpdateButtonStatus()
        setupObserver()
    }

    override fun callStoreClicked() {
        // If the store or its phone is missing, the URI becomes just "tel:" with nothing after it.
        val phone = confirmationViewModel.dugArrivalResponse.storeDetails?.store?.phone ?: ""
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
            // When the fragment is detached and context is null, the click does nothing.
            context?.packageManager?.let {
                // This checks that some app can handle ACTION_DIAL before launching it, so the
                // launch cannot fail for lack of a handler.
                if (resolveActivity(it) != null) {
                    startActivity(this)
                } else {
                    Toast.makeText(context, "No app to handle a call", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupObserver() {
        // The observer is tied to the view lifecycle, so it is removed with the view. An emitted
        // false is ignored.
        confirmationViewModel.completedStatusUpdated.observe(viewLifecycleOwner, Observer {
            if (it) navigateToPickUpFinishedScreen()
        })
    }

    private fun navigateToPickUpFinishedScreen() {
        val action = ArrivalConfirmationCodeFragmentDirections.actionArrivalConfirmationCodeFragmentToDugPickupFinishedFragment()
        findNavController().navigate(action)
    }

    override fun onResume() {
        super.onResume()
        confirmationViewModel.callApi()
    }

    override fun onPause() {
        super.onPause()
        // This stops the work that onResume starts.
        confirmationViewModel.cancelJobAndChannel()
    }
}
