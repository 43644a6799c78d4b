package com.welrorel.protection.signing;

import com.welrorel.protection.model.ChallengeParameters;

/**
 * A challenge from the token server: its id and what it asks the client to solve.
 */
public final class Challenge {
    /**
     * Sent back as "challenge_id" in the token request that answers this challenge.
     */
    public final String id;
    public final ChallengeParameters parameters;

    public Challenge(String id, ChallengeParameters parameters) {
        this.id = id;
        this.parameters = parameters;
    }
}
