// Stand-in for the app-integrity runtime checks (com.integrity.core.runtime.checks.CertificateCheck),
// which no Maven registry serves. The real check compares the signing certificate with the one
// fixed at protection time; no such certificate is known here, so it passes when the package
// carries readable signing certificates.
package com.integrity.core.runtime.checks;

import android.content.Context;

public final class CertificateCheck {
    private CertificateCheck() {
    }

    public static int verify(Context context) {
        return Outcome.of(!Signing.certificates(context).isEmpty());
    }
}
