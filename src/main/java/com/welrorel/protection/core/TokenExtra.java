package com.welrorel.protection.core;

/**
 * The extra data of a {@link TokenBundle}; compared by identity.
 */
public final class TokenExtra {
}
