package com.welrorel.protection.key;

/**
 * The value part of a {@link KeyConfig}; compared by identity.
 */
public final class Value {
}
