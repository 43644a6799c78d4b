package com.welrorel.protection.model;

import com.welrorel.protection.signing.Signature;

/**
 * The signature of an exchange together with the solution to its challenge.
 */
public final class SignedData {
    public final Signature signature;
    /**
     * Written through Encoder.encode as the "solution" member; the array is held as given.
     */
    public final byte[] solution;

    public SignedData(Signature signature, byte[] solution) {
        this.signature = signature;
        this.solution = solution;
    }
}
