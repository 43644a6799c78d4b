package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PlNewToSafewayBinding
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel

/**
 * Zip code entry for a shopper new to the banner (and for changing the zip from the fulfilment
 * bar): a valid zip is stored with its store and the shopper goes back to where they came from; a
 * zip outside the delivery area opens the area-not-found screen.
 *
 * Arguments: ZIP_CODE (prefilled zip), SHOW_SIGN_TEXT (the sign-in link), SHOW_INLINE_ERROR (a
 * malformed zip is shown under the field), IS_FROM_FULFILLMENT (opened over home), ARG_COME_FROM.
 */
class NewToSafeway : BaseFragment() {

    internal lateinit var binding: PlNewToSafewayBinding
    internal lateinit var viewModel: NewToSafewayViewModel

    /**
     * A missing argument, or no arguments at all, counts as not opened from the fulfilment bar.
     */
    private val isFromFulfillment: Boolean
        get() = arguments?.getBoolean("IS_FROM_FULFILLMENT", false) == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.pl_new_to_safeway, container, false)
        viewModel = ViewModelProvider(this, NewToSafewayViewModel.Factory(StoreRepository(), PreBookRepository()))
            .get(NewToSafewayViewModel::class.java)
        initViews(binding)
        return binding.getRoot()
    }

    private fun initViews(binding: PlNewToSafewayBinding) {
        super.initViews(binding.getRoot())
        binding.viewModel = viewModel
        binding.fragment = this
        // The view model's zip is overwritten only when a ZIP_CODE argument is present; otherwise
        // it keeps whatever it already holds.
        arguments?.getString("ZIP_CODE")?.let { viewModel.zipCode = it }
        // Only an explicit false hides the sign-in link; a missing flag or missing arguments show
        // it.
        val showSignIn = arguments?.getBoolean("SHOW_SIGN_TEXT", true) != false
        binding.wrapperSigninlink.visibility = if (showSignIn) View.VISIBLE else View.GONE
        binding.linkTextSignin.setOnClickListener {
            replaceFragment(activity.createNewLogInFragment(true), "SIGN_IN_ROOT", tag)
        }
        // The zip comes from what the shopper types; there is no location lookup on this screen.
        binding.btnUseLoc.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each validation result is an event, handled once.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { event ->
            val wrapper = event.getIfPending() ?: return@Observer
            // The progress dialog is closed before every outcome, including request errors.
            endProgressDialog()
            onZipValidated(wrapper)
        })
    }

    /**
     * Called from the zip field's confirm button. A zip that is not five digits is flagged
     * without a request.
     */
    fun validateZipCode() {
        hideKeyboard()
        if (!viewModel.zipCodeValidatedLocally()) {
            // Without SHOW_INLINE_ERROR a malformed zip is dropped silently: no error flag and no
            // request.
            if (arguments?.getBoolean("SHOW_INLINE_ERROR", false) == true) {
                viewModel.zipCodeError = true
            }
            return
        }
        startProgressDialog(getString(R.string.please_wait), activity)
        viewModel.validateZipCode()
    }

    private fun onZipValidated(wrapper: DataWrapper<ZipValidationResponse>) {
        if (wrapper.status != DataWrapper.STATUS.SUCCESS) {
            // A failed request leaves the shopper on this screen, and the zip is not applied.
            displayError(wrapper.errorCode, wrapper.message, null, { dialog, _ -> dialog.dismiss() }, 17)
            return
        }
        if (wrapper.data?.isValid == true) {
            // The valid zip is handled before navigating, so the next screen already sees it.
            viewModel.handleZipCodeDataWrapper(wrapper, false)
            if (isFromFulfillment) {
                // Opened over home from the fulfilment bar, popping the back stack returns there
                // instead of launching home again.
                activity.fm.popBackStack()
            } else {
                activity.launchHomeFragment()
            }
        } else {
            addFragment(AreaNotFoundFragment(), AreaNotFoundFragment::class.java.name, tag)
        }
    }

    /**
     * Cart, search and scan are hidden while a zip is being chosen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
    }
}
