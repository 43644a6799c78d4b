package com.welrorel.protection.receiver;

/**
 * An optional receiver named in {@link com.welrorel.protection.d.BuildConfig}; compared by identity.
 */
public final class Receiver {
}
