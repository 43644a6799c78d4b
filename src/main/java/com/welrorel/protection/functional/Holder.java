package com.welrorel.protection.functional;

/**
 * Holds one value of type T.
 */
public final class Holder<T> {
    public final T value;

    public Holder(T value) {
        this.value = value;
    }
}
