package com.welrorel.protection.model;

import com.welrorel.protection.functional.Option;

/**
 * A failed protection call, stamped with the time it failed and the delay, if any, before a retry
 * is worth making.
 */
public class ProtectionException extends Exception {
    public final long timestamp;
    public final Option<Long> retryDelay;
    /**
     * What failed: the simple class name of the cause, or "" when there is none.
     */
    public final String reason;
    /**
     * The cause's message, or "" when it has none.
     */
    public final String details;

    public ProtectionException(Throwable cause, long timestamp, Option<Long> retryDelay) {
        // Reason and details are never null. Example: a cause new IOException("reset") gives
        // reason "IOException" and details "reset"; a null cause gives "" for both.
        this(cause, timestamp, retryDelay,
                cause == null ? "" : cause.getClass().getSimpleName(),
                cause == null || cause.getMessage() == null ? "" : cause.getMessage());
    }

    protected ProtectionException(Throwable cause, long timestamp, Option<Long> retryDelay,
                                  String reason, String details) {
        // The cause stays attached for stack traces even when a subclass passes its own reason and
        // details.
        super(cause);
        this.timestamp = timestamp;
        this.retryDelay = retryDelay;
        this.reason = reason;
        this.details = details;
    }
}
