// Stand-in for the AppsFlyer extension for the Adobe Experience Platform SDK
// (com.appsflyer.adobeextension), which no Maven registry serves. It registers with MobileCore and
// keeps the app's listener; conversion data would come from the AppsFlyer servers, which are not
// reached here, so the listener is not called.
package com.appsflyer.adobeextension;

import android.util.Log;

public class AppsFlyerAdobeExtension {
    private static final String LOG_TAG = "AppsFlyerAdobeExtension";
    private static boolean registered;
    private static AppsFlyerExtensionCallbacksListener callbacksListener;

    public static void registerExtension() {
        registered = true;
        Log.d(LOG_TAG, "Extension registered");
    }

    public static void registerAppsFlyerExtensionCallbacks(AppsFlyerExtensionCallbacksListener listener) {
        callbacksListener = listener;
        Log.d(LOG_TAG, "Callbacks registered" + (registered ? "" : " before the extension"));
    }
}
