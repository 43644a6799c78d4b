/*
 * Seven-bit byte codec that shifts values down by one and wraps any int back into the code range
 * 1..127.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public final class SevenBitByteCodec extends ByteCodec{
    private static final int MAX_CODE = 127;
    private static final int MIN_CODE = 1;
    private static final int CODE_LIMIT = MAX_CODE + MIN_CODE;
    @Override
    public int decrement(int codePoint) {
        return codePoint - MIN_CODE;
    }

    @Override
    public boolean isValidCode(int codePoint) {
        // Accepts 1 through 127, since CODE_LIMIT is 128.
        return codePoint >= MIN_CODE && codePoint < CODE_LIMIT;
    }

    @Override
    public int wrapIncrement(int codeValue) {
        // Folds any int into 1..127. Example: -5 stays -5 after %, becomes 122, then ends as 123.
        int result = codeValue % MAX_CODE;
        if (result < 0) {
            result += MAX_CODE;
        }
        result += MIN_CODE;
        return result;
    }

    @Override
    public int maxCode() {
        return MAX_CODE;
    }
}
