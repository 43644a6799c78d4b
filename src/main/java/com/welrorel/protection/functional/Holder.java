package com.welrorel.protection.functional;

/**
 * Holds the component of a {@link com.welrorel.protection.core.TokenBundle}; compared by identity.
 */
public final class Holder<T> {
}
