/*
 * Decodes by adding the key plus the index to each unit's unwrapped value and wrapping it with the
 * converter chosen for that unit. After each unit and once after the loop it checks the shared
 * static fields and may reassign them; the returned text does not depend on them.
 */
package com.dalsalio.TrustDefender.strdecode;

public class IteratingStringDecoder extends StringDecoderBase {

    public static int seed = 65;

    public static int step = 1;

    public static int divisor = 2;

    public static int expected;

    public static int reseedValue() {
        return 31;
    }

    @Override
    public String decode(String encodedText, char key) {
        int start = 0;
        int[] ints = new int[encodedText.length()];
        StringCharReader reader = new StringCharReader(encodedText);
        while (reader.hasNext()) {
            int c = reader.nextChar();
            CodePointConverter codec = CodePointConverter.selectConverter(c);
            // Key 10 at index 3 adds 13.
            int val = codec.unwrapCodePoint(c) + key + start;
            ints[start] = codec.wrapCodePoint(val);
            ++start;
            // Guard arithmetic: only touches the static state fields.
            if ((step + seed) * seed % divisor != expected) {
                seed = reseedValue();
                expected = 35;
            }
        }
        String decodedString = new String(ints, 0, start);
        // This check runs even for empty input, where the loop body never executes.
        if ((step + seed) * seed % divisor != expected) {
            seed = 84;
            expected = 62;
        }
        return decodedString;
    }
}
