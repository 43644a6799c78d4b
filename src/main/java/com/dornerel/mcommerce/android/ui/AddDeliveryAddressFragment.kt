/*
 * Runs the screen that adds or edits a delivery address, using a data-bound layout backed by an
 * AddDeliveryAddressViewModel built in onCreateView. initViews picks an integer mode from the
 * fragment tag, and onActivityCreated then reads arguments for that mode, subscribes to the view
 * model's zip-code, address and delivery-preference LiveData, and fires screen analytics. Saving
 * goes through addUpdateDeliveryAddress, which compares store and banner, may confirm with a
 * dialog, and then callApi adds or updates by mode. The address result comes back through
 * addUpdateAddressObserver, and a success chains into updateUcaAddressPref. Back navigation asks
 * before discarding a changed first address line.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAddDeliveryAddressBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getExperiences
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel

class AddDeliveryAddressFragment : BaseFragment(), MyAccountBase {
    lateinit var viewModel: AddDeliveryAddressViewModel
    /**
     * First address line of the address passed under SELECTED_DELIVERY_ADDRESS, kept so
     * onBackPressed can tell whether the user changed it; it stays null when no such address was
     * passed.
     */
    private var address1: String? = null
    lateinit var binding: FragmentAddDeliveryAddressBinding
    /**
     * Assigned only when the arguments say the screen came from checkout, or lazily in
     * openAddressBookFragment; openOrderInfoPage reads it directly.
     */
    lateinit var checkoutBundle: Bundle
    private val action = "account_save_delivery_address"

    private lateinit var selectedAddress: Address
    /**
     * Fragment callbacks run onCreateView first, so viewModel exists and its mode is already set
     * by initViews before the when below reads it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = arguments
        when (viewModel.mode) {
            // Edit mode preloads the form from the Address passed under EDIT_ADDRESS_BOOK; a
            // missing or null entry leaves the form as initViews left it.
            2 ->
                args?.run {
                    val serializable =
                        getSerializable("EDIT_ADDRESS_BOOK") as Address?
                    serializable?.let { viewModel.setAddressData(it) }
                }

            // Account-checkout mode receives only a zip code, which is stored and validated at
            // once so the store lookup starts without user input.
            3 ->
                args?.getString("ACCOUNT_ADD_ADDRESS_BOOK")?.let {
                    viewModel.zipCode = it
                    viewModel.validateZipCode(it)
                }
        }

        // Runs after the mode-specific load, so when both keys are present this address is the one
        // the form ends up showing.
        args?.let {
            if (it.containsKey(SELECTED_DELIVERY_ADDRESS)) {
                val selectedAddress = it
                    .getSerializable(SELECTED_DELIVERY_ADDRESS) as Address
                this.selectedAddress = selectedAddress
                address1 = selectedAddress.address1
                viewModel.setAddressData(selectedAddress)
            }
        }

        // Bound to viewLifecycleOwner, so LiveData drops these observers when the view is
        // destroyed, and a new view gets fresh subscriptions.
        viewModel.validateZipCodeLive.observe(viewLifecycleOwner, updateZipCodeStatusObserver)
        viewModel.updateAddressLive.observe(viewLifecycleOwner, addUpdateAddressObserver)
        viewModel.updateDeliveryPrefLive.observe(
            viewLifecycleOwner,
            updateUcaDeliveryPrefObserver,
        )

        // Checkout flags are read before executeAnalytics, which chooses its screen name from
        // them.
        args?.let {
            if (it.containsKey("is_from_checkout")) {
                viewModel.isFromCheckout = it.getBoolean("is_from_checkout")
                if (viewModel.isFromCheckout) checkoutBundle = it
            }
            if (it.containsKey("is_from_order_info")) {
                viewModel.isFromOrderInfo = it.getBoolean("is_from_order_info")
            }
        }

        executeAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated without attaching to the container; the fragment framework adds
        // the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_delivery_address, container, false,
        )
        binding.lifecycleOwner = this

        // ViewModelProvider keyed on this fragment returns the existing view model on recreation,
        // so the factory and its new repositories are used only the first time.
        viewModel =
            ViewModelProvider(
                this,
                AddDeliveryAddressViewModel.Factory(
                    StoreRepository(),
                    DeliveryTypePreferences(context),
                    UserPreferences(context),
                    AddressBookRepository(),
                    SelectServiceTypeRepository(),
                    CartRepository(),
                ),
            )[AddDeliveryAddressViewModel::class.java]
        initViews()
        return binding.root
    }

    /**
     * Checkout wins over mode: from checkout the checkout entry screen is tracked, otherwise mode
     * 1 tracks add and mode 2 tracks update. Mode 3, or a screen opened only from order info,
     * reports nothing.
     */
    private fun executeAnalytics() {
        if (!viewModel.isFromCheckout && !viewModel.isFromOrderInfo) {
            when (viewModel.mode) {
                1 -> {
                    AnalyticsReporter.trackState(AnalyticsScreen.MULTI_ADDRESS_ADD)
                }

                2 -> {
                    AnalyticsReporter.trackState(AnalyticsScreen.MULTI_ADDRESS_UPDATE)
                }
            }
        } else if (viewModel.isFromCheckout) {
            AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_ADDRESS_ENTRY)
        }
    }

    /**
     * Sets mode from the fragment tag before anything reads it. For example, tag
     * "editDeliveryAddressForm" gives mode 2, and any unknown or null tag falls back to 1.
     */
    fun initViews() {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel

        // Mode: 1 = add, 2 = edit, 3 = add from account checkout
        viewModel.mode =
            when (tag) {
                "addDeliveryAddressForm" -> 1
                "editDeliveryAddressForm" -> 2
                "accountCheckoutDeliveryAddressForm" -> 3
                else -> 1
            }

        // Called right after mode is set, so the zip-code check runs with the mode already in
        // place.
        viewModel.checkZipCode()

        binding.zipCodeEditText.btnNextView.contentDescription =
            Settings.GetSingltone().appContext?.getString(R.string.contentDescSearchButton)

        hideKeyboardOnScroll(activity, binding.scrollLayout)

        binding.zipCodeEditText.editTextView.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    textView: TextView?,
                    actionId: Int,
                    event: KeyEvent?,
                ): Boolean {
                    // Only the keyboard search action validates the typed zip code and consumes
                    // the event; any other action returns false so the default editor handling
                    // still happens.
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            viewModel.validateZipCode(binding.zipCodeEditText.editTextView.text.toString())
                            return true
                        }

                        else -> return false
                    }
                }
            },
        )

        fetchMessageContent()
    }

    /**
     * Hides the cart, search and scan items on this form and sets the bar title by mode. Modes 1
     * and 3 share the add title, mode 2 uses the edit title, and any other value shows the plain
     * address title.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        when (viewModel.mode) {
            1 -> {
                showCustomActionBar(
                    true,
                    this,
                    null,
                    ActionBarProperties(
                        0,
                        8,
                        8,
                        context?.getString(R.string.add_delivery_address),
                    ),
                )
            }

            2 -> {
                showCustomActionBar(
                    true,
                    this,
                    null,
                    ActionBarProperties(
                        0,
                        8,
                        8,
                        context?.getString(R.string.edit_delivery_address),
                    ),
                )
            }

            3 -> {
                showCustomActionBar(
                    true,
                    this,
                    null,
                    ActionBarProperties(
                        0,
                        8,
                        8,
                        context?.getString(R.string.add_delivery_address),
                    ),
                )
            }

            else -> {
                showCustomActionBar(
                    true,
                    this,
                    null,
                    ActionBarProperties(
                        0,
                        8,
                        8,
                        context?.getString(R.string.address),
                    ),
                )
            }
        }
    }

    /**
     * Leaves without asking when there is nothing worth saving: no address, an empty first line, a
     * field error, or a first line still equal to address1. Otherwise it asks, where Yes runs the
     * normal save flow and No discards. Because address1 is null when no address was passed in,
     * any non-empty line then counts as changed.
     */
    protected override fun onBackPressed() {
        if (viewModel.address?.get() == null || viewModel.addressFirstLine?.isNotEmpty() != true ||
            viewModel.address1Error ||
            viewModel.addressFirstLine == address1 ||
            viewModel.deliveryInstructionsError
        ) {
            goBack()
        } else {
            val btnYes =
                DialogButton("Yes", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    addUpdateDeliveryAddress()
                })
            val btnNo =
                DialogButton("No", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    goBack()
                })
            Utils.showMessageDialog(
                activity.getString(R.string.account_deliveryAddress_edit_cancel_title),
                activity.getString(R.string.account_deliveryAddress_edit_message),
                btnYes,
                btnNo,
                null,
                Gravity.CENTER,
            )
        }
    }

    /**
     * goes back to previous screen
     */
    fun goBack() {
        // Finishes the whole activity instead of popping one fragment when the current delivery
        // zip is filtered and isLakePowellEnabled is set.
        if (viewModel.isCurrentDeliveryZipFiltered() && isLakePowellEnabled) {
            getActivity()?.finish()
        } else {
            activity.supportFragmentManager.popBackStack()
        }
    }

    /**
     * Removes two of the three observers explicitly. The delivery-preference observer still ends
     * with viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.updateAddressLive.removeObserver(addUpdateAddressObserver)
        if (viewModel.validateZipCodeLive != null) {
            viewModel.validateZipCodeLive.removeObserver(updateZipCodeStatusObserver)
        }
    }

    /**
     * Reuses the checkout arguments and marks them with is_from_add_address before passing them to
     * the order info screen.
     */
    fun openOrderInfoPage() {
        val orderInfoFragment = OrderInfoFragment()
        checkoutBundle.putBoolean("is_from_add_address", true)
        orderInfoFragment.arguments = checkoutBundle
        addFragment(
            orderInfoFragment,
            "checkoutOrderInfoUpdate",
            "checkout",
        )
    }

    /**
     * Creates an empty bundle when the screen was not opened from checkout, then writes both
     * origin flags so the address book knows where the user came from.
     */
    fun openAddressBookFragment() {
        val addressBookFragment = AddressBookFragment()
        if (!::checkoutBundle.isInitialized) {
            checkoutBundle = Bundle()
        }
        checkoutBundle.putBoolean("is_from_order_info", viewModel.isFromOrderInfo)
        checkoutBundle.putBoolean("is_from_checkout", viewModel.isFromCheckout)
        addressBookFragment.arguments = checkoutBundle
        addFragment(
            addressBookFragment,
            "addressBook",
            "checkout",
        )
    }

    /**
     * Handles next button click listener
     */
    fun handleNextButton() {
        viewModel.validateZipCode(binding.zipCodeEditText.editTextView.text.toString())
    }

    /**
     * Shows popups as per api results
     */
    fun showPopUpValidation(dataWrapper: DataWrapper<Address>) {
        // Both branches refresh the bound variables before handing the result to the matching
        // view-model handler.
        if (dataWrapper.status === DataWrapper.STATUS.SUCCESS) {
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(dataWrapper)
        } else {
            viewModel.notifyVariables()
            viewModel.onZipCodeErrorResponse()
        }
    }

    /**
     * Checks if we need to show cross banner alert dialog, same zipcode alert dialog, if all same then it calls the add address API.
     */
    fun addUpdateDeliveryAddress() {
        // Does nothing when no current store id is known. The same store saves at once, the same
        // banner with another store asks for a zip-code change, and a different banner shows the
        // cross-banner warning. A null current banner is formatted as an empty string.
        if (viewModel.getCurrentStoreId() != null) {
            if (viewModel.isSameStoreId()) {
                callApi()
            } else {
                if (viewModel.isSameBanner()) {
                    showZipCodeChangeDialog()
                } else {
                    showCrossBannerDialog(
                        BannerUtils.getBannerInProperFormat(
                            viewModel.getCurrentBanner() ?: "",
                        ),
                    )
                }
            }
        }
    }

    /**
     * Only a Continue button is offered; dismissing the dialog any other way skips the save.
     * Opening it reports a modal-view analytics action.
     */
    private fun showZipCodeChangeDialog() {
        val btnYes =
            DialogButton(
                getString(R.string.action_bar_continue),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    callApi()
                },
            )
        Utils.showMessageDialog(
            activity.getString(R.string.zip_code_dialog_title),
            activity.getString(R.string.zip_code_alert_message),
            btnYes,
            null,
            null,
            Gravity.START,
        )

        // Analytics
        AnalyticsReporter.reportAction(
            AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
            AnalyticsReporter.mapWith(DataKeys.MODAL_VIEW, "checkout-address-store|view"),
        )
    }

    /**
     * The banner name is used in the title and twice in the message, with the account's banner
     * formatted alongside. Continue saves at the new address and the cancel button uses a separate
     * listener.
     */
    private fun showCrossBannerDialog(banner: String) {
        val btnYes =
            DialogButton(
                getString(R.string.action_bar_continue),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    callApi()
                },
            )
        val btnNo = DialogButton(getString(R.string.cancel), AddDeliveryAddressFragmentShowCrossBannerDialogBtnNoClosure)
        Utils.showMessageDialog(
            activity.getString(R.string.cross_banner_address_title, banner),
            activity.getString(
                R.string.cross_banner_address_message,
                BannerUtils.getBannerInProperFormat(viewModel.accountBanner),
                banner,
                banner,
            ),
            btnYes,
            btnNo,
            null,
            Gravity.START,
        )

        // Analytics
        AnalyticsReporter.reportAction(
            AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
            AnalyticsReporter.mapWith(
                DataKeys.MODAL_VIEW,
                "checkout-address-banner|view",
            ),
        )
    }

    /**
     * Shows the loading state first, and hideLoading is called from the error branch of
     * addUpdateAddressObserver. Modes 1 and 3 add a new address, and mode 2 updates the existing
     * one.
     */
    private fun callApi() {
        showLoading()
        when (viewModel.mode) {
            1 -> {
                viewModel.addDeliveryAddress()
            }

            2 -> {
                viewModel.updateDeliveryAddress()
            }
            3 -> {
                viewModel.addDeliveryAddress()
            }
        }
    }

    /**
     * Open the other bannerApp.
     */
    fun openCrossBannerApp() {
        // Does nothing when no current banner is known; otherwise it launches the app whose
        // package id Banner derives from that banner.
        viewModel.getCurrentBanner()?.let { banner ->
            activity.launchOtherApps(Banner(banner).packageId, activity)
        }
    }

    /**
     * Built with this fragment as its only argument.
     */
    private val updateZipCodeStatusObserver: Observer<DataWrapper<Address>> =
        AddDeliveryAddressFragmentUpdateZipCodeStatusObserverClosure<Any>(this)

    /**
     * A success does not hide the loading state; it moves on to updating the delivery preference.
     * A failure hides loading, shows the server message as the first-line error, and sends an
     * accessibility focus event to the address line so screen readers announce it.
     */
    private val addUpdateAddressObserver =
        Observer<DataWrapper<ProfileResponse>> { dataWrapper ->
            dataWrapper?.apply {
                when (dataWrapper.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        viewModel.updateUcaAddressPref()
                    }

                    else -> {
                        hideLoading()
                        viewModel.address1ErrorMessage = dataWrapper.message
                        viewModel.address1Error = true
                        binding.addressLineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        viewModel.notifyVariables()
                    }
                }
            }
        }

    /**
     * Built with this fragment as its only argument.
     */
    private val updateUcaDeliveryPrefObserver: Observer<DataWrapper<ProfileResponse>> =
        AddDeliveryAddressFragmentUpdateUcaDeliveryPrefObserverClosure<Any>(this)

    /**
     * Requests the "zipcode" experience and binds it into the message view only when the returned
     * map contains that key, so a missing entry leaves the view unchanged.
     */
    private fun fetchMessageContent() {
        getExperiences({ experiences ->
            if (experiences.containsKey("zipcode")) {
                binding.messageExperience.with(experiences["zipcode"])
            }
        }, "zipcode")
    }

    companion object {
        /**
         * Argument key for an address to prefill; onActivityCreated also records its first line as
         * the baseline for the unsaved-change check.
         */
        const val SELECTED_DELIVERY_ADDRESS = "SELECTED_DELIVERY_ADDRESS"
    }
}
