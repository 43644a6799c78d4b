package com.welrorel.protection.functional;

/**
 * A {@link Function} whose results are {@link Outcome}s.
 */
public interface OutcomeFunction<F, T> extends Function<F, T> {
}
