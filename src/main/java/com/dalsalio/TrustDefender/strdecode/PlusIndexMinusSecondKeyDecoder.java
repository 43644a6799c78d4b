package com.dalsalio.TrustDefender.strdecode;

/**
 * Adds the decode key and the index, and then subtracts the second key from each code point.
 */
public class PlusIndexMinusSecondKeyDecoder extends DualKeyDecoder {

    @Override
    public String decode(String obfuscated, char key1, char key2) {
        CharIterator obfuscatedChars = new CharIterator(obfuscated);
        // Although we allocate a length the same as the encrypted string, the final string may be shorter.
        int[] buffer = new int[obfuscated.length()];
        int cur = 0;
        while (obfuscatedChars.hasNext()) {
            int ch = obfuscatedChars.nextChar();
            CodePointRange range = CodePointRange.rangeFor(ch);
            int offset = range.toOffset(ch);
            // Subtracting key2 can make the offset negative, and wrap handles that.
            offset += key1 + cur - key2;
            buffer[cur] = range.wrap(offset);
            cur++;
        }
        return new String(buffer, 0, cur);
    }
}
