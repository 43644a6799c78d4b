/*
 * Contract for decoders that map an input string and one key character to a decoded string.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public abstract class CharDecoderBase {
    public abstract String decode(String input, char key);
}
