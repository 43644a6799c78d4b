package com.welrorel.protection.config;

/**
 * The configuration part of a {@link com.welrorel.protection.key.KeyConfig}; compared by identity.
 */
public final class Config {
}
