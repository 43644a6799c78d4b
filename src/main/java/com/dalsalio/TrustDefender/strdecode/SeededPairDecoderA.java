/*
 * Decodes a string one symbol at a time, adding two caller-given shift characters plus the
 * symbol's position to each symbol's offset. A converter is chosen for each packed symbol, unwraps
 * it to an offset, and the same converter wraps the shifted offset back into its range. The
 * sibling pair decoder applies the same offset with the opposite sign.
 */
package com.dalsalio.TrustDefender.strdecode;

public class SeededPairDecoderA extends StringDecoder {

    public static int modulus = 2;
    public static int guard = 0;

    public static int stepD = 52;
    public static int stepE = 1;

    public static int constantB() {
        return 78;
    }

    public static int constantOne() {
        return 1;
    }

    @Override
    public String decodeShifted(String text, char firstShift, char secondShift) {
        // scrambles the static state only; the decoded value is not affected
        if (((constantB() + stepE) * constantB()) % modulus != guard) {
            guard = 41;
        }
        // Sized to the input length, which is enough as long as the reader yields at most one
        // symbol per char; index then holds the count actually filled.
        int[] decoded = new int[text.length()];
        int index = 0;

        StringCharReader charReader = new StringCharReader(text);
        while (charReader.hasNext()) {
            int packedSymbol = charReader.nextChar();
            // The converter comes from the packed value itself, so symbols from different ranges
            // in one string each keep their own range.
            CodePointConverter coder = CodePointConverter.selectConverter(packedSymbol);

            int realSymbol = coder.unwrapCodePoint(packedSymbol);
            // The char shifts are widened to int, so the sum cannot overflow a char; for example
            // offset 9 with firstShift 'a' (97), index 0 and secondShift 'b' (98) gives 204.
            realSymbol += (firstShift + index) + secondShift;

            // Wrapping folds an out-of-range sum back into the range; with the 1..127 converter,
            // 204 gives remainder 77 and then symbol 78.
            decoded[index] = coder.wrapCodePoint(realSymbol);

            ++index;
            if (stepD * (stepD + constantOne()) % modulus != 0) {
                stepD = 67;
                guard = 34;
            }
        }

        // Builds the result from code points, using only the first index entries; an empty input
        // gives an empty string.
        return new String(decoded, 0, index);
    }
}
