package com.welrorel.protection.model;

/**
 * A page listed in {@link com.welrorel.protection.config.Settings}; compared by identity.
 */
public final class Page {
}
