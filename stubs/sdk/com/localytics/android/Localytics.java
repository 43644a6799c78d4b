// Stand-in for the Localytics SDK facade (com.localytics.android.Localytics), which no Maven registry
// serves. It logs events, push messages and intents; there is
// no Localytics backend here, so nothing is uploaded and no in-app message is shown.
package com.localytics.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public final class Localytics {
    /** Localytics push payloads carry their campaign data under this key. */
    private static final String PUSH_KEY = "ll";
    private static final Logger logger = new Logger();

    private Localytics() {
    }

    public static void tagEvent(String eventName) {
        logger.log(Logger.LogLevel.DEBUG, "Tagged event " + eventName);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        logger.log(Logger.LogLevel.DEBUG, "New intent " + (intent == null ? null : intent.getData()));
    }

    /** Claims only messages that carry a Localytics payload. */
    public static boolean handleFirebaseMessage(Map<String, String> data) {
        if (data == null || !data.containsKey(PUSH_KEY)) return false;
        logger.log(Logger.LogLevel.DEBUG, "Push message handled: " + data);
        return true;
    }

    public static void displayPushNotification(Bundle extras) {
        logger.log(Logger.LogLevel.DEBUG, "Push notification: " + (extras == null ? null : extras.keySet()));
    }

    /**
     * Only logs; the id is dropped, while the Localytics SDK keeps it for push delivery.
     */
    public static void setPushRegistrationId(String registrationId) {
        logger.log(Logger.LogLevel.DEBUG, "Push registration id set");
    }

    public static void dismissCurrentInAppMessage() {
        logger.log(Logger.LogLevel.VERBOSE, "No in-app message to dismiss");
    }
}
