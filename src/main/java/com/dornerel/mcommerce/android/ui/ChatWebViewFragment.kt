/*
 * Shows the chat page in a web view and answers the page's requests for the user's sign-in token.
 * newInstance builds the chat address once and stores it in the arguments, and later checks
 * compare the shown page against that stored address. For a logged-in user, a page call to the
 * script interface fetches a fresh token, and tokenObserver turns it into a script call. A
 * logged-out user gets the same call built with no token.
 */
package com.dornerel.mcommerce.android.ui

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.appendParametersFromUrl
import com.dornerel.mcommerce.android.viewmodel.ChatWebViewViewModel

class ChatWebViewFragment : StaticWebViewFragment() {
    private lateinit var viewModel: ChatWebViewViewModel
    private lateinit var loginPreferences: LoginPreferences

    companion object {

        /**
         * Creates a new instance of [ChatWebViewFragment] that shows the chat page
         */
        @JvmStatic
        fun newInstance(): ChatWebViewFragment {
            return ChatWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("URL", getChatUrl())
                    putString("TITLE", BannerUtils.getString(R.string.chat))
                }
            }
        }

        /**
         * Builds the address from the stored chat URL, or an empty string if there is none. It
         * adds the customer id only when the user is logged in, and always adds the app version
         * with dots turned into underscores, so "11.19.0" is sent as "11_19_0".
         */
        private fun getChatUrl(): String {
            val url: String =
                AEMSupportPreferences(Settings.GetSingltone().getAppContext()).getChatUrl()
                    ?: ""
            val userSafeCustGuId = UserPreferences(Settings.GetSingltone().getAppContext()).safeCustGuID
            val pars =
                mutableMapOf<String, String>()//Optional as user may not be logged in
            if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                pars["customerguid"] = userSafeCustGuId
            }
            pars["appversion"] = "11.19.0".replace(".","_")
            return url.appendParametersFromUrl(pars)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginPreferences = LoginPreferences(context)
        val viewModelFactory = ChatWebViewViewModel.Factory(
            TokenRepository(requireContext()),
            loginPreferences,
            UserPreferences(context)
        )
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ChatWebViewViewModel::class.java) as ChatWebViewViewModel
    }

    override fun setUpUserAuthEnvironment() {
        super.setUpUserAuthEnvironment()
        // The page reaches UserAuthWebAppInterface under the name held in
        // ANDROID_JS_INTERFACE_FOR_CHAT.
        webViewSignUp.addJavascriptInterface(
            UserAuthWebAppInterface(),
            ANDROID_JS_INTERFACE_FOR_CHAT
        )
    }

    /**
     * For making UI calls need to be on Main Thread
     */
    private fun loadJavaScriptToWebView(script: String) {
        // The origin check runs when the posted block executes, so a script is dropped if the page
        // left the chat origin in the meantime.
        Handler(Looper.getMainLooper()).post {
            if (isChatPageLoaded()) {
                webViewSignUp.loadUrl(script)
            }
        }
    }

    /**
     * Whether the page currently shown comes from the same origin as the chat page this fragment was opened with
     */
    private fun isChatPageLoaded(): Boolean {
        // Any missing piece (no stored URL, no host, no current page) counts as not loaded. Scheme
        // and host are compared ignoring case and ports must be equal, so an https page and an
        // http page on the same host do not match.
        val chatUri = Uri.parse(arguments?.getString("URL") ?: return false)
        val chatHost = chatUri.host ?: return false
        val currentUri = Uri.parse(webViewSignUp.url ?: return false)
        return chatUri.scheme.equals(currentUri.scheme, ignoreCase = true) &&
            chatHost.equals(currentUri.host, ignoreCase = true) &&
            chatUri.port == currentUri.port
    }

    val tokenObserver = object : Observer<DataWrapper<OktaAccessToken>> {
        override fun onChanged(tokenDataWrapper: DataWrapper<OktaAccessToken>) {
            val accessToken =
                if (tokenDataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    tokenDataWrapper.data
                } else {
                    null
                }
            val userAuthTokenDetails = viewModel.getUserAuthTokenDetails(accessToken)
            val javaScriptToRun =
                viewModel.setUpJavaScriptCall(
                    methodName = ANDROID_JS_INJECT_METHOD,
                    methodType = ANDROID_JS_KEY_GET_TOKEN,
                    param = userAuthTokenDetails
                )
            loadJavaScriptToWebView(javaScriptToRun ?: "")
        }
    }

    inner class UserAuthWebAppInterface {
        /**
         * Page script calls these methods on a web view thread rather than the main thread, which
         * is why the injection step posts to the main looper before touching lifecycle or view
         * model state.
         */
        @JavascriptInterface
        fun getActiveSessionUser() {
            injectUserAuthDetails()
        }

        @JavascriptInterface
        fun refreshToken() {
            injectUserAuthDetails()
        }

        private fun injectUserAuthDetails() {
            if (loginPreferences.isLoggedIn) {
                // The catch covers only the posting itself; errors thrown later inside the posted
                // block happen on the main thread and are not caught here.
                try {
                    Handler(Looper.getMainLooper()).post {
                        // Fetches a fresh token only while the view exists and the chat origin is
                        // still shown.
                        val owner = viewLifecycleOwnerLiveData.value
                        if (owner != null && isChatPageLoaded()) {
                            viewModel.refreshAndGetNewToken()
                                .observe(owner, tokenObserver)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Logged-out users still get an answer built from a null token; nothing is loaded
                // when the view model returns no script.
                val userAuthTokenDetails = viewModel.getUserAuthTokenDetails(null)
                val javaScriptToRun =
                    viewModel.setUpJavaScriptCall(
                        methodName = ANDROID_JS_INJECT_METHOD,
                        methodType = ANDROID_JS_KEY_GET_TOKEN,
                        param = userAuthTokenDetails
                    )
                javaScriptToRun?.let { loadJavaScriptToWebView(it) }
            }
        }
    }
}
