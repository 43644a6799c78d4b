/*
 * Decodes a string by adding three times a shift character plus the symbol's position to each
 * symbol's offset. The shifted value is then rewrapped by the converter chosen for that packed
 * symbol. The static fields rewritten in the loop are not read by any step that shapes the output.
 */
package com.dalsalio.TrustDefender.strdecode;

public class SeededStringDecoderC extends StringDecoderBase {

    public static int modulus = 2;

    public static int stepL = 1;
    public static int stepM = 40;

    public static int guardX = 0;

    public static int constantOne() {
        return 1;
    }

    public static int constantTwentyThree() {
        return 23;
    }

    @Override
    public String decode(String text, char shift) {
        int[] decoded = new int[text.length()];
        int index = 0;

        StringCharReader charReader = new StringCharReader(text);
        while (charReader.hasNext()) {
            int packedSymbol = charReader.nextChar();

            // scrambles the static state only; the decoded value is not affected
            if ((stepL + stepM) * stepM % modulus != guardX) {
                stepM = constantTwentyThree();
                guardX = 15;
            }

            // The converter is chosen from the packed value, so unwrapping and wrapping always use
            // the same range for a given symbol.
            CodePointConverter coder = CodePointConverter.selectConverter(packedSymbol);

            int realSymbol = coder.unwrapCodePoint(packedSymbol);
            // Tripling is done in int arithmetic, so a large shift cannot overflow a char; for
            // example shift 100 at index 5 adds 305.
            realSymbol += (((shift + shift + shift) + index));

            decoded[index] = coder.wrapCodePoint(realSymbol);

            if ((constantOne() + stepM) * stepM % modulus != guardX) {
                stepM = constantTwentyThree();
                guardX = constantTwentyThree();
            }
            // The position is advanced only after the symbol is stored, so the first symbol uses
            // index 0 in its offset and is stored at slot 0.
            ++index;

        }

        return new String(decoded, 0, index);
    }
}
