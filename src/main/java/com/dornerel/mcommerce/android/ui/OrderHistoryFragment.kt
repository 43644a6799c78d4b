/*
 * Shows the user's orders in a pull-to-refresh list and lets each order be edited in checkout,
 * cancelled after a confirmation dialog, or opened as a web page. onCreateView inflates the
 * binding and gets the view model; initViews then wires the adapter, both LiveData observers and
 * the refresh listener before the first fetchData. fetchData turns the spinner on and asks the
 * view model to sync, and mOrdersObserver turns it off and shows either the list or an error with
 * retry. Cancellation results come back through mCancelOrderObserver, which reloads the list on
 * success.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter
import com.dornerel.mcommerce.android.databinding.OrderHistoryLayoutBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.getExperiences
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.OrderHistoryViewModel

/**
 * Implements the adapter's click callbacks, so every row action from the list is routed into this
 * fragment.
 */
class OrderHistoryFragment : BaseFragment(), OrderHistoryAdapter.OnEditClickListener {
    /**
     * Assigned in onCreateView, and read by initViews, the observers and the click handlers, so
     * any use before that throws.
     */
    lateinit var binding: OrderHistoryLayoutBinding
    lateinit var viewModel: OrderHistoryViewModel

    /**
     * Bundle keys for the arguments handed to CheckoutNativeFragment when an order is opened for
     * editing.
     */
    companion object {
        const val ORDER_COUNT = "ORDER_COUNT"
        const val EDIT_ORDER_ARG = "EDIT_ORDER_ARG"
        const val RESCHEDULE_ORDER_ARG = "RESCHEDULE_ORDER_ARG"
        const val CHECKOUT_DETAILS_ORDER_ID = "CHECKOUT_DETAILS_ORDER_ID"
        const val CHECKOUT_DETAILS_STORE_ID = "CHECKOUT_DETAILS_STORE_ID"
        const val CHECKOUT_DETAILS_SLOT_ID = "CHECKOUT_DETAILS_SLOT_ID"
    }

    /*
     * Life cycle method of fragment
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The load timer only starts while visible; onHiddenChanged restarts it on reshow, and
        // mOrdersObserver stops it after the list lays out.
        if (!isHidden) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.ORDER_HISTORY)
        }

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_history_layout,
            container,
            false
        ) as OrderHistoryLayoutBinding

        // Scoped to this fragment, so the factory and its new OrderRepository are only used when
        // no view model exists yet for it.
        viewModel = ViewModelProviders.of(
            this,
            OrderHistoryViewModel.Factory(OrderRepository())
        ).get(OrderHistoryViewModel::class.java)

        // Must run after binding and viewModel are assigned, because initViews reads both.
        initViews()

        return binding.root
    }

    /**
     * Fetches message experiences for the "orders" key and binds that entry to the message view
     * only when the returned map contains it.
     */
    private fun fetchMessageContent() {
        (this).getExperiences({ messages ->
            if(messages.containsKey("orders")) {
                messages["orders"].apply {
                    binding.messageExperience.with(this)
                }
            }
        }, "orders")
    }

    private fun initViews() {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel

        // Passes to the activity whether the view model reports modify-order mode, so its UI
        // matches on entry.
        activity?.showModiyOrderView(isInModifyOrderMode())
        setHasOptionsMenu(true)

        // Setting order item selected in bottom navigation
        activity.mBottomBar.selectTabAtPosition(BottomNavigationBar.BNB_DELIVERY_ITEM_POSITION, true)

        // Registering this fragment as the listener is what sends edit, cancel and web-edit clicks
        // to the overrides below.
        val adapter = OrderHistoryAdapter().apply {
            mEditClickListener = this@OrderHistoryFragment
        }
        binding.rvOrders.adapter = adapter

        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.ordersLiveData.observe(viewLifecycleOwner, mOrdersObserver)
        viewModel.cancelOrderLiveData.observe(viewLifecycleOwner, mCancelOrderObserver)

        // Swipe-to-refresh reuses fetchData, the same path as the initial load and the error
        // retry.
        binding.swipeContainer.run {
            setOnRefreshListener {
                fetchData()
            }
        }

        // Initial load of data
        fetchData()

    }

    fun getBackgroundColor(): ColorDrawable {
        return ColorDrawable(resources.getColor(R.color.bone))
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Safe calls tolerate a menu that lacks these items.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false

        // Falls back to an empty title when the fragment has no context.
        val title = context?.getString(R.string.my_orders).orEmpty()
        val properties = ActionBarProperties(
            0,
            View.GONE,
            View.GONE,
            title
        )
        showCustomActionBar(true, this, null, properties)

        // Re-syncs the activity's modify-order view each time the menu is prepared, not only on
        // view creation.
        activity?.showModiyOrderView(isInModifyOrderMode())
    }

    fun fetchData() {
        fetchMessageContent()
        // The spinner is switched on here and only switched off in mOrdersObserver, which runs for
        // success and failure alike.
        binding.swipeContainer.isRefreshing = true
        viewModel.syncOrderHistory()
    }

    override fun onEditClicked(view: View, order: OrderDetails) {
        AnalyticsReporter.reportAction(AnalyticsAction.EDIT_ORDER)
        // Converts the row into the view model's order object, enters edit mode with it, then
        // opens checkout with the order's ids and the order itself.
        viewModel.getOrderObjectFromERumsOrder(order).apply {
            viewModel.enterEditOrderMode(this, true)
            activity?.showModiyOrderView(isInModifyOrderMode())

            val bundle = Bundle().apply {
                putString(CHECKOUT_DETAILS_STORE_ID, order.storeId)
                putString(CHECKOUT_DETAILS_ORDER_ID, order.orderId)
                // Uses 0 as the order count when no order history has loaded yet.
                putInt(ORDER_COUNT, viewModel.ordersLiveData.value?.data?.orderCount ?: 0)
                putSerializable(EDIT_ORDER_ARG, order)
                putString(CHECKOUT_DETAILS_SLOT_ID, order.slotId)
            }
            replaceFragment(CheckoutNativeFragment().apply {
                fromOutside = true
                arguments = bundle
            }, "checkout", "myorder")
        }
    }

    /**
     * Cancellation never starts directly; the user must confirm in the dialog first.
     */
    override fun onCancelClicked(view: View, order: OrderDetails) {
        showCancelOrderDialog(order)
    }

    override fun onClickSnapEditOrder(view: View, order: OrderDetails) {
        super.onClickSnapEditOrder(view, order)
        // Does nothing when the order has no web URL.
        order.snap2WebUrl?.run {
            openWebPage(this)
        }
    }

    private fun openWebPage(link: String) {
        val webPageIcon = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, webPageIcon)
        activity?.run {
            // Checks that some app can handle the URL before starting it, so an unhandled link is
            // silently ignored instead of throwing ActivityNotFoundException; nothing happens
            // either when the fragment has no activity.
            if(packageManager?.let { intent.resolveActivity(it) } != null) {
                this@OrderHistoryFragment.startActivity(intent)
            }
        }
    }

    /**
     * Show alert dialog for cancel order
     */
    private fun showCancelOrderDialog(order: OrderDetails) {
        // An order without an id shows no dialog; the confirm handler receives the id and this
        // fragment.
        order.orderId?.let { orderId ->
            val okButton =
                DialogButton(
                    activity!!.getString(R.string.order_history_cancel_order_cancel_order),
                    OrderHistoryFragmentShowCancelOrderDialogInlinedLetLambda1(orderId, this)
                )
            val cancelButton =
                DialogButton(
                    activity!!.getString(R.string.order_history_cancel_order_back_label),
                    OrderHistoryFragmentShowCancelOrderDialogBtnNoClosure1x1
                )
            // Title, body, the two buttons, no third argument, and centered gravity.
            Utils.showMessageDialog(
                activity!!.getString(R.string.order_history_cancel_order_label),
                activity!!.getString(R.string.order_history_cancel_order_content_text),
                okButton,
                cancelButton,
                null,
                Gravity.CENTER
            )
        }
    }

    /**
     * Only reappearing matters: it restarts the load timer and reloads, while hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.ORDER_HISTORY)

            fetchData()
        }
    }

    override fun onChatBotClicked() {
        super.launchChatBotFragment()
    }

    /**
     * A null wrapper is ignored; any non-null result clears the refresh spinner first.
     */
    private val mOrdersObserver = Observer<DataWrapper<OrderHistoryResponse>> { wrapper ->
        wrapper?.let {
            binding.swipeContainer.isRefreshing = false
            when (wrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // On success, leaves edit mode in the activity if the view model reports the
                    // edited order as completed.
                    if(viewModel.isEditedOrderCompleted()) {
                        activity.endEditMode()
                    }
                    viewModel.notifyOrders()

                    // measure screen load time
                    binding.rvOrders?.run {
                        // One-shot listener: it removes itself on the first layout pass, so the
                        // timer stops once after the new data is laid out, and only while visible.
                        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (!isHidden) {
                                    AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.ORDER_HISTORY)
                                }
                            }
                        })
                    }

                    // Makes this branch yield Unit like the error branch.
                    Unit
                }
                else -> {
                    // Any non-success status shows an error dialog whose positive button retries
                    // the fetch and whose negative button just dismisses it.
                    displayError(wrapper.errorCode, wrapper.message, DialogInterface.OnClickListener { _, _ ->
                        fetchData()
                    }, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }, Gravity.CENTER)
                }
            }
        }
    }

    /**
     * Closes the progress dialog for every non-null result before handling the outcome.
     */
    private val mCancelOrderObserver = Observer<DataWrapper<Boolean>> { wrapper ->
        wrapper?.let {
            endProgressDialog()

            when (wrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    AnalyticsReporter.reportAction(AnalyticsAction.CANCEL_ORDER_SUCCESS)
                    // After a successful cancel, edit mode is closed if one was active, and the
                    // list is reloaded.
                    if(viewModel.isCurrentlyEditing()) {
                        activity.endEditMode()
                    }
                    fetchData()
                }
                else -> {
                    // Retry shows a progress dialog again and calls cancelOrder, whose result
                    // comes back to this observer.
                    displayError(wrapper.errorCode, wrapper.message, DialogInterface.OnClickListener { _, _ ->
                        startProgressDialog("Please wait...", context)
                        viewModel.cancelOrder()
                    }, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }, Gravity.CENTER)
                }
            }
        }
    }
}
