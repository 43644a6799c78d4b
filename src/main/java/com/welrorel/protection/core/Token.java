package com.welrorel.protection.core;

/**
 * The token part of a {@link TokenBundle}; compared by identity.
 */
public final class Token {
}
