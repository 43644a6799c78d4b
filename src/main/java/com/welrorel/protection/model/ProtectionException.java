package com.welrorel.protection.model;

import com.welrorel.protection.functional.Option;

/**
 * A failed protection call, stamped with the time it failed and the delay, if any, before a retry
 * is worth making.
 */
public class ProtectionException extends Exception {
    public final long timestamp;
    public final Option<Long> retryDelay;

    public ProtectionException(Throwable cause, long timestamp, Option<Long> retryDelay) {
        super(cause);
        this.timestamp = timestamp;
        this.retryDelay = retryDelay;
    }
}
