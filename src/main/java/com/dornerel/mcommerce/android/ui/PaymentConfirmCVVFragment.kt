/*
 * Shows a screen where the user enters a saved card's CVV and can switch cards, in one of two
 * flows chosen by launchMode (2, or any other value). newInstance packs card, cart count, mode and
 * optional sign-up data into arguments; onCreate reads them into fields and initViews copies them
 * into the view model. changeCreditCard opens a payment web view whose result comes back through
 * onActivityResult (request 110) outside mode 2, or goes straight to this fragment's target
 * fragment (request 102) in mode 2. goBack checks the CVV held by the view model and leaves
 * through onBackPressed, which in mode 2 reports the outcome to the target fragment before
 * popping.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PaymentConfirmCvvLayoutBinding
import com.dornerel.mcommerce.android.model.DelSignUpData
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel
import java.io.Serializable
import kotlin.properties.Delegates

/**
 * Argument key for launchMode, also used by newInstance.
 */
private const val ARG_PARAM_MODE = "mode"

/**
 * A simple [Fragment] subclass.
 * Use the [PaymentConfirmCVVFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

class PaymentConfirmCVVFragment : BaseFragment() {

    private lateinit var viewModel: PaymentConfirmCVVViewModel
    /**
     * The notNull delegates throw if read before assignment, and they are only assigned in
     * onCreate when arguments exist, so the fragment has to be built with newInstance.
     */
    private var launchMode by Delegates.notNull<Int>()
    private var last4Digit by Delegates.notNull<String>()
    private var cardType by Delegates.notNull<String>()
    private var cartItemCount by Delegates.notNull<Int>()

    companion object {
        // These keys are also read from the web view's result intent in onActivityResult.
        const val ARG_PARAM_CARD_TYPE = "cardType"
        const val ARG_PARAM_LAST_4_DIGIT = "last4"

        fun newInstance(
            last4Digit: String?,
            cardType: String?,
            cartItemCount: Int,
            launchMode: Int,
            data: Serializable? = null
        ) =
            PaymentConfirmCVVFragment().apply {
                arguments = Bundle().apply {
                    // The literal keys match ARG_PARAM_LAST_4_DIGIT and ARG_PARAM_CARD_TYPE, so
                    // onCreate reads these values back.
                    putString("last4", last4Digit)
                    putString("cardType", cardType)
                    putInt(DataKeys.CART_ITEM_COUNT.toString(), cartItemCount)
                    putInt(ARG_PARAM_MODE, launchMode)
                    // The sign-up data is read again under the same key by changeCreditCard and
                    // goBack.
                    putSerializable("sign_up_data", data)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 110 matches the one set in changeCreditCard outside mode 2, so only that
        // web view's successful result updates the card.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            last4Digit = data?.getStringExtra(ARG_PARAM_LAST_4_DIGIT) ?: ""
            cardType = data?.getStringExtra(ARG_PARAM_CARD_TYPE) ?: ""
            // Writing back into arguments means a later onCreate, after the fragment is recreated,
            // picks up the new card rather than the original one.
            arguments?.run {
                putString(ARG_PARAM_LAST_4_DIGIT, last4Digit)
                putString(ARG_PARAM_CARD_TYPE, cardType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, which counts as neither mode 1 nor mode 2.
            launchMode = it.getInt(ARG_PARAM_MODE)
            last4Digit = it.getString(ARG_PARAM_LAST_4_DIGIT) ?: ""
            cardType = it.getString(ARG_PARAM_CARD_TYPE) ?: ""
            cartItemCount = it.getInt(DataKeys.CART_ITEM_COUNT.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<PaymentConfirmCvvLayoutBinding>(
            inflater,
            R.layout.payment_confirm_cvv_layout, container, false
        )
        // The provider is scoped to this fragment, so the same view model instance is returned if
        // the view is created again.
        viewModel = ViewModelProvider(this, PaymentConfirmCVVViewModel.Factory(AccountRepository())).get(PaymentConfirmCVVViewModel::class.java)
        binding.apply {
            // Exposes this fragment and the view model as variables to the layout's binding
            // expressions.
            fragment = this@PaymentConfirmCVVFragment
            viewModel = this@PaymentConfirmCVVFragment.viewModel
        }
        initViews(binding)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the card values that onActivityResult may have changed
        // while it was hidden are pushed into the view model.
        if (!hidden) {
            viewModel.last4 = last4Digit
            viewModel.cardType = cardType
        }
    }

    fun initViews(binding: PaymentConfirmCvvLayoutBinding) {
        super.initViews(binding.root)
        viewModel.launchMode = launchMode
        viewModel.last4 = last4Digit
        viewModel.cardType = cardType
        val confirmButton = binding.confirmCvvEt.btnNextView
        confirmButton.contentDescription = context?.getString(R.string.cvv_message)
        // Only mode 1 reports the checkout screen to analytics, together with the cart item count.
        if (launchMode == 1) {
            val otherData = HashMap<DataKeys, Any>()
            otherData[DataKeys.CART_ITEM_COUNT] = cartItemCount
            AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_CONFIRM_CVV_PAYMENT, otherData)
        }
    }

    /**
     * On confirm cvv info click
     */
    fun confirmCVVInfo() {
        addFragmentWithAnimation(
            CheckoutCVVInfoLandingPage(),
            "infoBug",
            "checkoutConfirmCVV",
            FragmentAnimation.BOTTOM
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showCustomActionBar(
            true, this, null,
            ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, context?.getString(R.string.checkout_confirm_title))
        )
    }

    /**
     * On change credit card click
     */
    fun changeCreditCard() {
        // In mode 2 this fragment is replaced, the sign-up data is passed on, and the web view's
        // target is set to this fragment's own target with code 102, so the result skips this
        // fragment.
        if (launchMode == 2) {
            val fragment: PaymentWebViewFragment = PaymentWebViewFragment.newInstance(
                viewModel.getPaymentUrlDelSub(),
                launchMode,
                this.arguments?.getSerializable("sign_up_data") )
            // Result goes to the fragment that opened this one
            fragment.setTargetFragment(targetFragment, 102)
            activity.supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    fragment,
                    "checkoutCreditCardWebView"
                ).addToBackStack("checkoutConfirmCVV").commit()
        } else {
            // In other modes the web view is added over this fragment and its result returns here
            // with code 110.
            val fragment: PaymentWebViewFragment =
                PaymentWebViewFragment.newInstance(viewModel.getPaymentUrlShop(), launchMode)
            // Result comes back to this fragment
            fragment.setTargetFragment(this, 110)

            addFragmentWithAnimation(
                fragment,
                "checkoutCreditCardWebView",
                "checkoutConfirmCVV",
                FragmentAnimation.RIGHT
            )
        }
    }

    /**
     * Go back
     */
    fun goBack() {
        viewModel.apply {
            // Lengths 0 to 2 only turn errors on and stop there, so "12" shows an error without
            // leaving. Three or more characters suppress the length error, and navigation then
            // waits for the view model to report no CVV error and an empty message.
            if (cvv.length < 3 || cvv.isEmpty()) {
                suppressErrors = false
            } else {
                suppressErrors = true
                if (!cvvError && cvvErrorMessage.isEmpty()) {
                    if (cvv.isNotEmpty()) {
                        AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_ADD_PAYMENT_INFO)
                        if (this@PaymentConfirmCVVFragment.launchMode == 2) {
                            // The tag is chosen by the target fragment's type, and onBackPressed
                            // later uses it to choose what to pop.
                            callingFragmentTAG = if (targetFragment is DeliverySubscriptionSignUpFragment)
                                "deliverySubscriptionSignUp" else "deliverySubscriptionLanding"
                            // When returning to the landing screen while sign-up data exists, a
                            // new sign-up fragment is built from that data instead of going back.
                            if(callingFragmentTAG == "deliverySubscriptionLanding" &&
                                this@PaymentConfirmCVVFragment.arguments?.get("sign_up_data") != null) {    // when changing del sub payment
                                    (this@PaymentConfirmCVVFragment.arguments?.get("sign_up_data") as DelSignUpData).apply {
                                        val newFragment = DeliverySubscriptionSignUpFragment.newInstance(
                                            planId,
                                            planType,
                                            launchMode,
                                            isFreshUser,
                                            callingFragTag
                                        )
                                        activity.supportFragmentManager.beginTransaction()
                                            .replace(
                                                R.id.fragment_container,
                                                newFragment,
                                                "deliverySubscriptionSignUp"
                                            )
                                            .addToBackStack("checkoutConfirmCVV")
                                            .commit()
                                    }

                            } else {    // Back pressed normally
                                // Normal exit: onBackPressed pops the stack and, in mode 2, first
                                // sends the result to the target fragment.
                                onBackPressed()
                            }
                        } else {
                            onBackPressed()
                        }
                    }
                }
            }
            // update runs on every path, including after a failed length check and after
            // navigating away.
            viewModel.update()
        }
    }

    override fun onBackPressed() {
        // In mode 2 with a known calling tag, the target gets request 102 and
        // "update_payment_status", which is true only when the CVV passed the length check. Every
        // entry up to and including the one named by the tag is then popped.
        if (launchMode == 2) {
            if (callingFragmentTAG != null && (callingFragmentTAG == "deliverySubscriptionSignUp" || callingFragmentTAG == "deliverySubscriptionLanding")) {
                val resultIntent = Intent()
                val bundle = Bundle()
                bundle.putBoolean("update_payment_status", viewModel.suppressErrors)
                resultIntent.putExtras(bundle)
                // targetFragment may be null
                targetFragment?.onActivityResult(
                        102,
                        Activity.RESULT_OK,
                        resultIntent
                )
                // Pop back to the calling fragment
                activity.supportFragmentManager.popBackStack(callingFragmentTAG,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                // With no calling tag set, only the top entry is popped.
                activity.supportFragmentManager.popBackStack()
            }
        } else {
            // Outside mode 2, every entry up to and including the one named "checkout" is popped.
            activity.supportFragmentManager.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
    /**
     * Confirm edit text action
     */
    fun onConfirmCvvEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed; other actions return false so the default editor
        // handling still runs.
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                goBack()
                return true
            }
        }
        return false
    }
}
