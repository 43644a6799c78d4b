/*
 * Maps code points 1 to 127 onto offsets 0 to 126 and back, wrapping any shifted offset modulo 127
 * so it stays in that band.
 */
package com.dalsalio.TrustDefender.strdecode;

public final class BoundedCodePointRange extends CodePointRange {

    private static final int maxChar = 128;
    private static final int minChar = 1;
    private static final int modulus = 127;

    @Override
    public int wrap(int code) {
        // Java's % keeps the sign, so -1 stays -1 and the fix-up makes it 126, giving code point
        // 127.
        code %= modulus;
        if (code < 0) {
            code += modulus;
        }
        return code + minChar;
    }

    @Override
    public int rangeSize() {
        return modulus;
    }

    @Override
    public int toOffset(int code) {
        return code - minChar;
    }

    @Override
    public boolean isInRange(int code) {
        return (code >= minChar && code < maxChar);
    }
}
