package com.welrorel.protection.model;

/**
 * What a response body carries; compared by identity.
 */
public final class Payload {
}
