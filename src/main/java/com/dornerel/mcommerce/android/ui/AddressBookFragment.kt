/*
 * Shows the user's saved addresses, lets them pick one as the delivery address, and opens the add
 * or edit address screen. Each time the fragment resumes or is shown again it fetches the
 * addresses. mAddressObserver then fills the view model and rebuilds the list adapter, and tapping
 * a row stores that address and turns the save button on or off. saveAddress opens a confirmation
 * dialog that calls selectAddress, whose result goes to mSelectedAddressObserver and then to
 * mUpdateDeliveryPreference through updateUcaAddressPref. The "is_from_checkout" and
 * "is_from_order_info" arguments decide which analytics fire and are passed on to the address
 * form.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AddressBookAdapter
import com.dornerel.mcommerce.android.databinding.FragmentAddressBookBinding
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel

class AddressBookFragment : BaseFragment(), AddressBookAdapter.OnAddressItemClickListner {

    private lateinit var mViewModel: AddressBookViewModel
    private lateinit var mBinding: FragmentAddressBookBinding
    /**
     * Holds the fragment's own arguments Bundle (the same instance, not a copy) when opened from
     * checkout; otherwise it is created empty on first navigation to the address form and reused
     * after that.
     */
    lateinit var checkoutBundle: Bundle

    private lateinit var adapter: AddressBookAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_address_book,
            container,
            false
        )
        // The view model is scoped to this fragment, so it keeps the address list, selection and
        // flags across configuration changes while the fragment lives.
        mViewModel = ViewModelProviders.of(
            this, AddressBookViewModel.Factory(
                UserPreferences(context),
                AddressBookRepository(), SelectServiceTypeRepository(), CartRepository())
        )[AddressBookViewModel::class.java]
        // Runs before onActivityCreated reads the arguments, so the checkout and order-info flags
        // still hold their defaults while the bindings and observers are set up here.
        initViews(mBinding)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each flag is read only when its key is present; a missing key leaves the view model's
        // current value unchanged.
        arguments?.let { args ->
            if (args.containsKey("is_from_checkout")) {
                mViewModel.isFromCheckout = args.getBoolean("is_from_checkout")
                if (mViewModel.isFromCheckout)
                    checkoutBundle = args
            }
            if(args.containsKey("is_from_order_info")){
                mViewModel.isFromOrderInfo = args.getBoolean("is_from_order_info")
            }
        }
        executeAnalytics()
    }

    /**
     * The screen-state event is tracked only for a plain address-book visit, that is, when both
     * isFromCheckout and isFromOrderInfo are false.
     */
    private fun executeAnalytics() {
        if (!mViewModel.isFromCheckout) {
            if (!mViewModel.isFromOrderInfo) {
                val analyticsData = HashMap<DataKeys, Any>()
                analyticsData[DataKeys.ACTION] = "address-book"
                AnalyticsReporter.trackState(AnalyticsScreen.ADDRESS_BOOK_SCREEN, analyticsData)
            }
        }
    }

    private fun initViews(binding: FragmentAddressBookBinding) {
        super.initViews(binding.root)
        // Exposes this fragment and the view model to the layout's bindings.
        mBinding.fragment = this
        mBinding.viewModel = mViewModel
        mViewModel.notifyVariables()
        mViewModel.getAddressLive.observe(viewLifecycleOwner, mAddressObserver)
        mViewModel.selectedAddressLive.observe(viewLifecycleOwner, mSelectedAddressObserver)
        mViewModel.ucaDeliveryPreferenceLive.observe(viewLifecycleOwner,mUpdateDeliveryPreference)
    }

    /**
     * Called after every successful fetch, so each fetch builds a new adapter that starts from the
     * view model's current selectAddressObject.
     */
    private fun setUpAdapter() {
        // disable item change animations
        mBinding.addressListView.itemAnimator = null
        val preSelectedAddress = mViewModel.selectAddressObject
        adapter = AddressBookAdapter(this, preSelectedAddress)
        mBinding.addressListView.adapter = adapter
        adapter.setClickListener(this)
    }

    /**
     * The progress dialog opened here is closed by mAddressObserver on both success and failure.
     */
    private fun fetchAddress() {
        startProgressDialog(getString(R.string.please_wait), context)
        mViewModel.getAddress()
    }

    /**
     * Confirms a switch to an address served by another banner. Continue sets isBrandMismatch so
     * that mUpdateDeliveryPreference launches the other banner's app after a successful update
     * instead of going back. Opening the dialog reports a modal-view analytics action.
     */
    private fun showCrossBannerDialog(
        newBannerName: String,
        currentBannerName: String
    ) {
        val dialogButtonCartRedirect = DialogButton("CONTINUE", DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            mViewModel.isBrandMismatch = true
            startProgressDialog(getString(R.string.please_wait), context)
            mViewModel.selectAddress()
        })
        val dialogButtonContinueShopping = DialogButton("CANCEL", AddressBookFragmentShowCrossBannerDialogBtnNoClosure)
        Utils.showMessageDialog(
            activity.getString(R.string.cross_banner_address_title, newBannerName),
            activity.getString(
                R.string.cross_banner_address_message,
                BannerUtils.getBannerInProperFormat(currentBannerName),
                newBannerName,
                newBannerName
            ),
            dialogButtonCartRedirect,
            dialogButtonContinueShopping,
            null,
            Gravity.START
        )
        AnalyticsReporter.reportAction(
            AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
            AnalyticsReporter.mapWith(DataKeys.MODAL_VIEW, "checkout-address-banner|view")
        )
    }

    /**
     * On success it replaces the list and selected addresses from the response, finds the current
     * address by selectedAddressId and rebuilds the adapter.
     */
    private val mAddressObserver =
        Observer<DataWrapper<ProfileResponse>> {
            it?.let {
                endProgressDialog()
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    mViewModel.addressList = it.data.addresses
                    mViewModel.selectedAddress = it.data.selectedAddresses
                    // A null selectedAddressId is looked up as an empty string rather than
                    // skipping the lookup.
                    mViewModel.addressObject = it.data.getAddressById(mViewModel.selectedAddressId ?: "")
                    setUpAdapter()
                } else {
                    displayError(it.errorCode, it.message, AddressBookFragmentMAddressObserverClosure1x1x1, AddressBookFragmentMAddressObserverClosure1x1x2, Gravity.CENTER)
                }
            }

        }

    /**
     * Final step of saving. If the brand still matches, it pops this screen and refreshes offers,
     * feature flags and the cart. If the user accepted the cross-banner dialog, it opens the other
     * app instead. This observer closes the progress dialog that was opened before selectAddress.
     */
    private val mUpdateDeliveryPreference =
        Observer<DataWrapper<ProfileResponse>> {
            it?.let {
                endProgressDialog()
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    if(!mViewModel.isBrandMismatch) {
                        activity.supportFragmentManager.popBackStack()
                        activity?.fetchJ4UOffers()
                        activity.fetchFeatureFlags()
                        mViewModel.fetchCart()
                    }else{
                        openCrossBannerApp(mViewModel.strBanner)
                    }
                } else {
                    displayError(it.errorCode, it.message, AddressBookFragmentMUpdateDeliveryPreferenceClosure1x1x1, AddressBookFragmentMUpdateDeliveryPreferenceClosure1x1x2, Gravity.CENTER)
                }
            }

        }

    /**
     * Unlike the cross-banner dialog, this one has no second button. A key listener closure is
     * passed in its place.
     */
    private fun showAddressChangeDialog() {
        val dialogButtonCartRedirect =
            DialogButton("CONTINUE", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                startProgressDialog(getString(R.string.please_wait), context)
                mViewModel.selectAddress()
            })
        Utils.showMessageDialog(
            activity.getString(R.string.address_change_dialog_title),
            activity.getString(R.string.address_change_dialog_description),
            dialogButtonCartRedirect,
            null, AddressBookFragmentShowAddressChangeDialogKeyListnerClosure,
            Gravity.START
        )
    }

    /**
     * Chooses the dialog by whether the chosen address belongs to another banner. Both banner
     * names are put through getBannerInProperFormat before they are shown.
     */
    fun saveAddress() {
        if (mViewModel.isAddressSelectedCrossBanner()) {
            val newBannerName =
                BannerUtils.getBannerInProperFormat(
                    mViewModel.strBanner.trim()
                )
            val oldBannerName =
                BannerUtils.getBannerInProperFormat(
                    Settings.GetSingltone().appBanner.hostName
                )
            showCrossBannerDialog(newBannerName, oldBannerName)
        } else {
            // Clears a mismatch flag left by an earlier cross-banner Continue, so a same-banner
            // save pops back instead of launching another app.
            mViewModel.isBrandMismatch = false
            showAddressChangeDialog()
        }
    }

    /**
     * The nested checks report the floating-button action when opened from checkout or from order
     * info, and never for a plain address-book visit.
     */
    fun addDeliveryAddress(){
        if (!mViewModel.isFromCheckout){
           if(mViewModel.isFromOrderInfo){
               AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_FLOATING_BTN)
           }
        }else{
            AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_FLOATING_BTN)
        }
        val fragment = AddDeliveryAddressFragment()
        if (!::checkoutBundle.isInitialized) {
            checkoutBundle = Bundle()
        }
        val bundle: Bundle = checkoutBundle
        // Both flags are written into the shared bundle so the form knows where the flow began.
        bundle.putBoolean("is_from_checkout", mViewModel.isFromCheckout)
        bundle.putBoolean("is_from_order_info", mViewModel.isFromOrderInfo)

        fragment.arguments = bundle
        addFragmentWithAnimation(
            fragment,
            "addDeliveryAddressForm",
            "addressBook",
            FragmentAnimation.RIGHT
        )

    }

    /**
     * A null banner name gives an empty package id, which is still passed to launchOtherApps.
     */
    private fun openCrossBannerApp(bannerName: String?) {
        val banner = if (bannerName != null) Banner(bannerName) else null
        val bundleId = banner?.packageId ?: ""
        activity.launchOtherApps(bundleId, activity)
    }

    override fun onEditClicked(address: Address) {
        if (!mViewModel.isFromCheckout){
            if(mViewModel.isFromOrderInfo){
                AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_EDIT_BTN)
            }
        }else{
            AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_EDIT_BTN)
        }
        val fragment = AddDeliveryAddressFragment()
        if (!::checkoutBundle.isInitialized) {
            checkoutBundle = Bundle()
        }
        val bundle: Bundle = checkoutBundle

        // The address to edit goes into the same reused bundle under EDIT_ADDRESS_BOOK.
        bundle.putSerializable(EDIT_ADDRESS_BOOK, address)
        bundle.putBoolean("is_from_checkout", mViewModel.isFromCheckout)
        bundle.putBoolean("is_from_order_info", mViewModel.isFromOrderInfo)
        fragment.arguments = bundle

        addFragmentWithAnimation(
            fragment,
            "editDeliveryAddressForm",
            "addressBook",
            FragmentAnimation.RIGHT
        )
    }

    /**
     * Stores the tapped address as the pending selection and announces it for accessibility. The
     * save button follows disableSaveButton: when that is true the button stays off even after a
     * tap.
     */
    override fun onAddressClicked(address: Address, position: Int) {
        mViewModel.addressObject = address
        mBinding.addressListView.announceForAccessibility(
            resources.getString(R.string.address_selected)
                .plus(mViewModel.getAddressType())
                .plus(address.fullAddress)
        )
        if (mViewModel.disableSaveButton) {
            mViewModel.isButtonEnabled = false
            mViewModel.notifyPropertyChanged(BR.buttonEnabled)
        } else {
            mViewModel.isButtonEnabled = true
            mViewModel.notifyPropertyChanged(BR.buttonEnabled)
        }
    }

    /**
     * Tapping the row that is already selected only repeats the accessibility announcement; the
     * selection and button state stay as they are.
     */
    override fun onAddressAlreadyClicked(address: Address, position: Int) {
        mBinding.addressListView.announceForAccessibility(
            resources.getString(R.string.address_already_selected)
                .plus(mViewModel.getAddressType())
                .plus(address.fullAddress)
        )
    }

    /**
     * The adapter calls this to ask whether an address's zip code appears in the store-redirect
     * list; a null zip code is checked as an empty string.
     */
    override fun actionRequired(address: Address): Boolean {
        return StoreRedirectFilterObject.doesZipExist(address.zipCode ?: "")
    }

    /**
     * Looks up the redirect entry by zip code and shows the redirect prompt with a cancel button.
     * If there is no entry, nothing happens.
     */
    override fun onAction(address: Address) {
        val storeRedirectObject = StoreRedirectFilterObject.LIST[address.zipCode]
        storeRedirectObject?.let {
            val text = Settings.GetSingltone().getAppContext()
                .getString(R.string.store_redirect_cancel)
            StoreRedirectFilterObject.redirectUser(
                activity,
                it,
                DialogButton(text, AddressBookFragmentOnActionClosure1x1),
                null
            )
        }
    }

    companion object {
        const val EDIT_ADDRESS_BOOK = "EDIT_ADDRESS_BOOK"
    }

    /**
     * Hides the cart, search and scan items and shows a custom action bar titled with the
     * address-book string.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showCustomActionBar(
            true,
            this,
            null,
            ActionBarProperties(
                0,
                View.GONE,
                View.GONE,
                context?.getString(R.string.address_book)
            )
        )
    }

    /**
     * Showing a hidden fragment does not trigger onResume, so the analytics, the address fetch and
     * the binding refresh are repeated here when it becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            executeAnalytics()
            fetchAddress()
            mViewModel.notifyVariables()
        }
    }

    /**
     * Refetches on every resume, so addresses added or edited on the form screen appear when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        fetchAddress()
        mViewModel.notifyVariables()
    }

    /**
     * Second step of saving. On success the progress dialog stays open while updateUcaAddressPref
     * runs, and mUpdateDeliveryPreference closes it. On failure the dialog is closed here before
     * the error is shown.
     */
    private val mSelectedAddressObserver =
        Observer<DataWrapper<SelectedAddressList>> {
            it?.let {
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    mViewModel.updateUcaAddressPref()
                }else{
                    endProgressDialog()
                    displayError(it.errorCode, it.message, AddressBookFragmentMSelectedAddressObserverClosure1x1x1, AddressBookFragmentMSelectedAddressObserverClosure1x1x2, Gravity.CENTER)
                }
            }
        }
}
