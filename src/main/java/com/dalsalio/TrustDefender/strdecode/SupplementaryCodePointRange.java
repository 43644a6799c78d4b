package com.dalsalio.TrustDefender.strdecode;

/**
 * class used by the 4 byte range mapper.
 */
public final class SupplementaryCodePointRange extends CodePointRange {
    /**
     * Covers code points 0x10000 to 0x10FFFF, which is 1048576 values.
     */
    private static final int spanSize = Character.MAX_CODE_POINT - Character.MIN_SUPPLEMENTARY_CODE_POINT + 1;
    private static final int baseCodePoint = Character.MIN_SUPPLEMENTARY_CODE_POINT;
    private static final int rangeLimit = Character.MAX_CODE_POINT + 1;

    /**
     * In Java, mod results can be negative if the numbers are, so
     * this method forces the result to be positive always.
     * @param integer offset to be mapped
     * @return code point within the range
     */
    @Override
    public int wrap(int integer) {
        // Java's % keeps the sign of the dividend. For example, -1 gives -1, which is then lifted
        // to spanSize - 1, the top code point.
        int result = integer % spanSize;
        if (result < 0) {
            result += spanSize;
        }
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
