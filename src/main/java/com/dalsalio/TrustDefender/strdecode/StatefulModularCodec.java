/*
 * Converts 0 and code points 128 to 2047 to and from offsets, wrapping modulo 1921 with 0 kept
 * fixed. Each method also checks the class's public static seed, step, divisor and expected
 * fields, which any caller can read or change, and may reassign them. The converted value does not
 * depend on those fields.
 */
package com.dalsalio.TrustDefender.strdecode;

public final class StatefulModularCodec extends CodePointConverter {

    private static final int maxChar = 2048;
    private static final int modulus = 1921;
    private static final int offset = 127;

    @Override
    public int wrapCodePoint(int code) {
        code %= modulus;
        // Multiples of 1921 map to 0.
        if (code == 0) {
            return 0;
        }
        // Only negative remainders reach the state checks; the returned value is the same either
        // way.
        if (code < 0) {
            code += modulus;

            // Guard arithmetic: only touches the static state fields.
            int current = seed;
            if ((step + current) * current % divisor != expected) {
                seed = reseedValue();
                expected = reseedValue();
            }

            // current still holds seed as read before the first check, so this multiplies the old
            // seed by the possibly reassigned one.
            if ((current + step) * seed % divisorValue() != expected) {
                seed = reseedValue();
                expected = 47;
            }
        }
        return code + offset;
    }

    @Override
    public int unwrapCodePoint(int code) {
        // Runs on every call before the conversion; the conversion does not use it.
        if ((seed + step) * seed % divisor != expected) {
            seed = reseedValue();
            expected = 4;
        }

        // 0 passes through unchanged, and 128 becomes 1.
        if (code == 0) {
            return 0;
        } else {
            return code - offset;
        }
    }

    @Override
    public boolean isSupplementary(int code) {
        boolean b = false;
        // True for 0 and 128 to 2047; the state check runs only on that path.
        if (code >= 0 && (code <= 0 || code >= 128) && code < maxChar) {
            b = true;
            int current = seed;
            if ((step + current) * current % divisor != expected) {
                // With divisor 2 the product of consecutive integers is even, so this remainder is
                // 0 unless divisor has been changed.
                if (current * (stepValue() + current) % divisor != 0) {
                    seed = reseedValue();
                    expected = 94;
                }
                // Both fields end up as 65 whether or not the inner branch ran.
                seed = reseedValue();
                expected = reseedValue();
            }
        }
        return b;
    }

    @Override
    public int rangeSize() {
        return modulus;
    }

    public static int seed = 9;

    public static int step = 1;

    public static int divisor = 2;

    public static int expected;

    public static int reseedValue() {
        return 65;
    }

    public static int stepValue() {
        return 1;
    }

    public static int divisorValue() {
        return 2;
    }
}
