/*
 * Hosts a payment page in a WebView and turns the page's messages into the next checkout or
 * delivery-subscription step. onCreate reads the URL and launch mode from the arguments. initViews
 * wipes earlier WebView state, configures the view, registers SaveListener as a JavaScript bridge
 * and calls loadPage. Page messages reach SaveListener, are posted to the main thread and are
 * handled by the separate closure class, which starts a token fetch, a subscription lookup or a
 * token renewal. The matching observers then open the CVV confirmation screen, reload the page
 * with a new token, or go back, and launchMode picks checkout (1) or subscription (2).
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DeliverySubscriptionRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.DeliverySubscriptionViewModel
import com.dornerel.mcommerce.android.viewmodel.PaymentWebViewModel
import java.io.Serializable
import kotlin.properties.Delegates

private const val ARG_PARAM_URL = "paymentURL"
private const val ARG_PARAM_MODE = "mode"

class PaymentWebViewFragment : BaseFragment() {

    /**
     * Page URL after the server environment is applied; renewTokenObserver rewrites its oktaToken
     * value before reloading.
     */
    private var loadUrl: String? = null

    internal lateinit var mPaymentWebViewModel: PaymentWebViewModel

    private var webView: WebView? = null

    /**
     * Delegates.notNull throws if this is read before onCreate sets it from the "mode" argument;
     * it is compared against CHECKOUT (1) and DELIVERY_SUBSCRIPTION (2).
     */
    internal var launchMode: Int by Delegates.notNull()

    /**
     * Tag of the screen to return to; when it is empty initViews installs no back-key or toolbar
     * handling, so it must be set before the view is created.
     */
    internal var callingFragTAG = ""

    private var currentFragTAG = ""

    /**
     * Filled by fetchPToken in checkout mode and observed by mPaymentObserver for the view's
     * lifetime.
     */
    internal val paymentLiveData: MutableLiveData<DataWrapper<Payment>> = MutableLiveData()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The page is loaded from the server that the server setting names, as every request is.
            loadUrl = NetworkUtils.applyServerEnvironment(getString("paymentURL"))
            launchMode = getInt("mode")
            // Everything after "oktaToken=" is masked, so "…?a=1&oktaToken=abc&b=2" is logged as
            // "…?a=1&oktaToken=***", hiding any later parameters too.
            LogAdapter.debug(TAG, "Static URL :${loadUrl?.replaceAfter("oktaToken=", "***")}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only a visible fragment starts the load timer; onPageFinished stops it.
        if (!isHidden) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.CHECKOUT__PAYMENT)
        }
        val root = inflater.inflate(R.layout.payment_webview_fragment, container, false)
        // Scoped to this fragment, so the same ViewModel survives configuration changes; the
        // factory supplies the checkout, subscription and token repositories.
        mPaymentWebViewModel = ViewModelProvider(
            this,
            PaymentWebViewModel.Factory(
                CheckoutRepository(),
                DeliverySubscriptionRepository(),
                TokenRepository(root.context)
            )
        ).get(PaymentWebViewModel::class.java)
        initViews(root)
        return root
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // on the next initViews.
        paymentLiveData.observe(viewLifecycleOwner,mPaymentObserver)
        if (!Utils.isTablet()) {
            activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        if (!TextUtils.isEmpty(callingFragTAG)) {
            try {
                view.run {
                    isFocusableInTouchMode = true
                    requestFocus()

                    // The listener's second argument is the key code despite its name; returning
                    // false leaves the event unconsumed, so normal back handling still runs after
                    // showCurrentFragment.
                    setOnKeyListener { _, keyEvent, _ ->
                        if (keyEvent == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(callingFragTAG)) {
                            showCurrentFragment(callingFragTAG)
                        }
                        false
                    }
                }
                (activity!!.findViewById(R.id.my_toolbar) as Toolbar).setNavigationOnClickListener {
                    showCurrentFragment(callingFragTAG)
                    activity!!.onBackPressed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        webView = view.findViewById(R.id.paymentWebView) as WebView
        webView?.apply {
            // Cache, history, the WebView databases and stored SSL choices are wiped each time the
            // view is built, so nothing from an earlier payment session carries over.
            clearCache(true)
            clearHistory()

            //Clean Db
            Settings.GetSingltone().appContext?.deleteDatabase("webview.db")
            Settings.GetSingltone().appContext?.deleteDatabase("webviewCache.db")
            clearSslPreferences()

            // Starts at 25 percent scale; overview mode with a wide viewport then fits the page to
            // the screen width.
            setInitialScale(25)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            settings?.javaScriptEnabled = true
            settings?.loadWithOverviewMode = true
            settings?.useWideViewPort = true
            settings?.loadsImagesAutomatically = true
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)

            // Fixes text at 100 percent so the system font size does not rescale the page.
            settings?.textZoom = 100

            // Page script reaches SaveListener as window.Android; only its @JavascriptInterface
            // method, postMessage, is callable from the page.
            addJavascriptInterface(SaveListener(), JS_INTERFACE)

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Closes the dialog opened in onPageStarted once progress reaches 100;
                    // onPageFinished also closes it.
                    if (newProgress == 100 && dialog != null && dialog!!.isShowing) {
                        endProgressDialog()
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                // Older error callback; it only shows the error description as a toast.
                override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    startProgressDialog("Please wait...", this@PaymentWebViewFragment.context)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
                    endProgressDialog()
                    AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.CHECKOUT__PAYMENT)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Only main-frame failures blank the page; errors on subresources fall through
                    // to the default handling.
                    if (view != null && request?.isForMainFrame == true) {
                        InstrumentationCallbacks.loadUrlCalled(view)
                        // On a main-frame error the page is replaced with a blank one so no
                        // error page is left on screen.
                        view.loadUrl("about:blank")
                    }
                    super.onReceivedError(view, request, error)
                }

                // Returning false lets the WebView load every navigation itself, so redirects stay
                // inside this view.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    return false
                }
            }
            // First load of the page; later loads come from renewTokenObserver after a token
            // refresh.
            loadPage()
        }
    }


    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    /**
     * Removing the bridge and destroying the WebView releases it with the view; nulling it turns
     * any later loadPage call into a no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webView?.removeJavascriptInterface(JS_INTERFACE)
        webView?.destroy()
        webView = null
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen sets the window to a hidden keyboard in pan mode, replacing the
        // resize mode set in initViews.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Hides the cart, search and scan actions and shows the payment title bar while this screen is
     * up.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // to hide action items
        var menuItem = menu.findItem(R.id.menu_cart)
        menuItem.isVisible = false
        menuItem = menu.findItem(R.id.menu_search)
        menuItem.isVisible = false
        menuItem = menu.findItem(R.id.menu_scan)
        menuItem.isVisible = false
        showCustomActionBar(
                true,
                this,
                null,
                ActionBarProperties(
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        getString(R.string.checkout_payment_title),
                        true,
                        true
                ))
    }

    override fun getCallingFragmentTAG(): String {
        return callingFragTAG
    }

    override fun setCallingFragmentTAG(sTag: String) {
        callingFragTAG = sTag
    }

    override fun getCurrentFragmentTAG(): String {
        return currentFragTAG
    }

    override fun setCurrentFragmentTAG(sTag: String) {
        currentFragTAG = sTag
    }

    /**
     * Nothing is loaded when loadUrl or the WebView is null; outside production the request
     * carries the header swy_network: internal, while production loads it with no extra headers.
     */
    fun loadPage() {
        var headers = HashMap<String, String>()
        OktaPreferences(requireContext()).let {
            loadUrl?.apply {
                if (Settings.getServerEnv() != ServerEnv.PROD) {
                    headers.put("swy_network", "internal")
                    webView?.run {
                        InstrumentationCallbacks.loadUrlCalled(this)
                        loadUrl(this@apply, headers)
                    }
                } else {
                    webView?.run {
                        InstrumentationCallbacks.loadUrlCalled(this)
                        loadUrl(this@apply)
                    }
                }
            }
        }
    }

    /**
     * Bridge object exposed to the page; its string constants are the message values the closure
     * compares against.
     */
    inner class SaveListener {

        private val TAG = "PaymentSuccessListener"

        /**
         * WebView calls bridge methods on a background thread rather than the UI thread, which is
         * why the handling is posted to the main looper.
         */
        @JavascriptInterface
        fun postMessage(selection: String) {
            LogAdapter.error(TAG, "User has selected $selection")
            // The message is handled on the main thread
            Handler(Looper.getMainLooper()).post(PaymentWebViewFragmentSaveListenerPostMessageClosure(this, selection))
        }

        internal val JS_INTERFACE_SUCCESS = "success"
        internal val JS_INTERFACE_ERROR = "error"
        internal val JS_INTERFACE_CANCEL = "cancel"
        internal val JS_INTERFACE_OKTA_ERROR = "oktaError"
        internal val JS_INTERFACE_CANCEL_CHANGE = "cancelChange"

        // The screen this listener belongs to, for the lifted message handler.
        internal val fragment: PaymentWebViewFragment
            get() = this@PaymentWebViewFragment
    }

    /**
     * Clears the stored CVV whatever the result. On success the last four characters of the token,
     * e.g. "tok_abcd1234" gives "1234", and the formatted card type go to the CVV screen; any
     * other status goes back.
     */
    private val mPaymentObserver = Observer<DataWrapper<Payment>> {
        endProgressDialog()
        PaymentPreferences.instance.cvv = null
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            val last4Digit = it.data.token?.substring(it.data.token!!.length - 4) ?: ""
            val cardType: String? = PaymentPreferences.instance.formatCardType(it.data.subType)
            goToEnterCVVFragment(last4Digit, cardType)

        } else {
            activity.onBackPressed()
        }
    }

    /**
     * On success everything after "oktaToken=" is replaced with the new raw token, e.g.
     * "…?a=1&oktaToken=old" becomes "…?a=1&oktaToken=new", and the page reloads; a URL without
     * that parameter reloads unchanged and a null token leaves it empty. On failure the error is
     * logged and the user goes back.
     */
    internal val renewTokenObserver = Observer<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> {
        endProgressDialog()
        if (it?.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
            loadUrl = if (loadUrl?.contains("oktaToken=") == true) loadUrl?.replaceAfter("oktaToken=", it?.data?.getRawValue()
                    ?: "") else loadUrl
            loadPage()
        } else {
            LogAdapter.error(TAG, "OKTA ERROR Payment :: ${it.message}")
            activity.onBackPressed()
        }
    }
    /**
     * The first tender whose primaryPurpose exactly matches the DELIVERY_SUBSCRIPTION name
     * (case-sensitive) supplies both the last four token characters and the card type; with no
     * matching tender both are null. Any non-success status goes back.
     */
    internal val mSubscriptionPaymentDetailsObserver = Observer<DataWrapper<SubscriptionPaymentDetails>> {
        endProgressDialog()
        PaymentPreferences.instance.cvv = null
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            val last4Digit = it.data.tenders?.firstOrNull { it.primaryPurpose.equals(DeliverySubscriptionViewModel.PRIMARYPURPOSE.DELIVERY_SUBSCRIPTION.name,false) }?.let { it.token?.substring(it.token.length - 4) ?: "" }

            val cardType: String? = it.data.tenders?.firstOrNull { it.primaryPurpose.equals(DeliverySubscriptionViewModel.PRIMARYPURPOSE.DELIVERY_SUBSCRIPTION.name,false) }?.let { PaymentPreferences.instance.formatCardType(it.cardType) }
            goToEnterCVVFragment(last4Digit, cardType)
        } else {
            activity.onBackPressed()
        }
    }


    /**
     * Builds the CVV screen from the last four characters and the card type, then routes it by
     * launchMode.
     */
    private fun goToEnterCVVFragment(last4: String?, subType: String?) {
        AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_ADD_PAYMENT_INFO)
        val confirmCVVFragment = PaymentConfirmCVVFragment.newInstance(last4, subType, 0, launchMode, arguments?.getSerializable("sign_up_data"))
        // In subscription mode the CVV screen's return tag depends on whether this fragment's
        // target is the sign-up screen, and it takes over this fragment's target with request code
        // 102 before replacing the container.
        if (launchMode == DELIVERY_SUBSCRIPTION) {

            confirmCVVFragment.apply {
                setCallingFragmentTAG(if(this@PaymentWebViewFragment.targetFragment is DeliverySubscriptionSignUpFragment){
                    "deliverySubscriptionSignUp"
                }else "deliverySubscriptionLanding")
                setTargetFragment(this@PaymentWebViewFragment.targetFragment, 102)
            }
            activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, confirmCVVFragment, "checkoutConfirmCVV")
                    .addToBackStack("checkoutCreditCardWebView")
                    .commit()
        } else {
            confirmCVVFragment.setCallingFragmentTAG("checkoutCreditCardWebView")
            // In checkout mode, when a CVV screen already exists and is the target, the last four
            // are handed back through onActivityResult and the back stack is popped down to and
            // including "checkoutConfirmCVV"; otherwise a new CVV screen is added, sliding in from
            // the right.
            if (activity.supportFragmentManager.findFragmentByTag("checkoutConfirmCVV") != null && targetFragment is PaymentConfirmCVVFragment) {

                val intent = Intent()
                intent.putExtra("last4", last4)
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                activity.supportFragmentManager.popBackStack("checkoutConfirmCVV", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                addFragmentWithAnimation(confirmCVVFragment, "checkoutConfirmCVV", "checkoutCreditCardWebView", BaseFragment.FragmentAnimation.RIGHT)
            }
        }
    }

    companion object {
        private const val JS_INTERFACE = "Android"
        /**
         * Packs the URL, launch mode and optional sign-up data into the arguments that onCreate
         * and goToEnterCVVFragment read back.
         */
        fun newInstance(paymentUrl: String, launchMode: Int, data: Serializable? = null): PaymentWebViewFragment {
            return PaymentWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("paymentURL", paymentUrl)
                    putInt("mode", launchMode)
                    putSerializable("sign_up_data", data)
                }
            }
        }

        /**
         * The closure matches on the literal values 1 and 2, so these numbers must stay as they
         * are.
         */
        const val CHECKOUT = 1
        const val DELIVERY_SUBSCRIPTION = 2
    }
}
