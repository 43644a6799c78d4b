/*
 * Lets the user apply credit on account either at checkout or while editing an existing order.
 * initViews picks the mode from OrderPreferences and registers one observer per mode;
 * onActivityCreated then seeds the view model from the matching fragment argument. applyCredit
 * shows a progress dialog and asks the view model to apply the typed amount. The observer that
 * receives the result updates the view model, announces the applied credit for accessibility and
 * closes the dialog.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CreditonaccountFragmentLayoutBinding
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MoneyTextWatcher
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.CheckoutCreditOnAccountViewModel

class CreditOnAccountFragment : BaseFragment() {

    //ViewModel
    lateinit var viewModel: CheckoutCreditOnAccountViewModel
    lateinit var binding: CreditonaccountFragmentLayoutBinding
    lateinit var orderPreferences: OrderPreferences



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //Data Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.creditonaccount_fragment_layout, container, false)
        // The view model is built through its Factory with a new CheckoutRepository and is scoped
        // to this fragment.
        viewModel = ViewModelProviders.of(this, CheckoutCreditOnAccountViewModel.Factory(CheckoutRepository()))
                .get(CheckoutCreditOnAccountViewModel::class.java)

        initViews(binding)
        return binding.root
    }




    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // isCheckout is already set here, because initViews runs from onCreateView before this
        // callback. Checkout mode reads a Checkout from "CHECKOUT_ARG" and edit mode reads an
        // EditOrder from "EDIT_ORDER_ARG"; a missing argument leaves the view model as it was.
        if (viewModel.isCheckout){
          val checkoutCreditDetails = arguments?.getSerializable("CHECKOUT_ARG") as Checkout?
              if (checkoutCreditDetails!=null) {
                  viewModel.setCheckoutCreditDetails(checkoutCreditDetails)
        }
        }else{
            val orderCreditDetails = arguments?.getSerializable("EDIT_ORDER_ARG") as EditOrder?
            if (orderCreditDetails!=null){
                viewModel.setOrderCreditDetails(orderCreditDetails)
            }
        }
    }

    /**
     * Common Apply Credit Api
     */
    fun applyCredit() {
        Utils.hideKeyboard(context, binding.amountEt.editTextView)
        // A blank amount, including one made only of spaces, shows no dialog and sends no request;
        // the dialog started here is closed by endProgressDialog in the observers.
        if (!viewModel.applyAmountEt.isBlank()) {
            startProgressDialog("Please wait...", context)
            viewModel.applyCreditOA()
        }
    }

    fun initViews(binding: CreditonaccountFragmentLayoutBinding) {
        super.initViews(this.view)
        binding.viewModel = viewModel
        binding.fragment = this
        orderPreferences= OrderPreferences(context)
        // Checkout mode is the inverse of the stored modify-order flag, and onActivityCreated and
        // onPrepareOptionsMenu both branch on it.
        viewModel.isCheckout = !orderPreferences.isInModifyOrderMode
        binding.amountEt.editTextView.addTextChangedListener(MoneyTextWatcher(binding.amountEt.editTextView))
        binding.amountEt.btnNextView.contentDescription=resources.getString(R.string.apply_credit)
        binding.amountEt.editTextView.contentDescription=resources.getString(R.string.apply_credit)
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again for each new view.
        viewModel.checkoutCreditOA.observe(viewLifecycleOwner, mCheckoutObserver)
        viewModel.orderCreditOA.observe(viewLifecycleOwner, mOrderObserver)

        // The analytics screen follows MainActivity.isInModifyOrderMode, not the isCheckout flag
        // set above.
        if (MainActivity.isInModifyOrderMode()){
            AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_CREDIT_ON_ACCOUNT)
        }  else{
            AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_CREDIT_ON_ACCOUNT)
        }


    }

/**
 * On SUCCESS the amount is cleared, the apply-button flag is set, the returned Checkout replaces
 * the details, the bound variables are refreshed and the applied credit is announced. Any other
 * status sets the error flag and message and clears the button flag. data!! throws if a success
 * carries no data.
 */
private val mCheckoutObserver = Observer<DataWrapper<Checkout>> { dataWrapper ->
    if (dataWrapper != null) {
        when (dataWrapper.status) {
            DataWrapper.STATUS.SUCCESS -> {
                viewModel.applyAmountEt = ""
                viewModel.creditApplyButton = true
                viewModel.setCheckoutCreditDetails(dataWrapper.data!!)
                viewModel.notifyVariables()
                binding.appliedCredit.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                binding.appliedCredit.announceForAccessibility(resources.getString(R.string.applied_credit) + viewModel?.appliedCOA)
            }
            else -> {
                viewModel.creditError = true
                viewModel.creditApplyButton = false
                viewModel.creditErrorMessage = dataWrapper.message
            }
        }
    }
    // Runs on every emission, null or not, so the dialog from applyCredit closes on any outcome.
    endProgressDialog()
}

    /**
     * Handles results the same way as mCheckoutObserver, but the edit-order result goes to
     * setOrderCreditDetails.
     */
    private val mOrderObserver = Observer<DataWrapper<EditOrder>> { dataWrapper ->
        if (dataWrapper != null) {
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    viewModel.applyAmountEt = ""
                    viewModel.creditApplyButton = true
                    viewModel.setOrderCreditDetails(dataWrapper.data!!)
                    viewModel.notifyVariables()
                    binding.appliedCredit.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                    binding.appliedCredit.announceForAccessibility(resources.getString(R.string.applied_credit) + viewModel?.appliedCOA)
                }
                else -> {
                    viewModel.creditError = true
                    viewModel.creditApplyButton = false
                    viewModel.creditErrorMessage = dataWrapper.message
                }
            }
        }
        endProgressDialog()
    }

    // onPrepareOptionsMenu
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        showOrHideBadge()
        // isCheckout picks the checkout or edit title; either branch throws NullPointerException
        // when there is no context.
        val title = if (viewModel.isCheckout) context?.getString(R.string.checkout_creditOnAccount_title) ?: throw NullPointerException() else context?.getString(R.string.edit_creditOnAccount_title) ?: throw NullPointerException()
        showCustomActionBar(true, this, null,
                ActionBarProperties(0, View.GONE, View.GONE, title))
    }
    override fun onStop() {
        super.onStop()
        // Hides the amount field's keyboard each time the fragment stops.
        Utils.hideKeyboard(context, binding.amountEt.editTextView)
    }
}
