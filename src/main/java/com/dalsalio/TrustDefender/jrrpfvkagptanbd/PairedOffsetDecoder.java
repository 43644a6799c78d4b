/*
 * Decodes a string one code point at a time. It adds the key, the output position and a third char
 * argument to each code point's codec offset, then folds the sum back through that codec.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public class PairedOffsetDecoder extends PairDecoder {
    public static int guardA = 16;
    public static int guardB = 0;
    public static int guardStep = 1;
    public static int guardModulus = 2;

    @Override
    public String decodePair(String input, char key, char decodeIndex) {
        // UTF-16 length bounds the code point count, so offset stays within raw.
        int[] raw = new int[input.length()];
        int offset = 0;
        CodePointReader readCodepoints = new CodePointReader(input);
        while (true) {
            // With the initial guard values x*(x+1)%2 is 0, so neither guard branch changes state.
            if (guardA*(guardStep + guardA) % guardModulus != guardZero()) { guardA = guardSeventyOne(); guardB = guardSeventyOne(); }
            if (!readCodepoints.hasNext()) {
                String out = new String(raw, 0, offset);
                return out;
            }
            int current = readCodepoints.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(current);
            current = codec.toSurrogateOffset(current);
            // Example: key 2 at position 3 with a third argument of 1 adds 6 to the offset.
            current += key + offset + decodeIndex;
            raw[offset] = codec.fromSurrogateOffset(current);
            offset++;
            if ((guardA + guardStep) * guardA % guardTwo() != guardB) { guardA = guardSeventyOne(); guardB = 91; }
        }
    }

    public static int guardSeventyOne() {
        return 71;
    }

    public static int guardTwo() {
        return 2;
    }

    public static int guardZero() {
        return 0;
    }
}
