/*
 * Shows one web page in a WebView inside a fragment, taking the address, title and flags from the
 * fragment arguments. onCreateView calls initViews, which reads the arguments, sets up the
 * WebView, installs clients that drive a progress dialog and route link taps, and then starts the
 * load. Only after that does onCreateView use the FAQ flag to show a chat bot strip above the
 * page. When a calling fragment tag was set before the view was built, the back key and the
 * toolbar arrow return to that fragment. The request-based link handler sends each tapped link to
 * the dialer, an email chooser, conversion-key capture or another app, so none of these links load
 * inside the WebView.
 */
package com.dornerel.mcommerce.android.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.ServerEnv;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StaticWebViewFragment extends BaseFragment {
    private static final String IS_FAQ = "is_faq";
    WebView webViewSignUp;
    /**
     * Set from the "URL" argument in initViews and loaded once the WebView is configured; it stays
     * null when the fragment has no arguments.
     */
    protected String loadUrl;
    /**
     * Shown only on FAQ pages when Utils.shouldShowChatBot() agrees; hidden otherwise.
     */
    RelativeLayout chatBotLayout;
    /*Tag of the calling fragment*/
    private String callingFragTAG = "";
    /**
     * Current fragment instance.
     */
    private StaticWebViewFragment thisFragment;

    /**
     * Only stored and returned through the tag setter and getter below.
     */
    private String currentFragTAG = "";
    private View currentView;
    private String title;
    private static final String MAKE_ADJUST_PAN = "adjust_pan";

    /**
     * When true, onStop switches the window to pan mode with the keyboard hidden. The "adjust_pan"
     * argument can turn this off, and it defaults to true when the argument is absent.
     */
    private boolean adjustPan = true;

    /**
     * Read in initViews, so it must be set before the view is created to have any effect.
     */
    private boolean hideBottomBar;

    /**
     * Filled from the arguments in initViews, which runs before onCreateView checks it, and reset
     * to false in onDestroy.
     */
    boolean isFAQ;

    public void setHideBottomBar(boolean hideBottomBar) {
        this.hideBottomBar = hideBottomBar;
    }
    /**
     * Clears the page history and drops the WebView reference when the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webViewSignUp.clearHistory();
        webViewSignUp = null;
        isFAQ = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.static_webview_laout_with_chat, container, false);
        // Must run before the chat bot check, because it fills isFAQ from the arguments and
        // chatBotLayout from the layout.
        initViews(view);

        /*
        * Displays ChatBot UI in faq screen
        * */
        if (isFAQ && Utils.shouldShowChatBot()) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Turns 80 dp into pixels for this screen, for example 160 px at density 2.0. Used as
            // a top margin, it leaves room above the page for the chat bot strip.
            int botPopSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
            params.setMargins(0, botPopSize, 0, 0);
            webViewSignUp.setLayoutParams(params);

            chatBotLayout.setVisibility(View.VISIBLE);
            chatBotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the base class version directly.
                    StaticWebViewFragment.super.launchChatBotFragment();
                }
            });

        } else {
            chatBotLayout.setVisibility(View.GONE);
        }

        // Back handling is installed only when a calling fragment tag was set before the view was
        // built.
        if (!TextUtils.isEmpty(callingFragTAG)) {
            try {
                // The root view must hold focus for its key listener to receive the back key.
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(callingFragTAG)) {
                            /*Show calling/previous screen based on calling fragment tag*/
                            showCurrentFragment(callingFragTAG);
                        }
                        // Returns false so that, after the calling fragment is shown, the back
                        // event still reaches normal handling.
                        return false;
                    }
                });

                // The toolbar belongs to the activity layout. Any exception here is caught below,
                // so the view is still returned.
                Toolbar toolbar = getActivity().findViewById(R.id.my_toolbar);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCurrentFragment(callingFragTAG);
                        // Shows the calling fragment first, then lets the activity run its usual
                        // back handling.
                        activity.onBackPressed();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return view;
    }
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        chatBotLayout = view.findViewById(R.id.chat_bot_layout);
        activity = (MainActivity) getActivity();
        // On phones the window resizes for the keyboard; tablets keep their current mode.
        if (!Utils.isTablet()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        thisFragment = this;
        if (hideBottomBar) {
            activity.showHideBottomBarWhenRequired(false);
        }

        // This local dialog is shown at once, shown again at every page start, and dismissed when
        // a page finishes. The chrome client below closes the base class's separate dialog field
        // instead.
        final ProgressDialog pd = ProgressDialog.show(getContext(), "", "Please wait...", true);

        // Values are overwritten only when arguments exist. Otherwise loadUrl and title stay null,
        // adjustPan stays true and isFAQ keeps its earlier value.
        Bundle arguments = thisFragment.getArguments();
        if (arguments != null) {
            loadUrl = arguments.getString("URL");
            title = arguments.getString("TITLE");
            adjustPan = arguments.getBoolean(MAKE_ADJUST_PAN, true);
            isFAQ = arguments.getBoolean(IS_FAQ, false);
        }

        webViewSignUp = view.findViewById(R.id.webView);

        // If the layout has no WebView, all setup and the page load are skipped.
        if (webViewSignUp != null) {
            // Clears the cache, history, the two WebView database files and remembered SSL
            // choices, so each opening starts without data from earlier visits.
            webViewSignUp.clearCache(true);
            webViewSignUp.clearHistory();
            Settings.GetSingltone().getAppContext().deleteDatabase("webview.db");
            Settings.GetSingltone().getAppContext().deleteDatabase("webviewCache.db");
            webViewSignUp.clearSslPreferences();
            // Starts at 25% scale. Together with overview mode and the wide viewport set below,
            // wide pages open zoomed out.
            webViewSignUp.setInitialScale(25);
            webViewSignUp.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webViewSignUp.getSettings().setJavaScriptEnabled(true);
            webViewSignUp.getSettings().setLoadWithOverviewMode(true);
            webViewSignUp.getSettings().setUseWideViewPort(true);
            webViewSignUp.getSettings().setLoadsImagesAutomatically(true);
            webViewSignUp.setFocusable(true);
            webViewSignUp.setFocusableInTouchMode(true);
            webViewSignUp.requestFocus(View.FOCUS_DOWN);
            webViewSignUp.getSettings().setBuiltInZoomControls(true);
            // A missing "TITLE" argument counts as a page other than "Feedback". The "Feedback"
            // page keeps the user's text zoom and every other page is fixed at 100%.
            if (!"Feedback".equalsIgnoreCase(title)) {
                webViewSignUp.getSettings().setTextZoom(100);
            }
            webViewSignUp.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // Closes the base class dialog only when loading reaches 100% and that dialog
                    // is showing.
                    if (progress == 100 && dialog != null && dialog.isShowing()) {
                        endProgressDialog();
                    }
                }
            });

            webViewSignUp.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Shows the WebView's error description as a short toast; the page is left as
                    // it is.
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    pd.show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // After each page finishes, a style rule is injected that forces the system
                    // sans-serif font. The script's try/catch swallows failures, for example on a
                    // page without a head.
                    final String fontCss = "try{var mobS = document.createElement(\"style\");\n" +
                                            "mobS.appendChild(document.createTextNode(\"\"));\n" +
                                            "document.head.appendChild(mobS);\n" +
                                            "mobS.sheet.insertRule(\"body { font-family: -apple-system, sans-serif !important }\");}catch(e){}";

                    view.evaluateJavascript(fontCss, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                    // evaluateJavascript runs asynchronously, so the dialog closes as soon as the
                    // script is queued, not after it has run.
                    pd.dismiss();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Posted so the keyboard is hidden after this callback returns.
                    new Handler().post(() -> {
                        hideKeyboard();
                    });
                    // "tel:" links open the dialer with the number filled in; no call is placed.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse(url));
                        startActivity(intent);
                        // Stop the rendering
                        return true;
                    }
                    if (url.startsWith("mailto:")) {
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND, Uri.parse(url));
                        emailIntent.setType("message/rfc822");
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                                new String[] { url.substring(7) });
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                        startActivity(Intent.createChooser(emailIntent, "Send Email"));
                        return true;
                    }

                    // Any other address loads inside the WebView on this path.
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                    // handleUri returns true in every case, so no link reaches the WebView through
                    // this path.
                    return handleUri(request.getUrl());
                }

                private boolean handleUri(final Uri uri) {
                    new Handler().post(() -> {
                        hideKeyboard();
                    });
                    Log.i(TAG, "Uri =" + uri);
                    final String host = uri.getHost();
                    final String scheme = uri.getScheme();

                    // Links to the configured conversion host are not opened. Their query
                    // parameters are copied into a map instead, so "?a=1&b=2" gives {a=1, b=2}.
                    // For a repeated name, getQueryParameter keeps the first value.
                    if (host != null && host.equalsIgnoreCase(getString(R.string.appsflyer_host))) {

                        final Map<String, String> conversionKeys = new HashMap<>();
                        Set<String> queryParameterNames = uri.getQueryParameterNames();
                        for (String param : queryParameterNames) {
                            conversionKeys.put(param, uri.getQueryParameter(param));
                        }

                        AppsFlyerWrapper.getInstance().captureConversionKeys(conversionKeys);

                        return true;
                    }

                    // Every other link is handed to whichever app handles its scheme.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // A link whose scheme no app can handle is not opened.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No app for uri " + uri, e);
                    }
                    return true;
                }
            });
            // An empty hook that runs after the clients are installed and before the first load,
            // so subclasses can prepare the session.
            setUpUserAuthEnvironment();

            if (Settings.getServerEnv() != ServerEnv.PROD) {
                Map<String, String> extraHeaders = new HashMap<>();
                // Outside production, only this first request carries the internal-network header.
                // Later navigations are sent without it.
                extraHeaders.put("swy_network", "internal");
                webViewSignUp.loadUrl(loadUrl, extraHeaders);
            } else {
                webViewSignUp.loadUrl(loadUrl);
            }
        }
    }

    /**
     * The resize mode set in initViews is not restored here; with adjustPan true the window
     * switches to pan mode with the keyboard hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(adjustPan){
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            // Hides the cart, search and scan items while this page is shown.
            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(false);
        }
        // The toolbar title comes from the "TITLE" argument and may be null.
        ActionBarProperties actionBarProperties = new ActionBarProperties(0, View.GONE, View.GONE, title);
        showCustomActionBar(true, thisFragment, null, actionBarProperties);
    }

    @Override
    public String getCallingFragmentTAG() {
        return callingFragTAG;
    }

    /**
     * Must be called before onCreateView, or the back and toolbar handling is not installed.
     */
    @Override
    public void setCallingFragmentTAG(String callingFragmentTAG) {
        this.callingFragTAG = callingFragmentTAG;
    }

    @Override
    public String getCurrentFragmentTAG() {
        return currentFragTAG;
    }

    @Override
    public void setCurrentFragmentTAG(String currentFragmentTAG) {
        this.currentFragTAG = currentFragmentTAG;
    }

    @Override
    void initializePresenter() {

    }

    /**
     * Does nothing here; subclasses can override it to act just before the page loads.
     */
    protected void setUpUserAuthEnvironment() {

	}
}
