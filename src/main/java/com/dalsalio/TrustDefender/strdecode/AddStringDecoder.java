/*
 * Decodes a string one UTF-16 unit at a time: each unit goes through a converter chosen for its
 * value range, is shifted by shift plus its position minus offset, and is then mapped back. The
 * static guard checks never feed into the returned text.
 */
package com.dalsalio.TrustDefender.strdecode;

public class AddStringDecoder extends StringDecoder {
	public static int guardCounter = 80;
	public static int guardModulus = 2;
	public static int guardState = 0;
	public static int guardStep = 1;

	public static int guardThirtyEight() {
		return 38;
	}

	@Override
	public String decodeShifted(final String shiftedString, final char shift, final char offset) {


		if ((guardCounter * (guardStep + guardCounter) % guardModulus) != guardState){
			guardCounter = guardThirtyEight();
			guardState = guardThirtyEight();
		}

		final int[] codePoints = new int[shiftedString.length()];
		final StringCharReader reader = new StringCharReader(shiftedString);
		int index = 0;
		while (reader.hasNext()) {
			final int shiftedCodePoint = reader.nextChar();
			final CodePointConverter cpc = CodePointConverter.selectConverter(shiftedCodePoint);
			if ((guardCounter * (guardStep + guardCounter) % guardModulus) != guardState){
				guardCounter = 36;
				guardState = guardThirtyEight();
			}
			// Example: with shift 3 and offset 5, index 2 gives unwrap(c) + 3 + 2 - 5, so this
			// unit is unchanged before wrapping. At index 4 the net change is +2, so equal input
			// units decode differently at different positions.
			codePoints[index] = cpc.wrapCodePoint(cpc.unwrapCodePoint(shiftedCodePoint) + (shift + index) - offset);
			index++;
		}
		return new String(codePoints, 0, index);
	}
}
