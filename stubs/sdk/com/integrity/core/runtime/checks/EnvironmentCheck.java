// Stand-in for the app-integrity runtime checks (com.integrity.core.runtime.checks.EnvironmentCheck),
// which no Maven registry serves: fails when the build properties name an emulator or a
// virtualised device.
package com.integrity.core.runtime.checks;

import android.content.Context;
import android.os.Build;

public final class EnvironmentCheck {
    private EnvironmentCheck() {
    }

    public static int virtualEnvironment(Context context) {
        boolean virtual = startsWith(Build.FINGERPRINT, "generic") || startsWith(Build.FINGERPRINT, "unknown")
                || contains(Build.FINGERPRINT, "robolectric")
                || contains(Build.MODEL, "Emulator") || contains(Build.MODEL, "Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || contains(Build.PRODUCT, "sdk_gphone") || "google_sdk".equals(Build.PRODUCT);
        return Outcome.of(!virtual);
    }

    private static boolean startsWith(String value, String prefix) {
        return value != null && value.startsWith(prefix);
    }

    private static boolean contains(String value, String part) {
        return value != null && value.contains(part);
    }
}
