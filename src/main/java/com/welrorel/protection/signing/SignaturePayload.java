package com.welrorel.protection.signing;

/**
 * What a signature covers: the client, the raw challenge response and the challenge parsed from it.
 */
public final class SignaturePayload {
    public final ClientInfo clientInfo;
    /**
     * The array is held as passed in, so later changes to it show through this field.
     */
    public final byte[] data;
    public final Challenge challenge;

    public SignaturePayload(ClientInfo clientInfo, byte[] data, Challenge challenge) {
        this.clientInfo = clientInfo;
        this.data = data;
        this.challenge = challenge;
    }
}
