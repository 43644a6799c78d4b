// Stand-in for the app-integrity runtime checks (com.integrity.core.runtime.checks), which no Maven
// registry serves: reads the certificates the installed package is signed with.
package com.integrity.core.runtime.checks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

final class Signing {
    private Signing() {
    }

    @SuppressWarnings("deprecation")
    static List<X509Certificate> certificates(Context context) {
        List<X509Certificate> certificates = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) return certificates;
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (Signature signature : info.signatures) {
                certificates.add((X509Certificate) factory.generateCertificate(
                        new ByteArrayInputStream(signature.toByteArray())));
            }
        } catch (PackageManager.NameNotFoundException | CertificateException | ClassCastException ignored) {
            // an unreadable signature counts as none
        }
        return certificates;
    }
}
