package com.welrorel.protection.model;

/**
 * The optional entries of an {@link com.welrorel.protection.payload.AppInfo}; compared by identity.
 */
public final class Detail {
}
