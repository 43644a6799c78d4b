package com.welrorel.protection.functional;

/**
 * The body of a {@link ProtectedResponse}; compared by identity.
 */
public final class Body<T> {
}
