package com.welrorel.protection.model;

/**
 * Carries another ProtectionException on, keeping its time, retry delay, reason and details.
 */
public final class WrappedProtectionException extends ProtectionException {
    public WrappedProtectionException(ProtectionException cause, String reason, String details) {
        // The given reason and details replace those the cause would yield; time and delay stay
        // the cause's.
        super(cause, cause.timestamp, cause.retryDelay, reason, details);
    }
}
