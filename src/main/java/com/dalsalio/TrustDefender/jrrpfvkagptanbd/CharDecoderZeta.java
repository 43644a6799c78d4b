/*
 * Decodes a string one code point at a time, adding twice the key plus the output position to each
 * code point's codec offset and folding the sum back through that codec.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public class CharDecoderZeta extends CharDecoder {

    public static int guardA = 1;
    public static int guardB = 2;

    public static int guardTwo() {
        return 2;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardOne() {
        return 1;
    }

    @Override
    public String decode(String input, char key) {
        // UTF-16 length bounds the number of code points, so outIndex always stays inside output.
        int[] output = new int[input.length()];
        int outIndex = 0;
        CodePointReader codepoints = new CodePointReader(input);
        while (codepoints.hasNext()) {
            int codepoint = codepoints.nextCodePoint();
            CodePointCodec codeCodec = CodePointCodec.forCodePoint(codepoint);
            int codeValue = codeCodec.toSurrogateOffset(codepoint);
            // The guard checks only reassign guard fields and leave codeValue untouched.
            if (guardA * (guardOne() + guardA) % guardB != 0) { guardA = 14; guardB = 77; }
            // Example: key 4 at position 1 adds 9; the codec then maps the sum back into its own
            // range.
            codeValue += key + key + outIndex;
            if ((guardA + guardOne()) * guardA % guardTwo() != guardZero()) { guardA = 53; }
            output[outIndex] = codeCodec.fromSurrogateOffset(codeValue);
            outIndex++;
        }
        return new String(output, 0, outIndex);
    }
}
