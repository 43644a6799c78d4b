package com.dalsalio.TrustDefender.strdecode;

/**
 * Defines a base API for decoding a String using 2 keys.
 */
public abstract class DualKeyDecoder {
    /**
     * Decode the obfuscated string, returning the unencoded value.
     * @param obfuscated The encoded string
     * @param key1 The first decode key
     * @param key2 The second decode key
     * @return decoded Decoded string value
     */
    public abstract String decode(String obfuscated, char key1, char key2);
}
