// Stand-in for the Adobe Analytics extension of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile), which no Maven registry serves. Once registered it receives the
// states and actions that MobileCore tracks and logs each hit (there is no collection server here).
package com.adobe.marketing.mobile;

import java.util.Map;
import java.util.TreeMap;

public class Analytics {
    static final String EXTENSION_NAME = "com.adobe.module.analytics";
    private static final String EXTENSION_VERSION = "0.0.0-standin";

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(EXTENSION_NAME);
    }

    /**
     * A fixed string here, unlike the SDK, which reports the installed extension's version.
     */
    public static String extensionVersion() {
        return EXTENSION_VERSION;
    }

    /** A hit is only built when the extension is registered, as events without a listener are dropped. */
    static void handleTrack(String type, String name, Map<String, String> contextData) {
        if (!MobileCore.isRegistered(EXTENSION_NAME)) return;
        Map<String, String> sorted = contextData == null ? new TreeMap<String, String>() : new TreeMap<>(contextData);
        MobileCore.log(LoggingMode.DEBUG, "Analytics hit: track " + type + " \"" + name + "\" " + sorted);
    }
}
