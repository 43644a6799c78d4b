/*
 * Decodes a string one char at a time, subtracting three times the key plus the position from each
 * value and wrapping it through a codec chosen per char.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public class TripleOffsetDecoder extends CharDecoderBase{
    @Override
    public String decode(String input, char key) {
        
        int[] output = new int[input.length()];
        int index = 0;
        CharReader codepoints = new CharReader(input);
        while (codepoints.hasNext()){
            int codepoint = codepoints.nextChar();
            ByteCodec codec = ByteCodec.forByte(codepoint);
            codepoint = codec.decrement(codepoint);
            // Example with a seven-bit codec: for 'A' (65) with key 1 at position 0, 64 minus 3
            // gives 61, and wrapping makes it 62.
            codepoint -= key + key + key + index;
            codepoint = codec.wrapIncrement(codepoint);
            output[index] = codepoint;
            index++;
        }
        return new String(output, 0, index);
    }
}
