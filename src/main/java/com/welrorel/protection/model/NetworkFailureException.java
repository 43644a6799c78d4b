package com.welrorel.protection.model;

import com.welrorel.protection.functional.Option;

/**
 * The exchange with the server failed; no retry delay is given.
 */
public final class NetworkFailureException extends ProtectionException {
    public NetworkFailureException(Throwable cause, long timestamp) {
        // Never carries a delay, unlike RetryableException, whose caller supplies one.
        super(cause, timestamp, Option.<Long>empty());
    }
}
