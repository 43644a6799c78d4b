/*
 * Runs a promo-code screen that serves either the checkout flow or the edit-order flow, chosen
 * once from the fragment tag in initViews. onCreateView builds the binding and view model, then
 * calls initViews, which sets the mode and observes one of two view-model streams.
 * onActivityCreated then loads that mode's serialized argument into the view model. Applying or
 * deleting a code opens a progress dialog, and the matching observer closes it. Each result either
 * shows an inline, announced error or reports the applied code and refreshes the list of
 * applicable promotions.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.CheckoutPromoCodeAppliedAdapter
import com.dornerel.mcommerce.android.databinding.CheckoutPromoCodeFragmentLayoutBinding
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.CheckoutPromoCodeViewModel
import java.util.HashMap

/**
 * Implements the adapter's delete listener, so each applied-promo row reports its removal through
 * onPromoDeleted.
 */
class CheckoutNewPromoCodeFragment : BaseFragment(), CheckoutPromoCodeAppliedAdapter.PromoOnDeletedListener {
    lateinit var viewModel: CheckoutPromoCodeViewModel
    lateinit var binding: CheckoutPromoCodeFragmentLayoutBinding

    /**
     * Handles checkout results. Success and failure both end in endProgressDialog, so the dialog
     * closes even when the request fails.
     */
    private val mObserver = object : Observer<DataWrapper<com.dornerel.mcommerce.android.model.checkout.Checkout>> {
        override fun onChanged(wrapper: DataWrapper<com.dornerel.mcommerce.android.model.checkout.Checkout>) {
            wrapper?.let {
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    //While Applying promocode To check it is already applied or not.
                    val promoCode = it.data.orderSummary?.promotions?.find { promotion -> promotion?.code?.lowercase().equals(viewModel.promoCodeEntered.lowercase().trim(), true) }
                    // Looks for the promotion whose code equals the entered one ignoring case and
                    // surrounding spaces, so " save10 " matches "SAVE10". If none matches, this
                    // block is skipped, the input is kept, and only the list below is refreshed.
                    promoCode?.let {
                        // Only an explicit false is rejected; a null canBeApplied falls to the
                        // success branch.
                        if (it.canBeApplied == false) {
                            viewModel.showApplyButton = false
                            // A null message becomes an empty string for the view model, while the
                            // content description below receives the null as is.
                            viewModel.invalidPromoMessage = promoCode.message ?: ""
                            viewModel.invalidPromoError = true
                            // Moves focus to the error view and announces the message, so
                            // assistive technology users hear why the code was rejected.
                            binding.promoCodeEt.errorMessageView.requestFocus()
                            binding.promoCodeEt.errorMessageView.isFocusable = true
                            binding.promoCodeEt.errorMessageView.contentDescription = promoCode.message
                            Utils.sendAccessibilityMessage(promoCode.message)
                        } else {
                            // Reports the entered code before the next lines clear it; swapping
                            // the order would send an empty string.
                            AnalyticsReporter.reportAction(AnalyticsAction.CHECKOUT_PROMO_APPLIED, AnalyticsReporter.mapWith(DataKeys.PROMO, viewModel.promoCodeEntered))
                            viewModel.showApplyButton = true
                            viewModel.invalidPromoError = false
                            // Clearing the input also keeps a later emission from re-matching this
                            // code.
                            viewModel.promoCodeEntered = ""
                        }

                    }
                    //Adding filter for hiding codes that cannot be applied
                    viewModel.promoCodeList = it.data.orderSummary?.promotions?.filter { promotion ->
                        promotion?.canBeApplied == true
                    }
                } else {
                    // On failure the promotion list is left unchanged and the wrapper's own
                    // message is shown and announced.
                    viewModel.showApplyButton = false
                    viewModel.invalidPromoError = true
                    viewModel.invalidPromoMessage = it.message
                    binding.promoCodeEt.errorMessageView.requestFocus()
                    binding.promoCodeEt.errorMessageView.isFocusable = true
                    binding.promoCodeEt.errorMessageView.contentDescription = it.message
                    Utils.sendAccessibilityMessage(it.message)

                }
            }
            endProgressDialog()
        }
    }

    /**
     * Mirrors mObserver for edit-order results; the only difference is the analytics action
     * reported on success.
     */
    private val mEditOrderObserver = object : Observer<DataWrapper<com.dornerel.mcommerce.android.model.order.EditOrder>> {
        override fun onChanged(wrapper: DataWrapper<com.dornerel.mcommerce.android.model.order.EditOrder>) {
            wrapper?.let {
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    //While Applying promocode To check it is already applied or not.
                    val promoCode = it.data.orderSummary?.promotions?.find { promotion -> promotion?.code?.lowercase().equals(viewModel.promoCodeEntered.lowercase().trim(), true) }
                    promoCode?.let {
                        if (it.canBeApplied == false) {
                            viewModel.showApplyButton = false
                            viewModel.invalidPromoMessage = promoCode.message ?: ""
                            viewModel.invalidPromoError = true
                            binding.promoCodeEt.errorMessageView.requestFocus()
                            binding.promoCodeEt.errorMessageView.isFocusable = true
                            binding.promoCodeEt.errorMessageView.contentDescription = promoCode.message
                            Utils.sendAccessibilityMessage(promoCode.message)
                        } else {
                            // Uses the edit-order action so these applications are counted apart
                            // from checkout ones.
                            AnalyticsReporter.reportAction(AnalyticsAction.EDIT_ORDER_PROMO_APPLIED, AnalyticsReporter.mapWith(DataKeys.PROMO, viewModel.promoCodeEntered))
                            viewModel.showApplyButton = true
                            viewModel.invalidPromoError = false
                            viewModel.promoCodeEntered = ""
                        }

                    }
                    //Adding filter for hiding codes that cannot be applied
                    viewModel.promoCodeList = it.data.orderSummary?.promotions?.filter { promotion ->
                        promotion?.canBeApplied == true
                    }
                } else {
                    viewModel.showApplyButton = false
                    viewModel.invalidPromoError = true
                    viewModel.invalidPromoMessage = it.message
                    binding.promoCodeEt.errorMessageView.requestFocus()
                    binding.promoCodeEt.errorMessageView.isFocusable = true
                    binding.promoCodeEt.errorMessageView.contentDescription = it.message
                    Utils.sendAccessibilityMessage(it.message)

                }
            }
            endProgressDialog()
        }
    }


    /**
     * Runs after onCreateView, so viewModel and its mode already exist here. A missing argument
     * leaves the view model untouched, and any mode other than 1 or 2 loads nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Mode 1 is checkout, mode 2 is edit order
        when (viewModel.mode) {
            1 -> {
                // The nullable cast turns an absent key into null instead of throwing.
                val arg = arguments?.getSerializable("CHECKOUT_ARG") as com.dornerel.mcommerce.android.model.checkout.Checkout?
                if (arg != null) {
                    viewModel.setCheckoutDetails(arg)
                }
            }
            2 -> {

                val arg = arguments?.getSerializable("EDIT_ORDER_ARG") as com.dornerel.mcommerce.android.model.order.EditOrder?
                if (arg != null) {
                    viewModel.setEditOrderDetails(arg)
                }
            }
        }
    }

    /**
     * The view model must be created before initViews, because initViews assigns it to the binding
     * and sets its mode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_promo_code_fragment_layout, container, false)
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // for this screen.
        viewModel = ViewModelProviders.of(this, CheckoutPromoCodeViewModel.Factory(Settings.GetSingltone().appContext, CheckoutRepository())).get(CheckoutPromoCodeViewModel::class.java)
        initViews(binding)
        accessibilityImplementation()
        return binding.root
    }

    /**
     * Announces the prompt when the screen opens and describes how to reach the input field.
     */
    private fun accessibilityImplementation() {
        Utils.sendAccessibilityMessage(getString(R.string.enter_promo_code))
        binding.promoCodeEt.editTextView.contentDescription = getString(R.string.double_tap_to_enter_promo_code)
    }

    fun initViews(binding: CheckoutPromoCodeFragmentLayoutBinding) {
        super.initViews(binding.root)
        binding.viewModel = viewModel
        // Exposes this fragment to the layout's bindings, which can then call its public methods.
        binding.fragment = this
        // A tag of exactly "editorderPromo" selects mode 2; any other tag, including null, selects
        // checkout mode 1.
        viewModel.mode = when (this.tag) {
            "editorderPromo" -> {
                2
            }
            else -> {
                1
            }
        }
        val rv = binding.appliedPromosRv
        // The adapter receives this fragment as its delete listener.
        rv.adapter = CheckoutPromoCodeAppliedAdapter(this)
        binding.promoCodeEt.btnNextView.contentDescription = resources.getString(R.string.apply_promo_button_content_description)
        when (viewModel.mode) {
            1 -> {
                val pair = HashMap<DataKeys, Any>()
                val arguments = arguments
                // The cart count is attached only when the caller put it in the arguments;
                // otherwise the screen is tracked with an empty map.
                if (arguments != null && arguments.containsKey(DataKeys.CART_ITEM_COUNT.toString())) {
                    val cartItemCount = arguments.getInt(DataKeys.CART_ITEM_COUNT.toString())
                    pair[DataKeys.CART_ITEM_COUNT] = cartItemCount
                }
                AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_PROMO_CODES, pair)
                // Observing with viewLifecycleOwner detaches the observer when the view is
                // destroyed, so no callback touches a dead binding.
                viewModel.promoCodes.observe(viewLifecycleOwner, mObserver)

            }
            2 -> {
                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_PROMO_CODES)
                viewModel.editOrderPromoCodes.observe(viewLifecycleOwner, mEditOrderObserver)
            }
        }
    }

    fun applyPromoCode() {
        // `isEmpty() != false` is true both for an empty slotId and for a null one, so either
        // returns without a request.
        if (viewModel.slotId?.isEmpty() != false)
            return
        // Input such as "   " counts as blank and sends nothing.
        if (!viewModel.promoCodeEntered.isNotBlank())
            return
        Utils.hideKeyboard(context, binding.promoCodeEt.btnNextView)
        // The dialog is dismissed by whichever observer receives the result.
        startProgressDialog("Please wait...", context)
        viewModel.applyPromoCode()
    }

    /**
     * A null code is passed on as an empty string; the dialog closes in the active mode's
     * observer.
     */
    override fun onPromoDeleted(promoCode: String?) {
        startProgressDialog("Please wait...", context)
        viewModel.deletePromoCode(promoCode ?: "")
    }

    /**
     * Hides the cart, search and scan actions and titles the action bar by mode; other modes get
     * no custom bar.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        when (viewModel.mode) {
            1 -> {
                showCustomActionBar(true, this, null, ActionBarProperties(0, View.GONE, View.GONE, context?.getString(R.string.checkout_promo_codes_title)))
            }
            2 -> {
                showCustomActionBar(true, this, null, ActionBarProperties(0, View.GONE, View.GONE, context?.getString(R.string.edit_promo_code_title)))
            }
        }


    }


    /**
     * Hides the soft keyboard whenever the screen stops, so it does not stay open over the next
     * screen.
     */
    override fun onStop() {
        super.onStop()
        Utils.hideKeyboard(context, binding.promoCodeEt)
    }


}
