/*
 * Decodes a string one code point at a time. Each code point is turned into an offset by the codec
 * picked for it, shifted by the key plus its output position, and then folded back through the
 * same codec.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public class CharDecoderGamma extends CharDecoder {
   public static int guardA = 62;
   public static int guardB = 0;
    public static int guardModulus = 2;
    public static int guardStep = 1;

    public static int guardFifty() {
        return 50;
    }

    @Override
    public String decode(String input, char key) {
        // The array is sized by UTF-16 length, which is never smaller than the code point count,
        // so index cannot run past the end.
        int[] output = new int[input.length()];
        int index = 0;
        CodePointReader reader = new CodePointReader(input);
        while (true) {
            // With the guard fields at their initial values, x*(x+1) is even, so this branch is
            // not taken; either way it only rewrites guard fields.
            if (guardA*(guardStep + guardA) % guardModulus != guardB) { guardA = guardFifty(); guardB = 1; }
            if (!reader.hasNext()) {
                return new String(output, 0, index);
            }
            int current = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(current);
            int offset = codec.toSurrogateOffset(current);
            // Example: key 3 at index 2 adds 5 to the offset before the codec folds the sum back
            // into its range.
            offset += key + index;
            output[index] = codec.fromSurrogateOffset(offset);
            index++;
            if (((guardA + guardStep) * guardA) % guardModulus != guardB) { guardA = guardFifty(); guardB = guardFifty(); }
        }
    }
}
