package com.dalsalio.TrustDefender.strdecode;

/**
 * Adds the decode key and the index to each code point.
 */
public class PlusIndexDecoder extends SingleKeyDecoder {

    @Override
    public String decode(String obfuscated, char key1) {
        // Although we allocate a length the same as the encrypted string, the final string may be shorter.
        int[] buffer = new int[obfuscated.length()];
        CharIterator obfuscatedChars = new CharIterator(obfuscated);
        int cur = 0;
        while (obfuscatedChars.hasNext()) {
            int ch = obfuscatedChars.nextChar();
            CodePointRange range = CodePointRange.rangeFor(ch);
            int offset = range.toOffset(ch);
            // For example, key 3 at index 2 shifts the offset by 5, modulo the range size.
            offset += key1 + cur;
            buffer[cur] = range.wrap(offset);
            cur++;
        }
        return new String(buffer, 0, cur);
    }
}
