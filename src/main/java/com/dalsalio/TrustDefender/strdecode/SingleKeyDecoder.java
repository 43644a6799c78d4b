/*
 * Base type for decoders that take the encoded text and one key character.
 */
package com.dalsalio.TrustDefender.strdecode;

public abstract class SingleKeyDecoder {
    public abstract String decodeWithKey(String encodedText, char key1);
}
