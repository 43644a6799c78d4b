/*
 * Undoes a shift by adding twice the key plus the unit's index to its offset within its range,
 * then wrapping back into that same range.
 */
package com.dalsalio.TrustDefender.strdecode;

public class DoubleKeyIndexedDecoder extends SingleKeyDecoder {

    @Override
    public String decodeWithKey(String encodedText, char key) {
        int start = 0;
        int[] ints = new int[encodedText.length()];
        CharIterator iter = new CharIterator(encodedText);

        while (iter.hasNext()) {
            int c = iter.nextChar();
            CodePointRange codePointRange = CodePointRange.rangeFor(c);
            // Key 10 at index 2 gives an offset of 22.
            int offset = (key + key) + start;
            int val = codePointRange.toOffset(c) + offset;
            ints[start] = codePointRange.wrap(val);
            ++start;
        }
        return new String(ints, 0, start);
    }
}
