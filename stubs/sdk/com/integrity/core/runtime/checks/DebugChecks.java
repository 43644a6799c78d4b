// Stand-in for the app-integrity runtime checks (com.integrity.core.runtime.checks.DebugChecks), which
// no Maven registry serves: is the app debuggable, is a debugger attached, is it signed with a debug key.
package com.integrity.core.runtime.checks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

public final class DebugChecks {
    private DebugChecks() {
    }

    public static int debuggable(Context context) {
        return Outcome.of((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0);
    }

    public static int debuggerConnected() {
        return Outcome.of(!Debug.isDebuggerConnected());
    }

    public static int debugKey(Context context) {
        for (java.security.cert.X509Certificate certificate : Signing.certificates(context)) {
            if (certificate.getSubjectX500Principal().getName().contains("CN=Android Debug")) {
                return Outcome.FAILED;
            }
        }
        return Outcome.PASSED;
    }
}
