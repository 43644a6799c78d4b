// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no Maven
// registry serves. It keeps the core's state (application, app id, log level, registered
// extensions) and hands tracked states and actions to the registered Analytics
// extension, which logs each hit with its context data (there is no collection server here).
// Lifecycle starts and pauses are logged once the Lifecycle extension is registered.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MobileCore {
    static final String LOG_TAG = "AdobeExperienceSDK";

    private static Application application;
    private static String appId;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static final Set<String> extensions = Collections.synchronizedSet(new LinkedHashSet<String>());
    private static boolean started;

    public static void setApplication(Application app) {
        application = app;
    }

    static Application getApplication() {
        return application;
    }

    public static void configureWithAppID(String id) {
        appId = id;
        log(LoggingMode.DEBUG, "Configured with app id " + id);
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Registers an extension by name; fails as the SDK does when no application was set. */
    static void registerExtension(String name) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        extensions.add(name);
        log(LoggingMode.DEBUG, "Registered extension " + name);
    }

    static boolean isRegistered(String name) {
        return extensions.contains(name);
    }

    /** Ends registration; as in the SDK, the callback is called with no value. */
    public static void start(AdobeCallback<?> completionCallback) {
        started = true;
        log(LoggingMode.DEBUG, "Started with extensions " + extensions);
        if (completionCallback != null) {
            try {
                completionCallback.call(null);
            } catch (RuntimeException e) {
                log(LoggingMode.WARNING, "Start callback failed: " + e);
            }
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        if (!isRegistered(Lifecycle.EXTENSION_NAME)) return;
        log(LoggingMode.DEBUG, "Lifecycle start " + (additionalContextData == null ? "{}" : additionalContextData));
    }

    public static void lifecyclePause() {
        if (!isRegistered(Lifecycle.EXTENSION_NAME)) return;
        log(LoggingMode.DEBUG, "Lifecycle pause");
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Analytics.handleTrack("state", state, contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Analytics.handleTrack("action", action, contextData);
    }

    static void log(LoggingMode level, String message) {
        if (level.ordinal() > logLevel.ordinal()) return;
        switch (level) {
            case ERROR:
                Log.e(LOG_TAG, message);
                break;
            case WARNING:
                Log.w(LOG_TAG, message);
                break;
            case DEBUG:
                Log.d(LOG_TAG, message);
                break;
            default:
                Log.v(LOG_TAG, message);
        }
    }
}
