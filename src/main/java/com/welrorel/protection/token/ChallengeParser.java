package com.welrorel.protection.token;

import com.welrorel.protection.model.ChallengeParameters;
import com.welrorel.protection.signing.Challenge;

/**
 * Reads {"id": ..., "parameters": {"nonce": ...}}.
 */
public final class ChallengeParser {
    private ChallengeParser() {
    }

    public static Challenge parse(d.a.b.BuildConfig json) throws d.a.b.Protection {
        // A missing id, parameters object or nonce raises Protection; no partial Challenge is
        // returned.
        return new Challenge(json.getString("id"),
                new ChallengeParameters(json.getObject("parameters").getString("nonce")));
    }
}
