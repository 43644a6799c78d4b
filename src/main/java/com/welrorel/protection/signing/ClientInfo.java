package com.welrorel.protection.signing;

/**
 * Identifies the app asking for a token.
 */
public final class ClientInfo {
    /**
     * Part of the SignaturePayload, so both fields fall under the signature.
     */
    public final String packageName;
    public final String version;

    public ClientInfo(String packageName, String version) {
        this.packageName = packageName;
        this.version = version;
    }
}
