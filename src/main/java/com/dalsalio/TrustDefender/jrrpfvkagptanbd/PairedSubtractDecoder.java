/*
 * Decodes a string one char at a time. It subtracts the key and the position, adds a third char
 * argument, and wraps each value through a codec chosen per char.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public class PairedSubtractDecoder extends PairDecoderBase{
    @Override
    public String decodePair(String input, char key, char decodeIndex) {
        int[] output = new int[input.length()];
        int index = 0;
        CharReader codepoints = new CharReader(input);
        while (codepoints.hasNext()){
            // Surrogate halves are handled as separate chars, so the output length equals the
            // input length.
            int codepoint = codepoints.nextChar();
            ByteCodec codec = ByteCodec.forByte(codepoint);
            codepoint = codec.decrement(codepoint);
            codepoint -= key + index;
            codepoint += decodeIndex;
            // Wrapping only after both adjustments lets the intermediate value go negative without
            // harm.
            codepoint = codec.wrapIncrement(codepoint);
            output[index] = codepoint;
            index++;
        }
        return new String(output, 0, index);
    }
}
