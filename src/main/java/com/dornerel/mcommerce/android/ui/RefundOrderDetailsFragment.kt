/*
 * Shows the details of one refund order and lets the user submit a refund for it. The fragment
 * copies the order number, banner, delivery type and delivery date from its arguments into
 * RefundOrderDetailsViewModel. It also gives the view model three layout items for the list's
 * header, footer and payment rows, then binds a MissingItemAdapter to the list. Once the view
 * exists, it observes the submit and retry events and fetches the order details. When the details
 * arrive, it requests images for the order's items and renders both through the view model. A good
 * submission opens a confirmation fragment, while a failed or empty response is reported back to
 * the view model.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.CustomViewItem
import com.dornerel.mcommerce.android.adapters.MissingItemAdapter
import com.dornerel.mcommerce.android.databinding.RefundOrderDetailsFooterBinding
import com.dornerel.mcommerce.android.databinding.RefundOrderDetailsFooterPaymentBinding
import com.dornerel.mcommerce.android.databinding.RefundOrderDetailsHeaderBinding
import com.dornerel.mcommerce.android.databinding.RefundOrderDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.viewmodel.RefundOrderDetailsViewModel

class RefundOrderDetailsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before initViews runs; the binding lambdas below read it only when
     * they are invoked, so they depend on that assignment having happened.
     */
    lateinit var viewModel: RefundOrderDetailsViewModel

    /**
     * Each CustomViewItem pairs a layout with a lambda that sets the view model on the binding;
     * the safe cast leaves a binding of any other type untouched.
     */
    private val headerViewSettings = CustomViewItem(
        R.layout.refund_order_details_header,
        {
            (it as? RefundOrderDetailsHeaderBinding)?.viewModel = viewModel
        }
    )
    private val footerViewSettings = CustomViewItem(
        R.layout.refund_order_details_footer,
        {
            (it as? RefundOrderDetailsFooterBinding)?.viewModel = viewModel
        }
    )
    private val paymentViewSettings = CustomViewItem(
        R.layout.refund_order_details_footer_payment,
        {
            (it as? RefundOrderDetailsFooterPaymentBinding)?.viewModel = viewModel
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the returned root is handed back to the framework, which
        // attaches it.
        val binding = DataBindingUtil.inflate<RefundOrderDetailsLayoutBinding>(
            inflater,
            R.layout.refund_order_details_layout,
            container,
            false
        )
        // Scoped to this fragment through ViewModelProvider, so an existing instance is reused
        // rather than built again; the factory is only used when none exists yet.
        viewModel = ViewModelProvider(
            this,
            RefundOrderDetailsViewModel.Factory(
                OrderRepository(),
                ProductListRepository(),
                BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
            )
        ).get(RefundOrderDetailsViewModel::class.java)

        initViews(binding)

        return binding.root
    }

    /**
     * Each argument is optional; a missing one skips its block and leaves the view model's current
     * value as it is.
     */
    fun initViews(binding: RefundOrderDetailsLayoutBinding) {
        super.initViews(binding.root)
        setHasOptionsMenu(true)
        binding.viewModel = viewModel

        arguments?.getString(ARG_ORDER_NUMBER)?.let {
            viewModel.orderNumber = it
        }
        arguments?.getString(ARG_BANNER)?.let {
            viewModel.banner = Banners.findByBannerName(Settings.GetSingltone().appContext, it)
        }
        arguments?.getString(ARG_DELIVERY_TYPE)?.let {
            viewModel.serviceType = viewModel.displayServiceType(it)
        }
        // Converts a yyyy-MM-dd string into a full month name, two-digit day and year form for
        // display.
        arguments?.getString(ARG_DELIVERY_DATE)?.let {
            viewModel.orderDate =
                TimeUtil.formattedDate(
                    it,
                    "yyyy-MM-dd",
                    "MMMM dd, yyyy"
                )
        }

        // The view model holds the header, footer and payment row items, and the adapter built
        // just below receives that same view model.
        viewModel.headerItem = headerViewSettings
        viewModel.footerItem = footerViewSettings
        viewModel.paymentItem = paymentViewSettings

        val missingItemAdapter = MissingItemAdapter(viewModel)
        binding.list.adapter = missingItemAdapter
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are registered here, after the view has
     * been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackState()
        initObservers()
        fetchData()
    }

    private fun initObservers() {
        viewModel.submitRefundClicked.observe(viewLifecycleOwner, Observer {
            submitRefundClicked()
        })

        // Retries whichever call was made last
        viewModel.onTryAgainClicked.observe(viewLifecycleOwner, Observer {
            // A null apiCalled means no call has been recorded yet, so a retry tap does nothing.
            viewModel.apiCalled?.let {
                when (it) {
                    RefundOrderDetailsViewModel.Api.ORDER_DETAILS -> {
                        fetchData()
                    }
                    RefundOrderDetailsViewModel.Api.REFUND_SUBMISSION -> {
                        submitRefundClicked()
                    }
                }
            }
        })
    }

    fun fetchData() {
        // Clearing apiError before each request keeps an earlier failure from showing while the
        // new request runs; the dialog is closed on the response.
        startProgressDialog("Please wait....", context)
        viewModel.apiError = false
        viewModel.fetchOrderDetails()
            .observe(viewLifecycleOwner, Observer { refundOrderDetailsResponseDataWrapper ->
                endProgressDialog()
                // Images are requested only when the response carries an item list, but renderData
                // still runs with the whole wrapper, even a null one.
                refundOrderDetailsResponseDataWrapper?.data?.orderItems?.let { missingItems ->
                    findMissingItemsImages(missingItems)
                }
                viewModel.renderData(refundOrderDetailsResponseDataWrapper)
            })
    }

    private fun findMissingItemsImages(missingItems: List<MissingItem>) {
        viewModel.fetchMissingItemsImages(missingItems).observe(viewLifecycleOwner, Observer {
            // A missing product list is rendered as an empty one.
            viewModel.renderImages(it.data?.products ?: emptyList())
        })
    }

    private fun submitRefundClicked() {
        startProgressDialog("Please wait....", context)
        viewModel.submitRefund()
            .observe(viewLifecycleOwner, Observer {
                endProgressDialog()
                // A null wrapper, null data or a FAILED status all count as failure; for example,
                // a wrapper with data present but status FAILED still takes the error path.
                if (it?.data == null || it?.status == DataWrapper.STATUS.FAILED) {
                    viewModel.onSubmitRefundError()
                    return@Observer
                }
                // data is non-null here because the check above returned otherwise.
                navigateToOrderConfirmation(it.data!!)
            })
    }

    private fun navigateToOrderConfirmation(data: RefundOrderSubmittedResponse) {
        // The two strings are the tag for the new fragment and the tag for this one.
        addFragment(
            RefundOrderConfirmationFragment.newInstance(data),
            "refundorderconfirmation",
            "refundorderdetails"
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart and search are hidden on this screen; the title shows the order number argument
        // formatted into the missing_items_order_number string.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        showCustomActionBar(
            true,
            this, null,
            ActionBarProperties(
                0,
                8,
                8,
                Settings.GetSingltone().appContext.getString(
                    R.string.missing_items_order_number,
                    arguments?.getString(ARG_ORDER_NUMBER)
                )
            )
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Refetches the order details each time the fragment becomes visible again, so the list
        // reflects the latest server state.
        if (!hidden) {
            fetchData()
        }
    }

    companion object {
        /**
         * Keys for the Bundle filled in newInstance and read back in initViews and
         * onPrepareOptionsMenu.
         */
        private const val ARG_ORDER_NUMBER = "ARG_ORDER_NUMBER"
        private const val ARG_BANNER = "ARG_BANNER"
        private const val ARG_DELIVERY_DATE = "ARG_DELIVERY_DATE"
        private const val ARG_DELIVERY_TYPE = "ARG_DELIVERY_TYPE"

        /**
         * Instances are created here so the four arguments are always supplied from a RefundOrder;
         * the public constructor exists for framework re-creation, which restores the arguments.
         */
        @JvmStatic
        fun newInstance(order: RefundOrder) =
            RefundOrderDetailsFragment().apply {
                // Every value comes straight from the RefundOrder, so a null field is stored as
                // null and skipped when read.
                arguments = Bundle().apply {
                    putString(ARG_ORDER_NUMBER, order.orderId)
                    putString(ARG_BANNER, order.banner)
                    putString(ARG_DELIVERY_DATE, order.deliveryDate)
                    putString(ARG_DELIVERY_TYPE, order.deliveryType)
                }
            }
    }
}
