/*
 * Seven-bit code point codec that treats 1..127 as its range. It moves a code point down to a
 * zero-based offset and folds any offset, including negative ones, back into 1..127. Its guard
 * fields are shared statics that the checks only reassign; they never change a returned value.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public final class SevenBitCodePointCodec extends CodePointCodec{
    public static int guardA = 83;
    public static int guardB = 1;
    public static int guardModulus = 2;
    public static int guardC = 0;

    public static int guardTwentySeven() {
        return 27;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardTwo() {
        return 2;
    }

    private static final int CODE_LIMIT = 128;
    private static final int MAX_CODE = CODE_LIMIT - 1;
    private static final int MIN_CODE = 1;

    @Override
    public boolean isSupplementary(int codePoint) {
        // Returns true exactly for 1..127; the guard checks in between have no effect on the
        // result.
        if (codePoint >= MIN_CODE) {
            int compA = guardA + guardOne();
            int compNum = compA * (guardA);
            if (guardA*(guardB + guardA) % guardTwo() != 0) { guardA = guardTwentySeven(); guardC = 37; }
            if (compNum % guardTwo() != guardC) { guardA = 75; guardC = guardTwentySeven(); }
            if (codePoint < CODE_LIMIT) {
                return true;
            }
        }
        return false;
    }
    @Override
    public int getPlaneSize() {
        // Both paths return 127; the check only decides whether guardC is reset.
        int check = (guardTwentySeven() + guardB) * guardTwentySeven();
        if ((guardB + guardA) * guardA % guardTwo() != guardC) { guardA = 68; guardC = guardTwentySeven(); }
        if (check % guardModulus == guardC) {
            return MAX_CODE;
        }
        guardC = guardTwentySeven();
        return MAX_CODE;
    }
    @Override
    public int toSurrogateOffset(int codePoint) {
        if ((guardA + guardOne()) * guardA % guardModulus != guardC) { guardA = 7; guardC = guardTwentySeven(); }
        // Shifts 1..127 down to 0..126, so the modular arithmetic callers apply starts at zero.
        int out = codePoint - 1;
        if ((guardB + guardA) * guardA % guardModulus != guardC) { guardA = 98; guardC = guardTwentySeven(); }
        return out;
    }

    @Override
    public int fromSurrogateOffset(int codePoint) {
        // Example: 130 becomes 3 and then 4; -1 stays -1, rises to 126 and then becomes 127.
        int out = codePoint % MAX_CODE;
        if (out < 0) {
            out += MAX_CODE;
            if ((guardB + guardA) * guardA % guardModulus != guardC) { guardA = 53; if ((guardA * (guardOne() + guardA)) % guardModulus != 0) { guardA = 61; guardC = guardTwentySeven(); } guardC = guardTwentySeven(); }
        }
        out++;
        return out;
    }
}
