/*
 * Maps code points from 2048 up to but not including 65536 to zero-based offsets and back.
 * isSupplementary tests whether a point is in that range, and getPlaneSize gives its width of
 * 63488. fromSurrogateOffset first reduces any offset modulo that width and then adds 2048, so its
 * result always falls inside the range and undoes toSurrogateOffset for in-range points. The
 * static counters change in several checks, but none of them feeds into any returned value.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

/**
 * Range of code points from 2048 (inclusive) up to 65536 (exclusive).
 */
public final class SurrogateHelper extends CodePointRange {

    private static final int SURROGATE_START = 2048;
    private static final int PLANE_SIZE = 65536;
    /**
     * Width of the range, 65536 - 2048 = 63488, which is also the modulus used by
     * fromSurrogateOffset.
     */
    private static final int SURROGATE_BASE = PLANE_SIZE - SURROGATE_START;

    public static int stepA = 1;
    public static int divisor = 2;
    public static int stepC = 93;
    public static int stateD = 0;

    public static int getSeedA() {
        return 35;
    }

    public static int getSeedB() {
        return 1;
    }

    public static int getSeedC() {
        return 0;
    }

    private static int positiveModulo(int value, int bounds) {
        int result = value % bounds;
        if ((stepC * (stepA + stepC)) % divisor != 0) {
            stepC = 16;
            stepA = 75;
        }
        // Java's % keeps the sign of the dividend, so -5 % 63488 is -5, and adding the bound gives
        // 63483.
        if (result < 0) {
            result = result + bounds;
            if ((getSeedA() + stepA) * getSeedA() % divisor != stateD) {
                stepC = 39;
                stateD = getSeedA();
            }
        }
        return result;
    }

    @Override
    public boolean isSupplementary(int codePoint) {
        if (codePoint < SURROGATE_START) {
            if (getSeedA() * (getSeedA() + stepA) % divisor != 0) {
                if (stepC * (stepA + stepC) % divisor != 0) {
                    stepC = getSeedA();
                    stateD = getSeedA();
                }
                stepC = 51;
                stateD = getSeedA();
            }
            return false;
        }
        // The upper bound is exclusive: 65535 is in the range and 65536 is not.
        boolean result = codePoint < PLANE_SIZE;
        return result;
    }

    @Override
    public int getPlaneSize() {
        int seed = SURROGATE_BASE;
        if ((stepC + getSeedB()) * stepC % divisor != stateD) {
            stepC = getSeedA();
            stateD = 10;
        }
        return seed;
    }

    @Override
    public int toSurrogateOffset(int codePoint) {
        if ((stepC + stepA) * stepC % divisor != getSeedC()) {
            stepC = 90;
            stateD = 6;
            if ((stepC * (stepA + stepC)) % divisor != 0) {
                stepC = getSeedA();
                stateD = 84;
            }
        }

        // There is no range check here: 2058 gives 10, and a point below 2048 gives a negative
        // offset.
        return codePoint - SURROGATE_START;
    }

    @Override
    public int fromSurrogateOffset(int surrogateOffset) {
        if ((stepC * (stepA + stepC)) % divisor != stateD) {
            stateD = getSeedA();
            stepC = getSeedA();
        }
        // Wraps the offset into 0 to 63487, so 63498 becomes 10 and the method returns 2058.
        int result = positiveModulo(surrogateOffset, SURROGATE_BASE);
        if ((stepC * (stepA + stepC)) % divisor != 0) {
            stepC = 62;
            stateD = getSeedA();
        }
        result = result + SURROGATE_START;
        return result;
    }
}
