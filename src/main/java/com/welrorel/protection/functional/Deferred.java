package com.welrorel.protection.functional;

/**
 * A {@link Supplier} whose work runs each time it is asked, not when it is made.
 */
public interface Deferred<T> extends Supplier<T> {
}
