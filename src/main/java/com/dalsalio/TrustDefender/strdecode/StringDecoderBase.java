/*
 * Base type for decoders that turn encoded text and one key character into plain text.
 */
package com.dalsalio.TrustDefender.strdecode;

public abstract class StringDecoderBase {
    public abstract String decode(String encodedText, char keyChar);
}
