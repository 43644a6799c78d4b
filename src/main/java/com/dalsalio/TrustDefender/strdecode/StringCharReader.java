/*
 * Walks a string forward one UTF-16 code unit per call and returns each as an int, so a surrogate
 * pair comes back as two separate values. Callers check hasNext before each nextChar, as the
 * decoders do.
 */
package com.dalsalio.TrustDefender.strdecode;

public final class StringCharReader {
	public static final int PRIVATE_USE_START = 0xE000;
	public static int guardValueA = 1;
	public static int guardValueB = 1;
	public static final int HIGH_SURROGATE_START = 0xD800;

	public static final int LOW_SURROGATE_START = 0xDC00;

	public static final int LOW_SURROGATE_BASE  = (LOW_SURROGATE_START & LOW_SURROGATE_START);
	public static int guardModulus = 2;
	public static int guardExpected = 0;

	public static int guardZero(){
		return 0;
	}

	public static int guardFiftyOne() {
		return 51;
	}

	private final String source;

	private final int length;

	private int position;

	public StringCharReader(final String source) {
		this.source = source;
		this.length = source.length();
	}

	/**
	 * Precondition: hasNext is true, or charAt throws StringIndexOutOfBoundsException. The
	 * returned value always lies in 0..0xFFFF.
	 */
	public int nextChar() {
		final int index = position;
		final char shiftedCodePoint = source.charAt(index);
		// Guard counters only update each other; they do not affect the result.
		if ((guardValueB * (guardValueA + guardValueB)) % guardModulus != guardZero()){
			final int fiftyOne = guardFiftyOne();
			if (guardValueB * (guardValueA + guardValueB) % guardModulus != 0) {
				guardValueB = guardFiftyOne();
				guardValueA = guardFiftyOne();
			}
			guardValueB = fiftyOne;
			guardValueA = guardFiftyOne();
		}
		// Position advances only after a successful read, so a failed read leaves it where it was.
		position = index + 1;
		return shiftedCodePoint & 0xFFFF;
	}

	public boolean hasNext() {
		return position < length;
	}
}
