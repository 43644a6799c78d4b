package com.dalsalio.TrustDefender.strdecode;

/**
 * Adds three times the decode key and the index to each code point.
 */
public class PlusTripleShiftDecoder extends SingleKeyDecoder {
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
            // Each key is a char (0..65535), so the shift stays well inside int range. The index
            // cur also counts code points, not chars.
            offset += key1 + key1 + key1 + cur;
            buffer[cur] = range.wrap(offset);
            cur++;
        }
        // cur can be less than the length when a surrogate pair is read as one code point.
        return new String(buffer, 0, cur);
    }
}
