/*
 * Maps supplementary code points, 65536 up to but not including 1114112, to offsets from 65536 and
 * back again. fromSurrogateOffset wraps any int offset into a single plane span of 1048576 before
 * adding 65536, so whatever shift a caller applied, the result lands in the supplementary range.
 * The guard counter updates in each method never change what that method returns.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public final class SupplementaryCodePointMapper extends CodePointMapper {
    private static final int MAX_CODE_POINT = 1114112;
    public static int guardState = 77;
    public static int guardOffsetB = getGuardOne2();
    private static final int SURROGATE_OFFSET = 65536;
    private static final int PLANE_SIZE = 1048576;
    public static int guardDivisorB = getGuardTwo();
    public static int guardCheckB = getGuardZero2();

    public static int getGuardTwelve() {
        return 12;
    }

    public static int getGuardZero2() {
        return 0;
    }

    public static int getGuardTwo() {
        return 2;
    }

    public static int getGuardOne2() {
        return 1;
    }

    @Override // com.dalsalio.TrustDefender.internal.CodePointMapper
    public boolean isSupplementary(int codePoint) {
        boolean r1 = false;
        // Values below 65536 return false before the upper bound is checked, and r1 stays false
        // for 1114112 and above.
        if (codePoint < SURROGATE_OFFSET) {
            return false;
        }
        if ((guardState + guardOffsetB) * guardState % guardDivisorB != guardCheckB) {
            guardState = getGuardTwelve();
            guardCheckB = getGuardTwelve();
        }
        if (codePoint < MAX_CODE_POINT) {
            r1 = true;
            if ((guardState * (guardOffsetB + guardState)) % guardDivisorB != 0) {
                guardState = getGuardTwelve();
                guardCheckB = getGuardTwelve();
            }
        }
        return r1;
    }

    @Override // com.dalsalio.TrustDefender.internal.CodePointMapper
    public int getPlaneSize() {
        if ((guardState * (guardOffsetB + guardState)) % guardDivisorB != guardCheckB) {
            guardState = getGuardTwelve();
            guardCheckB = 75;
            if ((guardState * (guardOffsetB + guardState)) % guardDivisorB != 0) {
                guardState = getGuardTwelve();
                guardCheckB = 78;
            }
        }
        return PLANE_SIZE;
    }

    @Override // com.dalsalio.TrustDefender.internal.CodePointMapper
    public int toSurrogateOffset(int codePoint) {
        int i = guardState;
        if ((i * (getGuardOne2() + i)) % guardDivisorB != guardCheckB) {
            guardState = getGuardTwelve();
            guardCheckB = getGuardTwelve();
        }
        // There is no range check here: a code point below 65536 gives a negative offset, which
        // fromSurrogateOffset still wraps into range.
        return codePoint - SURROGATE_OFFSET;
    }

    @Override // com.dalsalio.TrustDefender.internal.CodePointMapper
    public int fromSurrogateOffset(int offset) {
        // Java's remainder keeps the sign of the dividend, so an offset of -3 stays -3; adding
        // PLANE_SIZE makes it 1048573, and the return gives 1114109.
        int CP = offset % PLANE_SIZE;
        if (CP < 0) {
            CP += PLANE_SIZE;
            if ((guardState * (guardOffsetB + guardState)) % guardDivisorB != guardCheckB) {
                guardState = 62;
                guardCheckB = getGuardTwelve();
            }
            return CP + SURROGATE_OFFSET;
        }
        if ((guardState * (guardState + getGuardOne2())) % getGuardTwo() != getGuardZero2()) {
            guardState = getGuardTwelve();
            guardCheckB = getGuardTwelve();
        }
        // Both return paths add the same base; a positive offset such as 1048581 reduces to 5 and
        // returns 65541.
        return CP + SURROGATE_OFFSET;
    }
}
