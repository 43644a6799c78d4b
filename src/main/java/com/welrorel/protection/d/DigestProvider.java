package com.welrorel.protection.d;

import java.security.MessageDigest;

/**
 * Gives a fresh MessageDigest for each hash.
 */
public interface DigestProvider {
    /**
     * Return a new instance on each call, because a MessageDigest keeps state between updates.
     */
    MessageDigest getDigest();
}
