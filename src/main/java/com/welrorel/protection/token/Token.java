package com.welrorel.protection.token;

/**
 * A token listed in {@link com.welrorel.protection.d.BuildConfig}; compared by identity.
 */
public final class Token {
}
