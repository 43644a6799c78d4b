// Stand-in for the app-integrity runtime checks (com.integrity.core.runtime.checks.ApkCheck), which no
// Maven registry serves: passes when the installed APK opens as an archive with its manifest.
package com.integrity.core.runtime.checks;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class ApkCheck {
    private ApkCheck() {
    }

    public static int verifyApk(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return Outcome.FAILED;
        try (ZipFile zip = new ZipFile(apk)) {
            return Outcome.of(zip.getEntry("AndroidManifest.xml") != null);
        } catch (IOException e) {
            return Outcome.FAILED;
        }
    }
}
