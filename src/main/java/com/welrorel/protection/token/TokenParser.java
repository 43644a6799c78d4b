package com.welrorel.protection.token;

import com.welrorel.protection.functional.Option;
import com.welrorel.protection.model.LogMessage;
import com.welrorel.protection.model.ProtectionException;

/**
 * Reads {"token": ..., "ttl": seconds, "message": optional text}. A reply without token or ttl is
 * a failure with no retry delay.
 */
public final class TokenParser {
    private TokenParser() {
    }

    public static ProtectionToken parse(d.a.b.BuildConfig json) throws ProtectionException {
        try {
            // has() is false for a missing and for a JSON null message, so null never becomes a
            // LogMessage.
            Option<LogMessage> message = json.has("message")
                    ? Option.of(new LogMessage(json.getString("message"))) : Option.<LogMessage>empty();
            return new ProtectionToken(json.getString("token"), json.getLong("ttl"), message);
        } catch (d.a.b.Protection e) {
            // Wall-clock time, not Clock.now(), so this stamp cannot be compared with monotonic
            // readings.
            throw new ProtectionException(e, System.currentTimeMillis(), Option.<Long>empty());
        }
    }
}
