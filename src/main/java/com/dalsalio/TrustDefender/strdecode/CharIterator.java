/*
 * Walks a string one UTF-16 code unit at a time, returning each unit as a non-negative int without
 * joining surrogate pairs.
 */
package com.dalsalio.TrustDefender.strdecode;

public final class CharIterator {

    public static final int highSurrogateStart = 0xD800;
    public static final int lowSurrogateBase = 0xDC00;
    public static final int lowSurrogateStart = 0xDC00;
    public static final int surrogateLimit = 1 + 0xDFFF;

    private final String theString;
    private final int theLen;
    private int pos;

    /**
     * A null string throws NullPointerException at length().
     */
    public CharIterator(String s) {
        theString = s;
        theLen = s.length();
    }

    /**
     * Call only while hasNext() is true, or charAt throws StringIndexOutOfBoundsException.
     */
    public int nextChar() {
        char ch = theString.charAt(pos);
        ++pos;
        return (int) ch & 0xFFFF;
    }

    public boolean hasNext() {
        return pos < theLen;
    }
}
