package com.welrorel.protection.tls;

import com.welrorel.protection.functional.Option;

import java.security.cert.Certificate;

/**
 * The negotiated cipher suite and the server certificates of a TLS connection.
 */
public final class TlsInfo {
    public final Option<String> cipherSuite;
    /**
     * Held as the array passed in; nothing here copies it or checks its length.
     */
    public final Certificate[] certificates;

    public TlsInfo(Option<String> cipherSuite, Certificate[] certificates) {
        this.cipherSuite = cipherSuite;
        this.certificates = certificates;
    }
}
