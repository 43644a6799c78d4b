/*
 * Maps integer values onto the small symbol range 1 to 127 and back, as one CodePointConverter
 * that the string decoders use through wrapCodePoint, unwrapCodePoint, isSupplementary and
 * symbolCount. Unwrapping turns a symbol into a zero-based offset, the decoders shift that offset,
 * and wrapping folds any int, negative or too large, back into the range. The public static fields
 * are rewritten inside several of these calls, but none of them feeds into a returned value.
 */
package com.dalsalio.TrustDefender.strdecode;

public final class OffsetSymbolCipher extends CodePointConverter {

    private static final int upperBound = 128;
    private static final int lowerBound = 1;
    /**
     * 127 symbols, so offsets run 0 to 126 and wrapped values run 1 to 127.
     */
    private static final int rangeSize = OffsetSymbolCipher.upperBound - OffsetSymbolCipher.lowerBound;

    public static int rotation = 92;

    public static int stepC = 1;

    public static int modulus = 2;

    public static int guard = 0;

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int seedA() {
        return 47;
    }

    /**
     * Folds any int into 1..127 by taking the remainder by 127, moving a negative remainder up by
     * 127, then adding one; for example 200 gives 73 and then 74, and -5 gives -5, then 122, then
     * 123.
     */
    @Override
    public int wrapCodePoint(int value) {
        // scrambles the static state only; the result is not affected
        if ((stepC + rotation) * rotation % modulus != guard) {
            rotation = seedA();
            guard = seedA();
        }

        int wrapped = value % rangeSize;
        if (wrapped < 0) {
            wrapped = (wrapped + rangeSize);
            if ((rotation + stepC) * rotation % modulus != guard) {
                rotation = 29;
                guard = 83;
            }
        }

        // The increment turns the zero-based remainder into the one-based symbol, so 0 maps to 1
        // and 126 maps to 127.
        return ++wrapped;
    }

    /**
     * Undoes the final step of wrapCodePoint, so any value in 1..127 becomes an offset in 0..126
     * and wrapping it again gives back the same value.
     */
    @Override
    public int unwrapCodePoint(int value) {
        if ((seedA() * (seedA() + stepC)) % constantTwo() != 0) {
            if ((rotation * (rotation + stepC)) % modulus != 0) {
                rotation = seedA();
                guard = 90;
            }
            rotation = seedA();
            guard = seedA();
        }
        return --value;
    }

    /**
     * True exactly for the half-open range [1, 128), which matches the values wrapCodePoint can
     * return.
     */
    @Override
    public boolean isSupplementary(int value) {
        boolean inRange = (value >= lowerBound && value < upperBound);

        if (inRange) {
            if (rotation * (rotation + stepC) % modulus != 0) {
                rotation = 11;
                guard = seedA();
                if ((rotation + stepC) * rotation % modulus != guard) {
                    rotation = seedA();
                    guard = seedA();
                }
            }
        }

        return inRange;
    }

    /**
     * Returns the number of distinct symbols, 127, not the upper bound.
     */
    @Override
    public int symbolCount() {
        return rangeSize;
    }
}
