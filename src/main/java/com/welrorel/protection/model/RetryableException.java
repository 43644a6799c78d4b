package com.welrorel.protection.model;

import com.welrorel.protection.functional.Option;

/**
 * The server could not serve the request now; the call may be repeated after the retry delay.
 */
public final class RetryableException extends ProtectionException {
    /**
     * Unlike NetworkFailureException, the caller chooses the delay, which may still be empty.
     */
    public RetryableException(Throwable cause, long timestamp, Option<Long> retryDelay) {
        super(cause, timestamp, retryDelay);
    }
}
