package com.welrorel.protection.functional;

/**
 * Function from A and B to T that may fail with the checked exception E.
 */
public interface ThrowingBiFunction<A, B, T, E extends Exception> {
    /**
     * E is the only checked exception callers must handle.
     */
    public T apply(A first, B second) throws E;
}
