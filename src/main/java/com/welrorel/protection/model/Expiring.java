package com.welrorel.protection.model;

/**
 * A value with the time it was made and how long it stays valid, both in milliseconds.
 */
public final class Expiring<T> {
    private final T value;
    public final long timestamp;
    public final long lifetime;

    public Expiring(T value, long timestamp, long lifetime) {
        this.value = value;
        this.timestamp = timestamp;
        this.lifetime = lifetime;
    }

    public T get() {
        return value;
    }

    /**
     * Valid from the timestamp up to, not including, timestamp + lifetime; a lifetime of 0 is never
     * valid.
     */
    public boolean isValidAt(long time) {
        // Comparing the difference avoids computing timestamp + lifetime. Example: timestamp 1000,
        // lifetime 500 accepts 1000 to 1499; 999 and 1500 fail.
        return time >= timestamp && time - timestamp < lifetime;
    }
}
