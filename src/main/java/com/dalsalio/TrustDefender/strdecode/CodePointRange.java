package com.dalsalio.TrustDefender.strdecode;

/**
 * Base class for mapping blocks of unicode characters to 1, 2, or 3 byte ranges.
 */
public abstract class CodePointRange {
    public static final CodePointRange ASCII_RANGE = new AsciiCodePointRange();
    public static final CodePointRange TWO_BYTE_RANGE = new TwoByteCodePointRange();
    public static final CodePointRange THREE_BYTE_RANGE = new ThreeByteCodePointRange();

    /**
     * Code point 0 is mapped to the two-byte range, as in modified UTF-8. Values of 0x800 and
     * above, including supplementary ones, map to the three-byte range, because bits 11 to 15 are
     * tested only.
     */
    public static CodePointRange rangeFor(int codePoint) {
        if (codePoint == 0) {
            return TWO_BYTE_RANGE;
        }
        if ((codePoint & 0xf800) != 0) {
            return THREE_BYTE_RANGE;
        }
        // Bits 7 to 10 set means 0x80 to 0x7FF.
        if ((codePoint & 0x780) != 0) {
            return TWO_BYTE_RANGE;
        }
        return ASCII_RANGE;
    }

    /**
     * Fit the integer into the range.
     * @param codePoint to be mapped
     * @return fitted int
     */
    public abstract int wrap(int codePoint);

    public abstract int rangeSize();
    public abstract int toOffset(int codePoint);
    public abstract boolean isInRange(int codePoint);
}
