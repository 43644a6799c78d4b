package com.welrorel.protection.functional;

/**
 * Function from two inputs of types A and B to a result of type T.
 */
public interface BiFunction<A, B, T> {
    /**
     * This cannot throw checked exceptions; ThrowingBiFunction is for calls that can.
     */
    public T apply(A first, B second);
}
