/*
 * Holds three shared converters, built once at class initialization, and picks one for each UTF-16
 * unit by its value range. Decoders call selectConverter, then unwrapCodePoint, apply their own
 * shift arithmetic, and then call wrapCodePoint on the result.
 */
package com.dalsalio.TrustDefender.strdecode;

public abstract class CodePointConverter {
	static public int guardCounter = 0;
	public static int guardExpected = 0;
	public static int guardModulus = 2;
	public static int guardStep = 1;

	static {
		// The guard arithmetic in this block only rewrites guard fields, so which object lands in
		// each converter field does not depend on it.
		guardCounter = 86;
		OffsetSymbolCipher oneByteConverterLocal = null;
		StatefulModularCodec twoByteConverterLocal = null;
		OffsetSymbolCipherB threeByteConverterLocal = null;
		oneByteConverterLocal = new OffsetSymbolCipher();
		oneByteConverter = oneByteConverterLocal;
		twoByteConverterLocal = new StatefulModularCodec();
		twoByteConverter = twoByteConverterLocal;
		threeByteConverterLocal = new OffsetSymbolCipherB();
		final int guardProduct = (CodePointConverter.guardCounter + guardStep) * CodePointConverter.guardCounter;
		final int sixtyFive = sixtyFiveConstant();
		if (sixtyFive * (guardStep + sixtyFive) % guardModulus != 0){
			guardCounter = sixtyFiveConstant();
			guardExpected = 20;
		}
		if (guardProduct % guardModulus != guardExpected) {
			guardCounter = 6;
			guardExpected = sixtyFiveConstant();
		}
		threeByteConverter = threeByteConverterLocal;
	}

	/**
	 * This field is assigned in the static block above, which Java allows for a final static
	 * declared later in the class. Every caller shares the one instance.
	 */
	public static final CodePointConverter oneByteConverter;;

	public static final CodePointConverter twoByteConverter;

	public static final CodePointConverter threeByteConverter;

	// Picks a converter by the bit range the code unit falls into.
	public static CodePointConverter selectConverter(final int offsetChar) {
		// Zero skips the range tests and gets twoByteConverter, not oneByteConverter.
		if (offsetChar != 0) {
			if (guardCounter * (guardCounter + oneConstant()) % guardModulus != guardExpected){
				guardCounter = 29;
				guardExpected = sixtyFiveConstant();
			}
			// Any bit of 0xF800 means a value of 0x800 or more, which gets threeByteConverter.
			// This test must come first because such values can also carry 0x780 bits, for example
			// 0x0FFF.
			if ((offsetChar & 0xF800) != 0) {
				return threeByteConverter;
			}
			// Only 0x80..0x7FF reach here with a 0x780 bit set. For example, 0x3B1 & 0x780 is
			// 0x380, giving twoByteConverter, while 1..0x7F fall through to oneByteConverter.
			if((offsetChar & 0x780) != 0) {
				return twoByteConverter;
			}
			return oneByteConverter;
		}
		return twoByteConverter;
	}

	/**
	 * Decoders pass this the value left after their shift arithmetic, which can be negative or
	 * outside the range that unwrapCodePoint produced.
	 */
	abstract public int wrapCodePoint(final int normalCodePoint);

	abstract public int unwrapCodePoint(final int shiftedCodePoint);

	abstract public boolean isSupplementary(final int codePoint);

	abstract public int getPlaneSize();

	public static int zeroConstant() {
		return 0;
	}

	public static int oneConstant() {
		return 1;
	}

	public static int sixtyFiveConstant() {
		return 65;
	}
}
