package com.dalsalio.TrustDefender.strdecode;

/**
 * Adds both decode keys and the index to each code point.
 */
public class PlusIndexAndSecondKeyDecoder extends DualKeyDecoder {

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
            // The result stays in the same byte range as the source code point, because wrap uses
            // the range chosen for ch.
            offset += key1 + cur + key2;
            buffer[cur] = range.wrap(offset);
            cur++;
        }
        return new String(buffer, 0, cur);
    }

}
