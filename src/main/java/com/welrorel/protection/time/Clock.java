package com.welrorel.protection.time;

import java.util.concurrent.TimeUnit;

public final class Clock {
    private Clock() {
    }

    /**
     * Monotonic milliseconds, meaningful only as the difference of two readings.
     */
    public static Long now() {
        // nanoTime has an arbitrary origin, so readings never compare with currentTimeMillis.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }
}
