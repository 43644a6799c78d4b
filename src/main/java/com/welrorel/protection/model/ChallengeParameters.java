package com.welrorel.protection.model;

/**
 * What the server asks the client to work on: a one-time nonce.
 */
public final class ChallengeParameters {
    /**
     * Read from "parameters"."nonce" of a challenge reply; a missing nonce raises Protection.
     */
    public final String nonce;

    public ChallengeParameters(String nonce) {
        this.nonce = nonce;
    }
}
