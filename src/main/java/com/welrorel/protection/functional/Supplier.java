package com.welrorel.protection.functional;

/**
 * Supplies a value of type T each time it is asked.
 */
public interface Supplier<T> {
    /**
     * This cannot throw checked exceptions; ThrowingSupplier is for calls that can.
     */
    public T get();
}
