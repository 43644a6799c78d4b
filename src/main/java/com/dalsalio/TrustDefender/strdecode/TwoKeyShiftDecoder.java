/*
 * Decodes by subtracting key1 plus the unit's index from its range offset and adding key2, then
 * wrapping into that same range.
 */
package com.dalsalio.TrustDefender.strdecode;

public class TwoKeyShiftDecoder extends DualKeyDecoder {

    @Override
    public String decode(String encodedText, char key1, char key2) {
        int start = 0;
        int[] ints = new int[encodedText.length()];
        CharIterator iter = new CharIterator(encodedText);

        while (iter.hasNext()) {
            int c = iter.nextChar();
            CodePointRange codePointRange = CodePointRange.rangeFor(c);
            int offset = key1 + start;
            // key1 3 and key2 4 at index 2 give a net shift of -1.
            int val = codePointRange.toOffset(c) - offset + key2;
            ints[start] = codePointRange.wrap(val);
            ++start;
        }
        return new String(ints, 0, start);
    }
}
