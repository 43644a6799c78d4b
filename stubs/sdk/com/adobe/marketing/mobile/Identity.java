// Stand-in for the Identity extension of the Adobe Experience Platform Mobile SDK
// (com.adobe.marketing.mobile), which no Maven registry serves. The Experience Cloud id is made
// once on the device (a random 38-digit number, as the SDK's ids are) and kept in the app's
// preferences.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class Identity {
    static final String EXTENSION_NAME = "com.adobe.module.identity";
    private static final String DATA_STORE = "visitorIDServiceDataStore";
    private static final String ECID_KEY = "ADOBEMOBILE_PERSISTED_MID";
    private static String ecid;

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension(EXTENSION_NAME);
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback == null) return;
        if (!MobileCore.isRegistered(EXTENSION_NAME)) {
            if (callback instanceof AdobeCallbackWithError) {
                ((AdobeCallbackWithError<String>) callback).fail(AdobeError.EXTENSION_NOT_INITIALIZED);
            }
            return;
        }
        callback.call(experienceCloudId());
    }

    private static synchronized String experienceCloudId() {
        if (ecid != null) return ecid;
        Application app = MobileCore.getApplication();
        SharedPreferences prefs = app == null ? null : app.getSharedPreferences(DATA_STORE, 0);
        ecid = prefs == null ? null : prefs.getString(ECID_KEY, null);
        if (ecid == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 38; i++) {
                id.append(random.nextInt(10));
            }
            ecid = id.toString();
            if (prefs != null) prefs.edit().putString(ECID_KEY, ecid).apply();
        }
        return ecid;
    }
}
