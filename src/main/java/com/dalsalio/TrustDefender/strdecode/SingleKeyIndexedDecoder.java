/*
 * Decodes by subtracting the key plus the unit's index from its offset within its range and
 * wrapping the result back into that range.
 */
package com.dalsalio.TrustDefender.strdecode;

public class SingleKeyIndexedDecoder extends SingleKeyDecoder {

    @Override
    public String decodeWithKey(String encodedText, char key) {
        int start = 0;
        int[] ints = new int[encodedText.length()];
        CharIterator iter = new CharIterator(encodedText);

        while (iter.hasNext()) {
            int c = iter.nextChar();
            CodePointRange codePointRange = CodePointRange.rangeFor(c);
            // Key 5 shifts index 0 by 5 and index 4 by 9.
            int offset = key + start;
            int val = codePointRange.toOffset(c) - offset;
            ints[start] = codePointRange.wrap(val);
            ++start;
        }
        return new String(ints, 0, start);
    }
}
