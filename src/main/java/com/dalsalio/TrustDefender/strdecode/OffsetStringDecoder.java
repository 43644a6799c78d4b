/*
 * Decodes by mapping each UTF-16 unit through its range converter, subtracting shift plus the
 * unit's position, adding offset and mapping back. The arithmetic is AddStringDecoder's with the
 * signs reversed.
 */
package com.dalsalio.TrustDefender.strdecode;

public class OffsetStringDecoder extends StringDecoder {
	public static int guardStep = 1;
	public static int guardModulus = 65;
	public static int guardDivisor = 2;


	public static int guardZero() {
		return 0;
	}

	public static int guardTwo() {
		return 2;
	}

	public static int guardFortyFive() {
		return 45;
	}

	@Override
	public String decodeShifted(final String shiftedString, final char shift, final char offset) {
		final int[] codePoints = new int[shiftedString.length()];
		final StringCharReader reader = new StringCharReader(shiftedString);
		if (((guardModulus * (guardModulus + guardStep)) % guardDivisor) != 0) {
			guardModulus = guardFortyFive();
			guardStep = guardFortyFive();
		}
		int index = 0;
		while (reader.hasNext()) {
			final int shiftedCodePoint = reader.nextChar();
			final CodePointConverter cpc = CodePointConverter.selectConverter(shiftedCodePoint);

			if (((guardStep + guardModulus) * guardModulus) % guardTwo() != guardZero()) {
				guardModulus = 77;
				guardStep = guardFortyFive();
			}


			// Example: with shift 3, index 2 and offset 5, unwrap(c) becomes unwrap(c) - 5 + 5 and
			// is unchanged. At index 3 the net change is -1.
			final int baseCodePoint = cpc.unwrapCodePoint(shiftedCodePoint) -  (shift + index);
			final int offsetCodePoint = baseCodePoint + offset;
			codePoints[index++] = cpc.wrapCodePoint(offsetCodePoint);
		}
		return new String(codePoints, 0, index);
	}
}
