// Stand-in for the AppsFlyer extension for the Adobe Experience Platform SDK
// (com.appsflyer.adobeextension), which no Maven registry serves: the listener for attribution
// (conversion) data.
package com.appsflyer.adobeextension;

import java.util.Map;

public interface AppsFlyerExtensionCallbacksListener {
    void onCallbackReceived(Map<String, String> callback);

    void onCallbackError(String errorMessage);
}
