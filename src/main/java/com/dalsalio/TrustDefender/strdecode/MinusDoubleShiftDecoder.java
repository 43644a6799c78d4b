package com.dalsalio.TrustDefender.strdecode;

/**
 * Subtracts two times the decode key and the index from each code point.
 */
public class MinusDoubleShiftDecoder extends SingleKeyDecoder {
    @Override
    public String decode(String obfuscated, char key1) {
        CharIterator obfuscatedChars = new CharIterator(obfuscated);
        // Although we allocate a length the same as the encrypted string, the final string may be shorter.
        int[] buffer = new int[obfuscated.length()];
        int cur = 0;
        while (obfuscatedChars.hasNext()) {
            int ch = obfuscatedChars.nextChar();
            CodePointRange range = CodePointRange.rangeFor(ch);
            int offset = range.toOffset(ch);
            // The offset can go negative here, and wrap brings it back into the range of the input
            // character.
            offset -= key1 + key1 + cur;
            buffer[cur] = range.wrap(offset);
            cur++;
        }
        // Only the first cur entries are filled, so the unused tail of the buffer is dropped.
        return new String(buffer, 0, cur);
    }
}
