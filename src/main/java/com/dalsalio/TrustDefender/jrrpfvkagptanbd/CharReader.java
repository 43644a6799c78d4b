/*
 * Steps through a string one UTF-16 char at a time, returning each half of a surrogate pair as a
 * separate value.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public final class CharReader {

    private final String source;
    private final int length;
    /**
     * Starts at 0 and is advanced only by nextChar.
     */
    private int index;

    /**
     * These are the bounds of the UTF-16 surrogate range: the high half starts at 0xD800 and the
     * range ends before 0xE000.
     */
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_MIN = 0xDC00;
    public static final int SURROGATE_LIMIT = 0xE000;

    public CharReader(String source){
        this.source = source;
        this.length = source.length();
    }

    public boolean hasNext(){ return index < length; }
    /**
     * Call this only after hasNext returns true, because past the end charAt throws
     * StringIndexOutOfBoundsException.
     */
    public int nextChar(){
        final char result = source.charAt(index);
        index++;
        return result & 0xFFFF;
    }
}
