/*
 * Shows the confirmation screen after a refund order has been submitted, as a list driven by
 * RefundOrderConfirmationViewModel. onCreate gets the view model, hands it four row descriptors
 * (header, product header, payment, summary) together with the submitted response read from the
 * arguments. onCreateView then inflates the layout, binds the view model and attaches a
 * RefundConfirmationAdapter. The options menu hides cart, search and scan and shows a custom bar
 * with the view model's page title, and back goes to the home fragment.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.CustomViewItem
import com.dornerel.mcommerce.android.adapters.RefundConfirmationAdapter
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationHeaderLayoutBinding
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationLayoutBinding
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationPaymentLayoutBinding
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationSummaryLayoutBinding
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.RefundOrderConfirmationViewModel

class RefundOrderConfirmationFragment : BaseFragment() {

    lateinit var viewModel : RefundOrderConfirmationViewModel

    /**
     * These binders read viewModel only when a row is bound. That happens after onCreate has
     * assigned it; an earlier call would throw UninitializedPropertyAccessException. With as?, a
     * binding of another type is silently ignored.
     */
    private val headerViewSettings: CustomViewItem = CustomViewItem(R.layout.refund_order_confirmation_header_layout,
                    { (it as? RefundOrderConfirmationHeaderLayoutBinding)?.let { viewBinding ->viewBinding.viewModel = viewModel } })

    /**
     * No binder is given, so this row is a static layout with no view model.
     */
    private val productHeaderViewSettings: CustomViewItem = CustomViewItem(R.layout.refund_order_confirmation_product_header_layout)


    private val paymentViewSettings : CustomViewItem = CustomViewItem(R.layout.refund_order_confirmation_payment_layout,
                    { (it as? RefundOrderConfirmationPaymentLayoutBinding)?.let { viewBinding ->viewBinding.viewModel = viewModel} } )

    private val summaryViewSettings: CustomViewItem = CustomViewItem(R.layout.refund_order_confirmation_summary_layout,
                    { (it as? RefundOrderConfirmationSummaryLayoutBinding)?.let { viewBinding ->viewBinding.viewModel = viewModel} } )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so after recreation the same view model comes
        // back, and the apply block reassigns the rows and calls setResponse again.
        viewModel =  ViewModelProvider(this,
                RefundOrderConfirmationViewModel.Factory(
                        BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext()))).get(RefundOrderConfirmationViewModel::class.java)
                        .apply {
                            headerItem = headerViewSettings
                            productHeaderItem = productHeaderViewSettings
                            paymentItem = paymentViewSettings
                            summaryItem = summaryViewSettings
                            // Passes null when the argument is missing or is not a
                            // RefundOrderSubmittedResponse.
                            setResponse(arguments?.getSerializable(ARG_RESPONSE) as? RefundOrderSubmittedResponse)
                        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RefundOrderConfirmationLayoutBinding>(inflater,
                R.layout.refund_order_confirmation_layout, container, false)
        initViews(binding)
        return binding.root
    }

    /**
     * Depends on viewModel, so it must run after onCreate.
     */
    fun initViews(binding: RefundOrderConfirmationLayoutBinding) {
        super.initViews(binding.root)
        setHasOptionsMenu(true)
        binding.viewModel = viewModel
        binding.list.adapter =  RefundConfirmationAdapter()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        // The bar title comes from the view model, and the cross button is made visible on top of
        // the given properties.
        showCustomActionBar(true, this, null, ActionBarProperties(0, 8, 8, viewModel.pageTitle).apply {
            setCrossButtonVisible(true)
        })
    }

    /**
     * Back launches the home fragment instead of returning to the previous screen.
     */
    override fun onBackPressed() {
       activity.launchHomeFragment()
    }

    companion object {
        private const val ARG_RESPONSE = "ARG_RESPONSE"

        @JvmStatic
        fun newInstance(response: RefundOrderSubmittedResponse?) =
                RefundOrderConfirmationFragment().apply {
                    arguments = Bundle().apply {
                        // The response may be null; it is then stored as null and reaches
                        // setResponse as null.
                        putSerializable(ARG_RESPONSE, response)
                    }
                }
    }
}
