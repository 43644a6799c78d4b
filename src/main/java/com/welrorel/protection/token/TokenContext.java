package com.welrorel.protection.token;

import com.welrorel.protection.functional.Option;

/**
 * Sent with the challenge request: the token the client holds from an earlier fetch, if any.
 */
public final class TokenContext {
    /**
     * Empty when no token from an earlier fetch is held.
     */
    public final Option<ProtectionToken> previous;

    public TokenContext(Option<ProtectionToken> previous) {
        this.previous = previous;
    }
}
