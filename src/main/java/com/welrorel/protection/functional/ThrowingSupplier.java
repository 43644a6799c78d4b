package com.welrorel.protection.functional;

/**
 * Supplies a value of type T or fails with the checked exception E.
 */
public interface ThrowingSupplier<T, E extends Exception> {
    /**
     * E is the only checked exception callers must handle.
     */
    public T get() throws E;
}
