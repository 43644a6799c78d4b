/*
 * Decodes by subtracting three times the key plus the unit's index from its range offset, then
 * wrapping into that same range.
 */
package com.dalsalio.TrustDefender.strdecode;

public class TripleKeyOffsetDecoder extends SingleKeyDecoder {

    @Override
    public String decodeWithKey(String encodedText, char key) {
        int start = 0;
        int[] ints = new int[encodedText.length()];
        CharIterator iter = new CharIterator(encodedText);

        while (iter.hasNext()) {
            int c = iter.nextChar();
            CodePointRange codePointRange = CodePointRange.rangeFor(c);
            // Key 2 at index 1 gives 7.
            int offset = (key + key + key) + start;
            int val = codePointRange.toOffset(c) - offset;
            ints[start] = codePointRange.wrap(val);
            ++start;
        }
        return new String(ints, 0, start);
    }
}
