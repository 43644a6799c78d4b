/*
 * Lets the user pick a cancellation reason and then either cancel a delivery subscription or keep
 * the plan. When the view is created, the fragment attaches a reasons adapter to the list,
 * subscribes to the view model's cancel and keep-plan click events, and loads the reasons while a
 * progress dialog is shown. Each request is watched by an inner observer that closes the progress
 * dialog, then either stores the result or shows an error dialog whose retry listener repeats the
 * same request. A successful cancel passes the response data to the target fragment through
 * onActivityResult and then pops the back stack.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.CancellationReasonsAdapter
import com.dornerel.mcommerce.android.databinding.FragmentDeliverySubscriptionCancelPlanBinding
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionCancelPlanViewModel
import java.io.Serializable

/**
 * The fragment is its own reason-selection delegate, passing itself to the adapter so that taps
 * come back to onReasonSelected.
 */
class DeliverySubscriptionCancelPlanFragment : BaseFragment(), CancellationReasonsAdapter.OnReasonSelectedDelegate {

    companion object {

        @JvmStatic
        fun newInstance(): DeliverySubscriptionCancelPlanFragment {
            return DeliverySubscriptionCancelPlanFragment()
        }
    }

    /**
     * Assigned in onCreateView, so onViewCreated and every later caller depend on that having run
     * first.
     */
    private lateinit var mViewModel: DeliverySubscriptionCancelPlanViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentDeliverySubscriptionCancelPlanBinding>(inflater, R.layout.fragment_delivery_subscription_cancel_plan, container, false)
        val reDeliverySubscriptionRepository = DeliverySubscriptionRepository()
        // The factory gives the view model its repository, and ViewModelProvider scoped to this
        // fragment hands back the same instance while the fragment's scope lives.
        val factory = DeliverySubscriptionCancelPlanViewModel.Factory(reDeliverySubscriptionRepository)
        mViewModel = ViewModelProvider(this, factory).get(DeliverySubscriptionCancelPlanViewModel::class.java)
        binding.viewModel = mViewModel
        initViews(binding.root)
        return binding.root
    }

    private fun setActionBar() {
        val actionBarProperty = ActionBarProperties(0, 8, View.GONE, context?.getString(R.string.cancel_plan))
        showCustomActionBar(true, this, null, actionBarProperty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the item animator removed, list updates appear without animation.
        getView()!!.findViewById<RecyclerView>(R.id.rv_cancel_plan)?.itemAnimator = null
        getView()!!.findViewById<RecyclerView>(R.id.rv_cancel_plan)?.adapter = CancellationReasonsAdapter(this)

        // Observing with viewLifecycleOwner stops delivery once this view is destroyed, so a
        // recreated view subscribes again.
        mViewModel.clickCancelSubscription.observe(viewLifecycleOwner, Observer { _ ->
            cancelSubscription()
        })

        mViewModel.clickKeepPlan.observe(viewLifecycleOwner, Observer { _ ->
            goBack()
        })

        // Reasons are requested on every view creation, including when the fragment returns from
        // the back stack.
        fetchDeliveryCancellationReasons()
        AnalyticsReporter.trackState(AnalyticsScreen.UDC_CANCELLATION)

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Rebuilds the custom action bar with the cancel-plan title each time the menu is
        // prepared.
        setActionBar()
    }

    /**
     * Shows a progress dialog, then attaches a new CancelSubscriptionObserver to the LiveData
     * returned for this request; that observer closes the dialog.
     */
    fun cancelSubscription() {
        startProgressDialog(getString(R.string.please_wait), activity)
        mViewModel.fetchCancelSubscription()
                .observe(viewLifecycleOwner, CancelSubscriptionObserver())
    }

    fun fetchDeliveryCancellationReasons() {
        startProgressDialog(getString(R.string.please_wait), activity)
        mViewModel.fetchDeliverySubscriptionCancelReasons()
                .observe(viewLifecycleOwner, FetchReasonsObserver())
    }

    /**
     * Pops the top entry of the activity's fragment back stack, and does nothing when the fragment
     * has no activity.
     */
    fun goBack() {
        if (activity != null) {
            val fragmentManager = activity!!.supportFragmentManager
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Only stores the tapped position in the view model; no request is sent here.
     */
    override fun onReasonSelected(position: Int) {
        mViewModel.selectedReasonPosition = position
    }

    /**
     * On success the list inside the wrapper's data is handed to the view model; on any other
     * status, an error dialog's retry reruns fetchDeliveryCancellationReasons, which shows a fresh
     * progress dialog.
     */
    private inner class FetchReasonsObserver : Observer<DataWrapper<CancellationReasons>> {

        override fun onChanged(response: DataWrapper<CancellationReasons>) {
            if (response!!.status == DataWrapper.STATUS.SUCCESS) {
                val reasonsList = response.data?.data as MutableList<ReasonItem>
                mViewModel.reasonsList = reasonsList
                endProgressDialog()
            } else {
                endProgressDialog()
                displayError(response.errorCode, response.message, FetchReasonsRetryListener(), FetchReasonsDismissListener, 17)
            }
        }
    }

    private inner class FetchReasonsRetryListener : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            fetchDeliveryCancellationReasons()
        }

    }

    /**
     * Declared as an object because it needs no fragment state; it just dismisses the dialog and
     * leaves the screen as it is.
     */
    private object FetchReasonsDismissListener : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }

    }

    /**
     * On success it puts cancelSubscriptionData into an Intent under "cancel_confirmation_object"
     * and reports RESULT_OK with the target request code before closing the screen.
     */
    private inner class CancelSubscriptionObserver : Observer<DataWrapper<CancelSubscriptionResponse>> {

        override fun onChanged(response: DataWrapper<CancelSubscriptionResponse>) {
            if (response!!.status == DataWrapper.STATUS.SUCCESS) {
                endProgressDialog()
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable(
                    "cancel_confirmation_object",
                    response.data?.cancelSubscriptionData as Serializable?
                )
                intent.putExtras(bundle)
                // When no target fragment is set, the safe call skips the result, but goBack still
                // closes the screen.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                goBack()
            } else {
                endProgressDialog()
                displayError(response.errorCode, response.message, CancelSubscriptionRetryListener(), CancelSubscriptionDismissListener, 17)
            }
        }
    }

    /**
     * Retrying calls cancelSubscription again, which shows a new progress dialog and observes a
     * new response.
     */
    private inner class CancelSubscriptionRetryListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            cancelSubscription()
        }
    }

    private object CancelSubscriptionDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }
}
