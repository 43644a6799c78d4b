package com.welrorel.protection.functional;

/**
 * A {@link BiFunction} whose results are {@link Outcome}s.
 */
public interface OutcomeBiFunction<A, B, T> extends BiFunction<A, B, T> {
}
