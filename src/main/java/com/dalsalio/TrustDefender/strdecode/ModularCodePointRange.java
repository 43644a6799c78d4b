/*
 * Covers 0 and code points 128 to 2047, turning them into offsets that wrap modulo 1921 within
 * that band, while 0 maps to itself.
 */
package com.dalsalio.TrustDefender.strdecode;

public final class ModularCodePointRange extends CodePointRange {

    private static final int maxChar = 2048;
    private static final int modulus = 1921;
    private static final int offset = 127;

    @Override
    public int wrap(int code) {
        code %= modulus;
        // Any multiple of 1921 becomes code point 0 rather than 127, so 0 stays fixed.
        if (code == 0) {
            return 0;
        }
        if (code < 0) {
            code += modulus;
        }
        return code + offset;
    }

    @Override
    public int rangeSize() {
        return modulus;
    }

    @Override
    public int toOffset(int code) {
        // 128 becomes offset 1 and 2047 becomes 1920.
        return (code == 0) ? 0 : (code - offset);
    }

    @Override
    public boolean isInRange(int code) {
        // Accepts 0 and 128 to 2047; values 1 to 127 fall outside this range.
        return (code >= 0 && (code <= 0 || code >= 128) && code < maxChar);
    }
}
