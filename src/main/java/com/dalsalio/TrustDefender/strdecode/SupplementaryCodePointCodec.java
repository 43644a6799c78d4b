/*
 * Maps between supplementary code points 0x10000..0x10FFFF and a zero-based space of 0x100000
 * values, wrapping out-of-range results around that space. The static counters change only inside
 * guard checks and never affect a returned value.
 */
package com.dalsalio.TrustDefender.strdecode;

public final class SupplementaryCodePointCodec extends CodePointConverter {
	private static final int codePointLimit = 0x110000;
	private static final int supplementaryBase = 0x10000;
	private static final int planeSize = 0x100000;
	public static int decodeCounter = 40;
	public static int decodeModulus = 2;
	public static int decodeState = 0;
	public static int decodeStep = 1;

	public static int oneValue() {
		return 1;
	}

	public static int twoValue() {
		return 2;
	}

	public static int seventySevenValue() {
		return 77;
	}

	@Override
	public int wrapCodePoint(final int offsetCodePoint) {

		// Java's % keeps the sign of the dividend, so a negative input stays negative here and is
		// raised by planeSize below. For example, -1 becomes 0xFFFFF and returns 0x10FFFF.
		int normal = offsetCodePoint % planeSize;
		if (normal < 0) {
			if (decodeCounter * (decodeCounter + oneValue()) % decodeModulus != 0){
				decodeCounter = 59;
				decodeState = seventySevenValue();
			}
			normal += planeSize;
			if (decodeCounter * (decodeCounter + decodeStep) % decodeModulus != 0){
				decodeCounter = 17;
				decodeState = 61;
			}
		}
		// The result always falls within 0x10000..0x10FFFF.
		return normal + supplementaryBase;
	}

	@Override
	public int unwrapCodePoint(final int shiftedCodePoint) {
		if (decodeCounter * (decodeCounter + decodeStep) % decodeModulus != 0){
			decodeCounter = seventySevenValue();
			decodeState = 68;
		}
		// There is no range check: 0x10041 gives 0x41, while any input below 0x10000 gives a
		// negative value.
		return shiftedCodePoint - supplementaryBase;
	}

	@Override
	public boolean isSupplementary(final int codePoint) {
		boolean supplementary = false;
		if (codePoint < supplementaryBase) {
			if (decodeCounter * (decodeCounter + decodeStep) % decodeModulus != 0) {
				decodeCounter = 65;
				decodeState = seventySevenValue();
			}
			return false;
		}
		// True only for 0x10000..0x10FFFF; values at or above 0x110000 stay false.
		if (codePoint < codePointLimit) {
			supplementary = true;
			if ((decodeCounter * (decodeCounter + oneValue()) % decodeModulus != decodeState)) {
				decodeCounter = seventySevenValue();
				decodeState = 28;
			}
		}
		return supplementary;
	}

	@Override
	public int getPlaneSize() {
		if (decodeCounter * (decodeCounter + decodeStep) % decodeModulus != decodeState) {
				decodeCounter = seventySevenValue();
				decodeState = seventySevenValue();
		}
		return planeSize;
	}
}
