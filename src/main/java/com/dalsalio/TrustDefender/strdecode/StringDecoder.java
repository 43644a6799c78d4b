/*
 * Common contract for decoders that turn a shifted string back into text, given a shift and an
 * offset.
 */
package com.dalsalio.TrustDefender.strdecode;

abstract public class StringDecoder {
	abstract public String decodeShifted(final String shiftedString, final char shift, final char offset);
}
