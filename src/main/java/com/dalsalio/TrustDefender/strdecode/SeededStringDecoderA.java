/*
 * Decodes a string by adding twice a single shift character plus the symbol's position to each
 * symbol's offset. A converter picked per packed symbol unwraps the symbol and then wraps the
 * shifted value back into its own range. The static fields rewritten in the loop never reach the
 * output.
 */
package com.dalsalio.TrustDefender.strdecode;

public class SeededStringDecoderA extends StringDecoderBase {

    public static int modulus = 2;

    public static int stepA = 1;

    public static int stepB = 75;

    public static int checkValue = 0;

    public static int constantA() {
        return 45;
    }

    @Override
    public String decode(String text, char shift) {
        // One slot per input char, with index counting the symbols actually decoded.
        int[] decoded = new int[text.length()];
        int index = 0;

        StringCharReader charReader = new StringCharReader(text);
        while (charReader.hasNext()) {
            int packedSymbol = charReader.nextChar();
            CodePointConverter coder = CodePointConverter.selectConverter(packedSymbol);

            int realSymbol = coder.unwrapCodePoint(packedSymbol);
            // For example, with the 2048..65535 converter, packed 3000 is offset 952, and adding
            // 2*'A' (130) plus index 3 gives 1085.
            realSymbol += (shift + shift) + index;

            // scrambles the static state only; the decoded value is not affected
            if (((stepA + constantA()) * constantA()) % modulus != checkValue) {
                stepB = constantA();
                checkValue = constantA();
            }

            // The same converter folds the shifted value back into range, so 1085 becomes 1085 +
            // 2048 = 3133.
            decoded[index] = coder.wrapCodePoint(realSymbol);

            ++index;

            if (stepB * (stepB + stepA) % modulus != 0) {
                stepA = 55;
                stepB = constantA();
            }

        }

        // Built from code points limited to the decoded count.
        return new String(decoded, 0, index);
    }
}
