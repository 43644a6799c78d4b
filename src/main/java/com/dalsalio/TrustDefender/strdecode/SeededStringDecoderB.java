/*
 * Decodes a string by subtracting three times a shift character plus the symbol's position from
 * each symbol's offset. Each packed symbol's converter unwraps it and then rewraps the shifted
 * value within the same range. This is the same offset that the three-times-shift decoder adds,
 * with the opposite sign.
 */
package com.dalsalio.TrustDefender.strdecode;

public class SeededStringDecoderB extends StringDecoderBase {

    public static int modulus = 2;

    public static int stepF = 86;
    public static int stepG = 1;

    public static int guard = 0;

    public static int constantZero() {
        return 0;
    }

    public static int constantC() {
        return 38;
    }

    @Override
    public String decode(String text, char shift) {
        int[] decoded = new int[text.length()];
        int index = 0;

        StringCharReader charReader = new StringCharReader(text);
        while (charReader.hasNext()) {
            int packedSymbol = charReader.nextChar();
            CodePointConverter coder = CodePointConverter.selectConverter(packedSymbol);

            int realSymbol = coder.unwrapCodePoint(packedSymbol);
            // The shift is widened to int before it is tripled; for example offset 0 with shift 10
            // at index 2 gives -32.
            realSymbol -= ((shift + shift + shift) + index);

            // scrambles the static state only; the decoded value is not affected
            if ((constantC() + stepG) * constantC() % modulus != constantZero()) {
                stepF = 31;
                guard = constantC();
            }

            // Negative values wrap around the range; with the 2048..65535 converter, -32 gives
            // 63456 and then 65504.
            decoded[index] = coder.wrapCodePoint(realSymbol);

            ++index;
            if ((stepG + stepF) * stepF % modulus != guard) {
                stepF = 89;
                guard = 52;
            }
        }

        return new String(decoded, 0, index);
    }
}
