package com.welrorel.protection.signing;

/**
 * A signature over a {@link SignaturePayload}, in text form.
 */
public final class Signature {
    /**
     * Sent unchanged as the "signature" member of the token request.
     */
    public final String value;

    public Signature(String value) {
        this.value = value;
    }
}
