package com.welrorel.protection.digest;

import com.welrorel.protection.d.DigestProvider;
import com.welrorel.protection.functional.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The digests the SDK uses; each hashes a byte array in one call.
 */
public enum HashAlgorithm implements DigestProvider, Function<byte[], byte[]> {
    MD5("MD5"),
    SHA1("SHA-1");

    /**
     * This is the JCA algorithm name, which can differ from the constant name (SHA1 uses "SHA-1").
     */
    private final String name;

    HashAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public MessageDigest getDigest() {
        try {
            return MessageDigest.getInstance(name);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to support both names, so this is not expected to throw.
            throw new IllegalStateException(e);
        }
    }

    /**
     * MD5 gives 16 bytes and SHA-1 gives 20.
     */
    public byte[] hash(byte[] data) {
        return getDigest().digest(data);
    }

    @Override
    public byte[] apply(byte[] data) {
        return hash(data);
    }
}
