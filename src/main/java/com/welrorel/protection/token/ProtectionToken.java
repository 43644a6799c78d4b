package com.welrorel.protection.token;

import com.welrorel.protection.functional.Option;
import com.welrorel.protection.model.LogMessage;

/**
 * A token issued by the server, its lifetime in seconds and an optional server message.
 */
public final class ProtectionToken {
    public final String value;
    /**
     * Seconds as read from "ttl"; a value of 60 means 60000 milliseconds.
     */
    public final long ttlSeconds;
    /**
     * Empty when the reply has no message or a JSON null one.
     */
    public final Option<LogMessage> message;

    public ProtectionToken(String value, long ttlSeconds, Option<LogMessage> message) {
        this.value = value;
        this.ttlSeconds = ttlSeconds;
        this.message = message;
    }
}
