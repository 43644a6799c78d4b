/*
 * Decodes text one UTF-16 unit at a time by subtracting twice the key plus the unit's index,
 * letting the converter picked for each unit wrap the result back into its band. Before the loop
 * it checks the shared static fields and may reassign them; the decoded text does not depend on
 * them.
 */
package com.dalsalio.TrustDefender.strdecode;

public class ArrayStringDecoder extends StringDecoderBase {

    public static int divisor = 2;
    public static int seed = 44;
    public static int expected;
    public static int step = 1;

    @Override
    public String decode(String encodedText, char keyChar) {
        int start = 0;
        int[] ints = new int[encodedText.length()];
        StringCharReader reader = new StringCharReader(encodedText);
        // Guard arithmetic: only touches the static state fields.
        if ((seed + stepValue()) * seed % divisorValue() != expected) {
            seed = 78;
            expected = reseedValue();
        }

        while (reader.hasNext()) {
            int c = reader.nextChar();
            CodePointConverter codec = CodePointConverter.selectConverter(c);
            // For key 'A' (65) at index 3, k is 65+65+3 = 133.
            int k = (keyChar + keyChar) + start;
            int val = codec.unwrapCodePoint(c) - k;
            ints[start] = codec.wrapCodePoint(val);
            ++start;
        }
        return new String(ints, 0, start);
    }

    public static int divisorValue() {
        return 2;
    }

    public static int stepValue() {
        return 1;
    }

    public static int reseedValue() {
        return 86;
    }
}
