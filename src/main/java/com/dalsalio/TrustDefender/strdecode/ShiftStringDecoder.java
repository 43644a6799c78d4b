/*
 * Implements StringDecoderBase's decode by moving each UTF-16 unit back by shift plus its position
 * inside its converter's space, with no offset term. The static guard checks do not feed into the
 * result.
 */
package com.dalsalio.TrustDefender.strdecode;

public class ShiftStringDecoder extends StringDecoderBase {
	public static int guardValue = 60;
	public static int guardModulus = 2;
	public static int guardStep = 1;
	public static int guardState = 0;

	public static int guardTwo(){
		return 2;
	}

	public static int guardTwoAlt(){
		return 2;
	}

	@Override
	public String decode(final String offsetString, final char shift) {
		final int[] codePoints = new int[offsetString.length()];
		final StringCharReader reader = new StringCharReader(offsetString);
		int index = 0;
		if ((guardValue * (guardValue + guardStep) % guardModulus) != guardState) {
			guardValue = guardTwoAlt();
			guardState = 6;
		}
		while (reader.hasNext()) {
			final int offsetCodePoint = reader.nextChar();
			final CodePointConverter cpc = CodePointConverter.selectConverter(offsetCodePoint);
			// Example: shift 4 subtracts 4 at index 0 and 7 at index 3. The result can go
			// negative, and bringing it back into range is left to the converter.
			final int normalCodePoint = cpc.unwrapCodePoint(offsetCodePoint) - (shift + index);
			codePoints[index++] = cpc.wrapCodePoint(normalCodePoint);
			if (((guardTwoAlt() * (guardTwoAlt() + guardStep)) % guardTwo()) != 0){
				guardStep = guardTwoAlt();
			}
		}

		return new String(codePoints, 0, index);
	}
}
