// Stand-in for the app-integrity runtime checks (com.integrity.core.runtime.checks.FileCheck), which
// no Maven registry serves: passes when the app's installed files (APK and split APKs) are there
// and readable.
package com.integrity.core.runtime.checks;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

public class FileCheck {
    private final Context context;

    public FileCheck(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public int verifyFiles() {
        ApplicationInfo info = context.getApplicationInfo();
        if (info.sourceDir == null || !new File(info.sourceDir).canRead()) return Outcome.FAILED;
        if (info.splitSourceDirs != null) {
            for (String split : info.splitSourceDirs) {
                if (!new File(split).canRead()) return Outcome.FAILED;
            }
        }
        return Outcome.PASSED;
    }
}
