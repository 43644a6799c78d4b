package com.welrorel.protection.model;

/**
 * A client-side component held by a token bundle; compared by identity.
 */
public final class Component {
}
