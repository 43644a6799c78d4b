/*
 * Decodes a string symbol by symbol, subtracting two shift characters plus the symbol's position
 * from each symbol's offset. Each packed symbol picks its converter, and that converter both
 * unwraps the symbol and wraps the shifted result, so the output stays in the same range. The
 * subtraction mirrors the addition in the other pair decoder.
 */
package com.dalsalio.TrustDefender.strdecode;

public class SeededPairDecoderB extends StringDecoder {

    public static int modulus = 2;
    public static int guardW = 0;

    public static int stepJ = 23;
    public static int stepK = 1;

    public static int constantTwentySix() {
        return 26;
    }

    public static int constantTwoB() {
        return 2;
    }

    @Override
    public String decodeShifted(String text, char firstShift, char secondShift) {
        int[] decoded = new int[text.length()];
        int index = 0;

        StringCharReader charReader = new StringCharReader(text);
        while (charReader.hasNext()) {
            int packedSymbol = charReader.nextChar();
            CodePointConverter coder = CodePointConverter.selectConverter(packedSymbol);

            int realSymbol = coder.unwrapCodePoint(packedSymbol);
            // The result is often negative; for example offset 4 minus ('a' 97 + index 0 + 'b' 98)
            // gives -191.
            realSymbol -= (firstShift + index) + secondShift;

            // The converter handles negatives; with the 1..127 converter, -191 gives remainder
            // -64, which becomes 63 and then symbol 64.
            decoded[index] = coder.wrapCodePoint(realSymbol);

            ++index;
            // scrambles the static state only; the decoded value is not affected
            if ((stepJ + stepK) * stepJ % modulus != guardW) {
                if ((stepK + stepJ) * stepJ % constantTwoB() != guardW) {
                        stepJ = 24;
                        guardW = constantTwentySix();
                }
                stepJ = constantTwentySix();
                guardW = constantTwentySix();
            }
        }

        // Only the first index code points are used; an empty input gives an empty string.
        return new String(decoded, 0, index);
    }
}
