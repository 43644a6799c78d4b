/*
 * Maps code points 2048 to 65535 to zero-based offsets and back. wrap folds any shifted offset
 * into this span, where 63488 is 65536 minus 2048.
 */
package com.dalsalio.TrustDefender.strdecode;

/**
 * class used by the 3 byte range mapper.
 */
public final class ThreeByteCodePointRange extends CodePointRange {
    private static final int spanSize = 63488;
    private static final int baseCodePoint = 2048;
    private static final int rangeLimit = 65536;

    /**
     * Java's % keeps the dividend's sign, so -5 % 63488 is -5, and adding the divisor gives 63483.
     */
    private static int positiveMod(int error, int charactersRemaining) {
        int result = error % charactersRemaining;
        if (result < 0) {
            result += charactersRemaining;
        }
        return result;
    }

    @Override
    public int wrap(int integer) {
        // For example, an offset of 63490 reduces to 2 and maps to code point 2050.
        int result = positiveMod(integer, spanSize);
        return result + baseCodePoint;
    }
    @Override
    public int rangeSize() {
        return spanSize;
    }
    @Override
    public int toOffset(int codePoint) {
        return codePoint - baseCodePoint;
    }
    @Override
    public boolean isInRange(int codePoint) {
        if (codePoint < baseCodePoint) {
            return false;
        }
        return codePoint < rangeLimit;
    }
}
