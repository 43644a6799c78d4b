// Stand-in for the AppDynamics mobile agent's instrumentation hooks
// (com.appdynamics.eumagent.runtime.InstrumentationCallbacks), which no Maven registry serves. The
// agent's build step rewrites listener, web-view and HTTP calls into these hooks: the listener
// setters and stream getters do the original call, the rest are notifications the agent would
// time; here they only log.
package com.appdynamics.eumagent.runtime;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class InstrumentationCallbacks {

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnFocusChangeListenerCalled(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static InputStream getErrorStream(HttpURLConnection connection) {
        return connection.getErrorStream();
    }

    public static void requestAboutToBeSent(HttpURLConnection connection) {
        trace("request about to be sent: " + connection.getURL());
    }

    public static void requestSent(HttpURLConnection connection) {
        trace("request sent: " + connection.getURL());
    }

    public static void requestHarvestable(HttpURLConnection connection) {
        trace("request harvestable: " + connection.getURL());
    }

    public static void networkError(HttpURLConnection connection, Exception e) {
        trace("network error: " + connection.getURL() + " " + e);
    }

    public static void loadUrlCalled(WebView webView) {
        trace("web view load");
    }

    public static void onPageFinishedCalled(WebViewClient client, WebView webView, String url) {
        trace("web page finished: " + url);
    }

    private static void trace(String message) {
        if (Instrumentation.isStarted()) Log.v(Instrumentation.LOG_TAG, message);
    }
}
