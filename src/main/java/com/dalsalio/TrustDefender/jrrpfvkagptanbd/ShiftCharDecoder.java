/*
 * Undoes a shift that depends on position: each code point moves into its mapper's offset space,
 * drops by its index plus the multiplier, and maps back, so the chosen mapper decides how results
 * wrap.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public class ShiftCharDecoder extends CharDecoder {
    public static int guardValue = 79;
    public static int guardDivisor = 2;
    public static int guardOffset = 1;

    public static int getGuardFive() {
        return 5;
    }

    @Override // com.dalsalio.TrustDefender.internal.CharDecoder
    public String decode(String encoded, char multiplier) {
        int numChars = encoded.length();
        // One slot per char is enough, since every code point takes at least one char; only the
        // first i slots are filled.
        int[] codePoints = new int[numChars];
        CodePointReader reader = new CodePointReader(encoded);
        int i = 0;
        if (guardValue * (guardOffset + guardValue) % guardDivisor != 0) {
            guardValue = getGuardFive();
            guardOffset = 72;
        }
        while (true) {
            if (!reader.hasNext()) {
                break;
            }
            int codePoint = reader.nextCodePoint();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            int surrogate = mapper.toSurrogateOffset(codePoint);
            // For i = 2 and multiplier 'A' (65), the offset drops by 67.
            int offset = surrogate - (i + multiplier);
            codePoints[i] = mapper.fromSurrogateOffset(offset);
            i++;
        }
        String result = new String(codePoints, 0, i);
        if (guardValue * (guardOffset + guardValue) % guardDivisor != 0) {
            guardValue = 2;
            guardOffset = 51;
        }
        return result;
    }
}
