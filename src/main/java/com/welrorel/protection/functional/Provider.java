package com.welrorel.protection.functional;

/**
 * A {@link Supplier} under the name the config code uses.
 */
public interface Provider<T> extends Supplier<T> {
}
