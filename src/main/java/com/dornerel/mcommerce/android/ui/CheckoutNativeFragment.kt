/*
 * Runs the native checkout screen for both placing a new order and editing an existing one; the
 * mode is read from OrderPreferences during view setup. onCreateView inflates the data-bound
 * layout and obtains a CheckoutViewModel, initViews subscribes observers to the view model's
 * LiveData, and onActivityCreated starts the checkout, terms-of-use and ad ID requests whose
 * results return through those observers. The navigation methods open sub-screens in the
 * "checkout" back-stack group and pass the loaded checkout, edit-order or order model as a
 * Serializable argument under the companion keys. onPlaceOrderClicked checks the view model's
 * error flags in a fixed order before submitting. Profiling through SignifydUtils is initialized
 * after view creation, started on resume and cancelled on destroy, and its state is kept in the
 * view model.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dornerel.ecom_extension.utils.SignifydUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.CheckoutLandingFragmentBinding
import com.dornerel.mcommerce.android.interfaces.MyCheckoutBase
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getExperiences
import com.dornerel.mcommerce.android.viewmodel.CheckoutViewModel

/**
 * The fragment passes itself as the listener to EstimatedTotalAdapter and as the argument to each
 * closure-class observer, so those objects hold a reference back to this instance.
 */
class CheckoutNativeFragment : BaseFragment(), MyCheckoutBase, EstimatedTotalAdapter.Listener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException. It is internal, so the observer closures in this
     * package can reach it.
     */
    internal lateinit var mBinding: CheckoutLandingFragmentBinding

    /**
     * Scoped to this fragment through ViewModelProviders.of(this, ...), so a recreated view gets
     * the same instance back and the factory arguments take effect only when the instance is first
     * created.
     */
    internal lateinit var mViewModel: CheckoutViewModel

    /**
     * Created in initViews from the fragment context and read there once to decide between
     * checkout mode and edit-order mode.
     */
    private lateinit var orderPreferences: OrderPreferences

    var fromOutside = true

    internal var fromLanding = true

    /**
     * Each observer is kept in a field so that every initViews call registers the same instance.
     * Each closure class receives this fragment when it is constructed.
     */
    private val mCheckoutObserver: Observer<DataWrapper<Checkout>> =
        CheckoutNativeFragmentMCheckoutObserverClosure<Any>(this)

    private val mPromoCodeEditOrdersObserver: Observer<DataWrapper<EditOrder>> =
        CheckoutNativeFragmentMPromoCodeEditOrdersObserverClosure<Any>(this)

    private val mEditOrdersObserver: Observer<DataWrapper<EditOrder>> =
        CheckoutNativeFragmentMEditOrdersObserverClosure<Any>(this)

    private val mDeletePromoCodeObserver: Observer<DataWrapper<Checkout>> =
        CheckoutNativeFragmentMDeletePromoCodeObserverClosure<Any>(this)

    private val mOrderObserver: Observer<DataWrapper<PlaceOrderResponse>> =
        CheckoutNativeFragmentMOrderObserverClosure<Any>(this)

    /**
     * A successful terms-of-use response chains a second request for the updated content. Any
     * other status replaces the text with the hardcoded resource string. A null emission is
     * ignored.
     */
    private val mTermsOfUseObserver: Observer<DataWrapper<TermsOfUseResponse>> = Observer { result ->
        result?.let {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                fetchTermsOfUseUpdatedContent()
            } else {
                mViewModel.termsOfUseText = SpannableString(resources.getString(R.string.checkout_terms_of_use_hardcoded))
            }
        }
    }

    /**
     * If the status is not SUCCESS, termsOfUseText keeps whatever value it already had.
     */
    private val mTOUUpdatedContentObserver: Observer<DataWrapper<UpdatedTermsOfUse>> =
        Observer { result ->
            result?.let {
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    // Refresh the binding once the updated terms-of-use content has loaded
                    mViewModel.notifyPropertyChanged(BR.updatedTermsOfUse)
                }
            }
        }

    /**
     * Runs for every non-null result and does not check its status. It ends the progress dialog,
     * leaves edit mode, refreshes the cart, and then chooses a destination from the tag of the top
     * back-stack entry.
     */
    private val deleteOrderUpdateObserver: Observer<DataWrapper<Boolean>> = Observer { result ->
        if (result != null) {
            endProgressDialog()
            mViewModel.exitEditOrderMode()
            activity.fetchCart()
            val fragmentManager = fragmentManager

            // Stays "" when fragmentManager is null, and that sends the user to My Orders.
            var backEntry = ""
            if (fragmentManager != null) {
                val countBackStack = fragmentManager.backStackEntryCount
                backEntry = getBackstackTag(countBackStack - 1)
            }

            // For example, if the top entry's tag is "home", the home screen is launched; a top
            // entry tagged "checkout" opens My Orders instead.
            if (backEntry == "home") {
                activity.launchHomeFragment()
            } else {
                activity.onClickOfMyOrders()
            }
        }
    }

    private val mTextOrderStatusObserver: Observer<DataWrapper<Any>> =
        CheckoutNativeFragmentMTextOrderStatusObserverClosure<Any>(this)

    /**
     * Builds the view and the view model, then hands off to initViews. That call must come after
     * mViewModel is assigned, because initViews binds and observes it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The load timer starts only when the fragment is visible; onHiddenChanged starts it again
        // when a hidden instance is shown.
        if (!isHidden) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.CHECKOUT_LANDING)
        }

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.checkout_landing_fragment, container, false)

        // The factory receives the application context rather than the fragment context, together
        // with fresh repository and preference objects.
        mViewModel = ViewModelProviders.of(this, CheckoutViewModel.Factory(
            Settings.GetSingltone().getAppContext(),
            AccountRepository(),
            CheckoutRepository(),
            OrderRepository(),
            BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext()),
            FeaturesFlagRetriever(Settings.GetSingltone().getAppContext())
        )).get(CheckoutViewModel::class.java)

        initViews(mBinding)
        return mBinding.root
    }

    /**
     * Initialization runs here and not in onCreateView's caller, because it reads
     * mViewModel.isSignifydSdkEnabled and stores the returned team ID that startSignifydProfiling
     * needs in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeSignifydSdk()
    }

    override fun onResume() {
        super.onResume()
        startSignifydProfiling()
    }

    /**
     * Profiling is cancelled before super.onDestroy, while mViewModel is still reachable.
     */
    override fun onDestroy() {
        cancelSignifydProfiling()
        super.onDestroy()
    }

    /**
     * Sets the mode, sends the analytics event for that mode, and registers every LiveData
     * observer against viewLifecycleOwner. Those registrations are removed when the view is
     * destroyed, so a new view does not pile up duplicate observers.
     */
    private fun initViews(binding: CheckoutLandingFragmentBinding) {
        super.initViews(binding.root)
        mBinding.fragment = this
        mBinding.viewModel = mViewModel

        orderPreferences = OrderPreferences(context)

        // Checkout mode is the default. It is false only when the preferences report modify-order
        // mode.
        mViewModel.isCheckoutMode = !orderPreferences.isInModifyOrderMode()

        if (!mViewModel.isCheckoutMode) {
            AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_LANDING)
        } else {
            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_INITIATE_CHECKOUT)
        }

        // The adapter receives this fragment as its listener, so list actions come back as the
        // overridden callbacks such as onPromoDeleted and infoOnClick.
        binding.estimatedTotalList.adapter = EstimatedTotalAdapter(this)

        mViewModel.checkout.observe(viewLifecycleOwner, mCheckoutObserver)
        mViewModel.promoCode.observe(viewLifecycleOwner, mDeletePromoCodeObserver)
        mViewModel.order.observe(viewLifecycleOwner, mOrderObserver)
        mViewModel.termsOfUse.observe(viewLifecycleOwner, mTermsOfUseObserver)
        mViewModel.termsOfUseUpdatedContent.observe(viewLifecycleOwner, mTOUUpdatedContentObserver)
        mViewModel.deleteOrder.observe(viewLifecycleOwner, deleteOrderUpdateObserver)
        mViewModel.editOrder.observe(viewLifecycleOwner, mEditOrdersObserver)
        mViewModel.updateTextOrderStatusLive.observe(viewLifecycleOwner, mTextOrderStatusObserver)
        mViewModel.promoCodeEditOrder.observe(viewLifecycleOwner, mPromoCodeEditOrdersObserver)

        // Both of these observers ignore the emitted value, so any emission opens the payment page
        // or the SNAP EBT dialog.
        mViewModel.openPayment.observe(viewLifecycleOwner, Observer { openPaymentPage() })

        mViewModel.openSnapEbtPopUp.observe(viewLifecycleOwner, Observer { openSnapEbtPopUp() })
    }

    /**
     * The fetches start here, after onCreateView has registered the observers, so their results
     * have a receiver. Each fetch starts its own progress dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fetchCheckout()
        fetchTermsOfUse()
        mViewModel.getAdID()
    }

    /**
     * Marks loading as unfinished, shows a progress dialog, and requests either the checkout
     * details or the edit-order details depending on the mode. Results arrive through the
     * observers registered in initViews.
     */
    internal fun fetchCheckout() {
        mViewModel.loadingFinishedState = false
        startProgressDialog(getString(R.string.please_wait), context)

        fetchMessageExperience()

        if (mViewModel.isCheckoutMode) {
            mViewModel.fetchCheckoutDetails()
        } else {
            // If arguments are null or the key is missing, the store and order IDs fall back to ""
            // and are passed to the view model as they are.
            val storeId = arguments?.getString("CHECKOUT_DETAILS_STORE_ID") ?: ""
            val orderId = arguments?.let { it.getString("CHECKOUT_DETAILS_ORDER_ID") } ?: ""

            mViewModel.getEditOrderCheckoutDetails(storeId, orderId)
        }
    }

    private fun fetchTermsOfUse() {
        startProgressDialog(getString(R.string.please_wait), context)
        mViewModel.fetchTermsOfUse()
    }

    /**
     * Only checkout mode asks for message experiences. The callback receives a keyed map and binds
     * the view only when the "checkout.landing" entry is present.
     */
    private fun fetchMessageExperience() {
        if (mViewModel.isCheckoutMode) {
            getExperiences({
                if (it.containsKey("checkout.landing")) {
                    mBinding.messageExperience.with(it["checkout.landing"])
                }
            }, "checkout.landing")
        }
    }

    private fun fetchTermsOfUseUpdatedContent() {
        startProgressDialog(getString(R.string.please_wait), context)
        mViewModel.fetchTOUUpdatedContent()
    }

    /**
     * Opens the contact phone editor. In edit mode it passes the edit-order model and the SMS
     * toggle; in checkout mode it passes the checkout model, the cart item count and the SMS
     * toggle. If the model has not loaded, the bundle is null and the editor opens with no
     * arguments.
     */
    fun openContactPage() {
        val editContactPhoneNumberFragment = EditContactPhoneNumberFragment()

        if (MainActivity.isInModifyOrderMode()) {
            val editOrderBundle = getEditOrderBundle()

            editOrderBundle?.let {
                addSMSToggleStatusBundle(it)
                editContactPhoneNumberFragment.arguments = it
            }

            addFragmentWithAnimation(
                editContactPhoneNumberFragment,
                "editOrderContact",
                "checkout",
                FragmentAnimation.RIGHT
            )
        } else {
            val checkoutBundle = getCheckoutBundle()

            checkoutBundle?.let {
                addCartSKUtoBundle(it)
                addSMSToggleStatusBundle(it)
                editContactPhoneNumberFragment.arguments = it
            }

            addFragmentWithAnimation(
                editContactPhoneNumberFragment,
                "checkoutContactEdit",
                "checkout",
                FragmentAnimation.RIGHT
            )
        }
    }

    /**
     * Shows a dialog with one button, with no negative or neutral choice. The button dismisses the
     * dialog and opens NonSnapCartFragment. The dialog is returned to the caller.
     */
    fun openSnapEbtPopUp(): AlertDialog {
        val title = getString(R.string.snap_ebt_pop_up_title)
        val message = getString(R.string.snap_ebt_pop_up_msg)
        val positiveButtonLabel = Settings.GetSingltone().getAppContext().getString(R.string.snap_ebt_pop_up_cta)
        val positiveButtonListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            openNonSnapCart()
        }

        val dialogBox = Utils.showMessageDialog(
            title,
            message,
            DialogButton(positiveButtonLabel, positiveButtonListener),
            null,
            null,
            Gravity.START
        )

        return dialogBox
    }

    /**
     * In edit mode, payment cannot be changed, so the user sees an info dialog instead. In
     * checkout mode, a non-empty token on the first saved payment leads to the CVV confirmation;
     * otherwise the payment web view opens.
     */
    private fun openPaymentPage() {
        if (!mViewModel.isCheckoutMode) {
            onClickEditPayment()
        } else {
            val customerPreferences = mViewModel.checkout.value?.data?.customerPreferences
            // Worked case: if payments is null, orEmpty gives an empty list, firstOrNull gives
            // null, and token.orEmpty() gives "", so the web view branch is taken.
            if (customerPreferences?.payments.orEmpty().firstOrNull()?.token.orEmpty()
                    .isNotEmpty()
            ) {
                val confirmCVVFragment = PaymentConfirmCVVFragment.newInstance(
                    mViewModel.last4,
                    mViewModel.cardType,
                    mViewModel.cartUniqueItemCount,
                    1
                )
                addFragmentWithAnimation(
                    confirmCVVFragment,
                    "checkoutConfirmCVV",
                    "checkout",
                    FragmentAnimation.RIGHT
                )
                AnalyticsReporter.reportAction(AnalyticsAction.PAYMENT_TAPPED)
            } else {
                openPaymentWebView()
                AnalyticsReporter.reportAction(AnalyticsAction.PAYMENT_TAPPED)
            }
        }
    }

    /**
     * The payment URL comes from the view model. The trailing 1 is the same value that
     * openPaymentPage passes to the CVV fragment.
     */
    private fun openPaymentWebView() {
        val webViewFragment = PaymentWebViewFragment.newInstance(mViewModel.getPaymentUrl(), 1)
        addFragmentWithAnimation(
            webViewFragment,
            "checkoutCreditCardWebView",
            "checkout",
            FragmentAnimation.RIGHT
        )
    }

    /**
     * In edit mode this opens OrderInfoFragment with the edit-order model. In checkout mode it
     * opens the add-address form only when the service type matches "Delivery" and the view model
     * reports an address error; otherwise it opens OrderInfoFragment with the checkout model and
     * the cart count.
     */
    fun openOrderInfoPage() {
        if (!mViewModel.isCheckoutMode) {
            val orderInfoFragment = OrderInfoFragment()
            val bundle = getOrderDetailsBundle()

            bundle?.let {
                orderInfoFragment.arguments = bundle
            }

            addFragmentWithAnimation(
                orderInfoFragment, "myorderEditDateTime",
                "checkout", FragmentAnimation.RIGHT
            )
        } else {
            val serviceType = mViewModel.getServiceType()

            var addDelivery = false
            // The comparison ignores case, so "delivery" or "DELIVERY" also matches; "Pickup"
            // never reaches the address form.
            if (serviceType.equals("Delivery", true)) {
                if (mViewModel.addressInfoErrorStatus) {
                    addDelivery = true
                }
            }
            if (addDelivery) {
                val addDeliveryAddressFragment = AddDeliveryAddressFragment()
                var bundle = Bundle()
                addCartSKUtoBundle(bundle)
                getCheckoutBundle()?.let {
                    bundle = it
                }
                // The form receives the zip code under ACCOUNT_ADD_ADDRESS_BOOK and an
                // is_from_checkout flag.
                bundle.putString("ACCOUNT_ADD_ADDRESS_BOOK", mViewModel.zipCode)
                bundle.putBoolean("is_from_checkout", true)
                addDeliveryAddressFragment.arguments = bundle
                addFragment(
                    addDeliveryAddressFragment,
                    "accountCheckoutDeliveryAddressForm",
                    "checkout"
                )

            } else {
                val orderInfoFragment =
                    OrderInfoFragment()
                val bundle = getCheckoutBundle()
                bundle?.let {
                    addCartSKUtoBundle(it)
                    orderInfoFragment.arguments = it
                }
                addFragment(orderInfoFragment, "checkoutOrderInfoUpdate", "checkout")
            }
        }
    }

    /**
     * Writes the view model's unique item count under the string form of DataKeys.CART_ITEM_COUNT.
     */
    private fun addCartSKUtoBundle(bundle: Bundle) {
        bundle.putInt(DataKeys.CART_ITEM_COUNT.toString(), mViewModel.cartUniqueItemCount)
    }

    /**
     * Copies the substitution status from this fragment's own arguments into the target bundle.
     * Nothing is added when arguments are null, and getBoolean yields false when the key is
     * absent.
     */
    private fun addSubstitutionKeytoBundle(bundle: Bundle) {
        arguments?.let {
            val value = it.getBoolean("KEY_SUBSTITUTION_CHECKED_STATUS")
            bundle.putBoolean(DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS.toString(), value)
        }
    }

    /**
     * Reads the switch state at call time, so the value passed on is whatever the user set just
     * before navigating.
     */
    private fun addSMSToggleStatusBundle(bundle: Bundle) {
        bundle.putBoolean(DataKeys.SMS_TOGGLE_OPT_IN_VALUE.toString(), mBinding.switchPhone.isChecked)
    }

    /**
     * Returns a new bundle holding the loaded checkout model, or null when the LiveData has no
     * value or the wrapper has no data; callers then leave the target's arguments unset.
     * getEditOrderBundle, getOrderBundle and getOrderDetailsBundle follow the same pattern for
     * their own LiveData and key.
     */
    private fun getCheckoutBundle(): Bundle? {
        mViewModel.checkout.value?.data?.let {
            val bundle = Bundle()
            bundle.putSerializable(CHECKOUT_ARG, it)
            return bundle
        }
        return null
    }

    private fun getEditOrderBundle(): Bundle? {
        mViewModel.editOrder.value?.data?.let {
            val bundle = Bundle()
            bundle.putSerializable(EDIT_ORDER_ARG, it)
            return bundle
        }
        return null
    }

    private fun getOrderBundle(): Bundle? {
        mViewModel.order.value?.data?.let {
            val bundle = Bundle()
            bundle.putSerializable(ORDER_ARG, it)
            return bundle
        }
        return null
    }

    /**
     * Returns null when last4 is null; otherwise the last four digits are stored under LAST4_ARG.
     */
    private fun getCVVBundle(): Bundle? {
        mViewModel.last4?.let {
            val bundle = Bundle()
            bundle.putSerializable(LAST4_ARG, it)
            return bundle
        }
        return null
    }

    private fun getOrderDetailsBundle(): Bundle? {
        mViewModel.editOrder.value?.data?.let {
            val bundle = Bundle()
            bundle.putSerializable(EDIT_ORDER_ARG, it)
            return bundle
        }
        return null
    }

    /**
     * The Features.CART_REDESIGN flag chooses between CartFragment and the older cart screen. The
     * older screen receives the "checkout" flow argument and a direct reference to this fragment
     * as baseFragment.
     */
    fun openCartPage() {
        if (Features.CART_REDESIGN) {
            addFragmentWithAnimation(
                CartFragment.newInstance(this, "checkout"),
                "checkoutshoppingcart", "checkout", FragmentAnimation.RIGHT
            )
        } else {
            val plMyShoppingCartFragmentMVVM = PLMyShoppingCartFragmentMVVM()

            val bundle = Bundle().apply { putString("cart_flow_arg", "checkout") }

            plMyShoppingCartFragmentMVVM.arguments = bundle

            plMyShoppingCartFragmentMVVM.baseFragment = this
            addFragmentWithAnimation(
                plMyShoppingCartFragmentMVVM, "checkoutshoppingcart",
                "checkout", FragmentAnimation.RIGHT
            )
        }
    }

    /**
     * In checkout mode, the default back handling runs and then the back stack is popped through
     * the "shoppingcart" entry, that entry included. In edit mode, a confirmation dialog is shown
     * instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (mViewModel.isCheckoutMode) {
            super.onBackPressed()
            activity.supportFragmentManager.popBackStack("shoppingcart",
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            displayConfirmUpdatesPopup()
        }

        // Runs in both branches, so stored payment preferences are cleared even when the user
        // later dismisses the edit-mode dialog.
        PaymentPreferences.instance.clear()
    }

    /**
     * If the order info section has an error, a popup sends the user there first. Otherwise the
     * promo screen opens; in edit mode it gets the edit-order bundle, which may be null and
     * carries no cart count, and in checkout mode it gets the checkout bundle plus the cart count.
     */
    fun openPromoCodePage() {
        if (mViewModel.getOrderInfoError()) {
            displayPopup()
        } else {
            val promoCodeFragment = CheckoutNewPromoCodeFragment()
            if (!mViewModel.isCheckoutMode) {
                promoCodeFragment.arguments = getEditOrderBundle()
                addFragmentWithAnimation(
                    promoCodeFragment,
                    "editorderPromo",
                    "checkout",
                    FragmentAnimation.RIGHT
                )
            } else {
                getCheckoutBundle()?.let {
                    addCartSKUtoBundle(it)
                    promoCodeFragment.arguments = it
                }
                addFragmentWithAnimation(
                    promoCodeFragment,
                    "promoDeal",
                    "checkout",
                    FragmentAnimation.RIGHT
                )
            }
        }
    }

    /**
     * The OK button dismisses the dialog and opens the order info page. The cancel button uses a
     * separate closure object.
     */
    private fun displayPopup() {
        val positiveButton = DialogButton(getString(
            R.string.ok
        ), DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            openOrderInfoPage()
        })

        val negativeButton = DialogButton(getString(R.string.cancel), CheckoutNativeFragmentDisplayPopupBtnCancelClosure)

        Utils.showMessageDialog(
            getString(R.string.promo_code_popup_title),
            getString(R.string.promo_code_popup_message).replace(
                "%1\$s",
                mViewModel.serviceTypeString
            ),
            positiveButton,
            negativeButton,
            null,
            Gravity.CENTER
        )
    }

    /**
     * Only the edit-order path adds the cart count; the checkout path passes the checkout model
     * alone.
     */
    fun openCreditOnAccountPage() {
        val creditOnAccountFragment = CreditOnAccountFragment()
        if (!mViewModel.isCheckoutMode) {
            getEditOrderBundle()?.let {
                addCartSKUtoBundle(it)
                creditOnAccountFragment.arguments = it
            }
        } else {
            getCheckoutBundle()?.let {
                creditOnAccountFragment.arguments = it
            }
        }

        addFragmentWithAnimation(
            creditOnAccountFragment,
            "checkoutCreditOnAccount",
            "checkout",
            FragmentAnimation.RIGHT
        )
    }

    /**
     * Uses replaceFragment rather than addFragment, so the confirmation screen takes the place of
     * checkout. The bundle carries the order response, the cart count and the substitution status,
     * and the fragment opens without arguments if the order response has no data.
     */
    internal fun openOrderConfirmationPage() {
        val orderConfirmationFragment =
            OrderConfirmationFragment()
        getOrderBundle()?.let {
            addCartSKUtoBundle(it)
            addSubstitutionKeytoBundle(it)
            orderConfirmationFragment.arguments = it
        }

        replaceFragment(
            orderConfirmationFragment,
            "checkoutOrderConfirmation",
            "checkout"
        )
    }

    private fun openNonSnapCart() {
        addFragment(NonSnapCartFragment(), "nonSnapCart", "checkout")
    }

    /**
     * Hides the cart, search and scan actions and sets the custom action bar title according to
     * the mode.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        val properties = if (mViewModel.isCheckoutMode) {
            ActionBarProperties(
                0,
                View.GONE,
                View.GONE,
                context?.getString(R.string.checkout_landing_title)
            )
        } else {
            ActionBarProperties(
                0,
                View.GONE,
                View.GONE,
                context?.getString(R.string.checkout_landing_title_edit)
            )
        }
        showCustomActionBar(true, this, null, properties)
    }

    /**
     * The message is chosen by the view model for the given error code. The action lambda is
     * handed to the button's closure class.
     */
    internal fun displaySectionError(errorCode: NetworkError, action: () -> Unit) {
        val title = getString(R.string.checkout_place_order_section_error_title)
        val message: CharSequence = mViewModel.getErrorMessage(errorCode)
        val positiveButtonLabel =
            Settings.GetSingltone().getAppContext()
                ?.getString(R.string.checkout_place_order_section_error_cta_btn)
        Utils.showMessageDialog(
            title,
            message,
            DialogButton(
                positiveButtonLabel,
                CheckoutNativeFragmentDisplaySectionErrorClosure(action)
            ),
            null,
            null,
            Gravity.START
        )
    }

    /**
     * Uses the activity as the dialog context. The request result comes back through the view
     * model's LiveData.
     */
    private fun placeOrder() {
        startProgressDialog(getString(R.string.please_wait), activity)
        mViewModel.placeOrder()
    }

    internal fun confirmOrderChanges() {
        startProgressDialog(getString(R.string.please_wait), activity)
        mViewModel.confirmOrderChanges()
    }

    /**
     * The popup appears only if all three conditions hold: the cart has restricted items, the
     * reserved slot ID is not blank, and the delivery type equals "UNATTENDED" exactly, with case
     * counted. For example, a slot with type "unattended" does not trigger it.
     */
    internal fun displayUnattendedCustomerWithRestrictedItemPopup() {
        if (mViewModel.checkout.value?.data?.hasRestrictedItems == true &&
            !mViewModel.checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrBlank() &&
            mViewModel.checkout.value?.data?.slots?.reservedSlot?.deliveryType == "UNATTENDED"
        ) {
            val positiveButtonLabel =
                Settings.GetSingltone().getAppContext()?.getString(
                    R.string.order_history_edit_cart_label
                )
            // "Edit cart" opens the cart, and the neutral "confirm time" button opens the order
            // info page.
            val positiveButtonListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                openCartPage()
            }
            val positiveButton = DialogButton(positiveButtonLabel, positiveButtonListener)

            val neutralButtonLabel = Settings.GetSingltone().getAppContext()?.getString(R.string.confirm_time)
            val neutralButtonListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                openOrderInfoPage()
            }
            val neutralButton = DialogButton(neutralButtonLabel, neutralButtonListener)

            val title =
                getString(R.string.checkout_doorstep_delivery_not_available)
            val message =
                getString(R.string.checkout_doorstep_id_required)

            Utils.showMessageDialog(
                title,
                message,
                positiveButton,
                neutralButton,
                null,
                Gravity.START
            )
        }
    }

    /**
     * In edit mode, tapping payment only shows this notice; its OK button uses a shared closure
     * object.
     */
    private fun onClickEditPayment() {
        val positiveButtonLabel =
            Settings.GetSingltone().getAppContext()?.getString(R.string.ok_button)
        val positiveButtonListener = CheckoutNativeFragmentOnClickEditPaymentBtnOKClosure
        val positiveButton = DialogButton(positiveButtonLabel, positiveButtonListener)
        Utils.showMessageDialog(
            null,
            getString(R.string.checkout_payment_disabled_info_text),
            positiveButton,
            null,
            null,
            Gravity.START
        )
    }

    /**
     * Scrolls to the given section, then 200 ms later moves focus and an accessibility focus event
     * to paymentContainer. If the view is not attached, handler is null and no focus change
     * happens.
     */
    internal fun scrollToSection(sectionView: View): Unit {
        Utils.scrollToView(mBinding.scroller, sectionView)
        sectionView.handler?.postDelayed({
            mBinding.paymentContainer.requestFocus()
            mBinding.paymentContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 200)
    }

    /**
     * Returns an array the same size as the list. Each slot is prefilled with "" and then set to
     * the order's id, or to "" for a null order. For example, [item with id "a", null] gives ["a",
     * ""], and a null list gives an empty array.
     */
    internal fun createItemIdArray(orders: List<OrderItems?>?): Array<String?> {
        val itemIds = arrayOfNulls<String>(orders?.size ?: 0)

        for (i in 0 until (orders?.size ?: 0)) {
            itemIds[i] = ""
        }
        orders?.forEach { order ->
            itemIds[orders.indexOf(order)] = order?.id() ?: ""
        }
        return itemIds
    }

    /**
     * The progress dialog is started before the request; the deletion result returns through
     * mDeletePromoCodeObserver on the promoCode LiveData.
     */
    override fun onPromoDeleted(promoCode: String) {
        startProgressDialog(getString(R.string.please_wait), context)
        mViewModel.deletePromoCode(promoCode)
    }

    /**
     * Called from the edit-mode "yes" button. The result arrives at deleteOrderUpdateObserver,
     * which leaves edit mode and navigates away.
     */
    private fun deleteEditOrderUpdates() {
        startProgressDialog(getString(R.string.please_wait), context)
        mViewModel.deleteEditOrderUpdates()
    }

    /**
     * Only info-bug taps open InfoFragment; any other tap is just logged.
     */
    override fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean) {
        if (isInfoBug) {
            addFragment(
                InfoFragment.newInstance(pageTitle, content),
                "infoBug", "checkout"
            )
        } else {
            LogAdapter.debug(TAG, "It is not a info button")
        }
    }

    /**
     * Gives haptic feedback if placeOrderError is set, then scrolls to the first section in error
     * in this order: contact name, contact, order info, payment, credit on account, cart. For
     * example, if both contact and payment are in error, only the contact section is shown. Only
     * when no flag is set does it place the order or confirm the edit, depending on the mode.
     */
    fun onPlaceOrderClicked() {
        if (mViewModel.placeOrderError) {
            Utils.performHapticFeedback()
        }
        if (mViewModel.getContactNameError()) {
            Utils.scrollToView(mBinding.scroller, mBinding.contactContainer)
        } else if (mViewModel.getContactError()) {
            Utils.scrollToView(mBinding.scroller, mBinding.contactContainer)
        } else if (mViewModel.getOrderInfoError()) {
            Utils.scrollToView(mBinding.scroller, mBinding.orderInfoContainer)
        } else if (mViewModel.paymentError) {
            Utils.scrollToView(mBinding.scroller, mBinding.paymentContainer)
        } else if (mViewModel.coaError) {
            Utils.scrollToView(mBinding.scroller, mBinding.creditOnAccountContainer)
        } else if (mViewModel.cartError) {
            Utils.scrollToView(mBinding.scroller, mBinding.cartContainer)
        } else if (mViewModel.isCheckoutMode) {
            placeOrder()
        } else {
            confirmOrderChanges()
        }
    }

    /**
     * Nothing is shown for an empty list. The whole expiredPromoCodes value is passed as the
     * single format argument of the message string.
     */
    internal fun displayExpiredPromoCodes() {
        if (mViewModel.expiredPromoCodes.isNotEmpty()) {
            Utils.showMessageDialog(
                getString(R.string.popup_promo_codes_not_valid_title),
                getString(
                    R.string.popup_promo_codes_not_valid_text, mViewModel.expiredPromoCodes
                ),
                DialogButton(
                    getString(R.string.close),
                    CheckoutNativeFragmentDisplayExpiredPromoCodesClosure
                ),
                null,
                null,
                Gravity.START
            )
        }
    }

    /**
     * "Yes" dismisses the dialog and deletes the pending edit-order updates; "No" uses a closure
     * object that is not defined here.
     */
    private fun displayConfirmUpdatesPopup() {
        val negativeButtonLabel =
            Settings.GetSingltone().getAppContext()?.getString(R.string.cancel_edit_changes_no)
        val negativeButton = DialogButton(negativeButtonLabel, CheckoutNativeFragmentDisplayConfirmUpdatesPopupBtnNoClosure)

        val positiveButtonLabel =
            Settings.GetSingltone().getAppContext()?.getString(R.string.cancel_edit_changes_yes)
        val positiveButtonListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            deleteEditOrderUpdates()
        }
        val positiveButton = DialogButton(positiveButtonLabel, positiveButtonListener)
        Utils.showMessageDialog(
            getString(R.string.cancel_changes),
            getString(R.string.confirm_time_msg),
            positiveButton,
            negativeButton,
            null,
            Gravity.START
        )
    }

    /**
     * Each time the fragment becomes visible again, the screen load timer restarts and checkout is
     * fetched again. Hiding the fragment does nothing here.
     */
    override fun onHiddenChanged(isHidden: Boolean) {
        if (!isHidden) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.CHECKOUT_LANDING)
            fetchCheckout()
        }
    }

    /**
     * The title and message both come from the view model and are passed to the inherited
     * infoOnclick.
     */
    fun estimatedTotalClick() {
        val estimatedTotalInfoTitle = mViewModel.getEstimatedTotalInfoTitle()
        infoOnclick(estimatedTotalInfoTitle, mViewModel.getEstimatedTotalInfoMessage())
    }

    /**
     * When the flag is enabled, initializes the SDK with the application and configuration and
     * stores the returned team ID in the view model for later profiling calls.
     */
    private fun initializeSignifydSdk() {
        if (mViewModel.isSignifydSdkEnabled) {
            val application = requireActivity().application
            val signifydConfiguration = Utils.getSignifydConfiguration(requireContext())
            mViewModel.signifydSdkTeamId =
                SignifydUtils.initializeSignifydSdkAndReturnTeamId(
                    application,
                    signifydConfiguration
                )
        }
    }

    /**
     * Starts profiling with the stored team ID, records whether it started, and resets the session
     * ID to null.
     */
    private fun startSignifydProfiling() {
        if (mViewModel.isSignifydSdkEnabled) {
            val signifydSdkTeamId = mViewModel.signifydSdkTeamId
            val isProfilingStarted =
                SignifydUtils.startSignifydProfiling(signifydSdkTeamId, mViewModel)
            mViewModel.isProfilingIsInProgress = isProfilingStarted
            mViewModel.signifydSdkSessionId = null
        }
    }

    /**
     * Cancels only when the SDK is enabled and the view model recorded that profiling is in
     * progress.
     */
    private fun cancelSignifydProfiling() {
        if (mViewModel.isSignifydSdkEnabled) {
            if (mViewModel.isProfilingIsInProgress) {
                SignifydUtils.cancelSignifydProfiling()
            }
        }
    }

    /**
     * These are the keys under which the bundles built in this class store their Serializable
     * models.
     */
    companion object {
        const val CHECKOUT_ARG = "CHECKOUT_ARG"
        const val EDIT_ORDER_ARG = "EDIT_ORDER_ARG"
        const val ORDER_ARG = "ORDER_ARG"
        const val LAST4_ARG = "LAST4_ARG"
    }
}
