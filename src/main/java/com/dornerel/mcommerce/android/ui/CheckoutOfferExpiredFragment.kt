/*
 * Shows the cart products whose offers expire for one checkout date and lets the user retry a
 * failed fetch. onCreateView inflates the data-bound layout, gets the fragment-scoped view model
 * and attaches an empty adapter. onActivityCreated then shows a progress dialog, starts the fetch
 * and observes its LiveData. The observer closes the dialog and shows either a retry dialog or the
 * list. The view model must exist before onActivityCreated runs, which holds because onCreateView
 * always assigns it first.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.CheckoutOfferExpiredAdapter
import com.dornerel.mcommerce.android.databinding.CheckoutOfferExpiredLayoutBinding
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.CheckoutOfferExpiredViewModel

/**
 * Shows products whose offers expire before checkoutDate; the same date is reused when the user
 * retries a failed fetch. The date is kept in the arguments, so a fragment the system recreates
 * through the no-argument constructor reads it back.
 */
class CheckoutOfferExpiredFragment() : BaseFragment() {
    constructor(checkoutDate: String) : this() {
        arguments = Bundle().apply { putString(ARG_CHECKOUT_DATE, checkoutDate) }
    }

    /**
     * Reads the value back on each access, so it survives recreation; it is an empty string when
     * there are no arguments or the key is absent.
     */
    val checkoutDate: String get() = arguments?.getString(ARG_CHECKOUT_DATE).orEmpty()
    lateinit var binding: CheckoutOfferExpiredLayoutBinding
    lateinit var viewModel: CheckoutOfferExpiredViewModel
    lateinit var liveData: MutableLiveData<DataWrapper<GetCartResponse>>
    lateinit var adapter: CheckoutOfferExpiredAdapter
    /**
     * Reacts to every fetch result; any status other than FAILED is handled as a success.
     */
    private val mObserver = object : Observer<DataWrapper<GetCartResponse>> {
        override fun onChanged(t: DataWrapper<GetCartResponse>) {
            t?.run {
                endProgressDialog()
                if (status == DataWrapper.STATUS.FAILED) {
                    // The positive button repeats the fetch with the same date and the negative
                    // one only dismisses; the dialog text is centred.
                    displayError(errorCode, message, DialogInterface.OnClickListener { _, _ ->
                        viewModel.fetchProductsWithExpiringOffers(checkoutDate)
                    }, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }, Gravity.CENTER)
                } else {
                    // Sets the adapter again and asks the view model to notify its bindings so the
                    // loaded data reaches the list.
                    binding.recyclerView.adapter = adapter
                    viewModel.notifyVariables()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
                DataBindingUtil.inflate<CheckoutOfferExpiredLayoutBinding>(inflater, R.layout.checkout_offer_expired_layout,
                        container, false)

        // ViewModelProviders.of(this) keeps one instance per fragment across configuration
        // changes, so the factory and its new CheckoutRepository only take effect when no model
        // exists yet.
        viewModel = ViewModelProviders.of(this, CheckoutOfferExpiredViewModel.Factory(CheckoutRepository())).get(CheckoutOfferExpiredViewModel::class.java)

        // Variables are bound before initViews so layout expressions can reach the fragment and
        // view model.
        binding.let {
            it.fragment = this
            it.viewModel = viewModel
            initViews(it)
            return binding.root
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Opened before the fetch starts; the observer closes it for every result, including
        // failures.
        startProgressDialog(Settings.GetSingltone().appContext.getString(R.string.please_wait), activity as Context?)
        liveData = viewModel.fetchProductsWithExpiringOffers(checkoutDate)
        // Ties the observer to the view lifecycle, so it is removed when the view is destroyed
        // while the fragment lives on.
        liveData.observe(viewLifecycleOwner, mObserver)
    }

    private fun initViews(layoutBinding: CheckoutOfferExpiredLayoutBinding) {
        adapter = CheckoutOfferExpiredAdapter()
        binding.recyclerView.adapter = adapter
        viewModel.notifyVariables()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each lookup uses ?. so a menu without one of these items is left unchanged.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        showCustomActionBar(true, this, null, ActionBarProperties(0, 8, 8,
                context!!.getString(R.string.checkout_order_item_unavailable_header)).apply {
            isCrossButtonVisible = false
        })
    }

    companion object {
        /**
         * Single key shared by the constructor that writes the date and the getter that reads it.
         */
        private const val ARG_CHECKOUT_DATE = "checkoutDate"
    }
}
