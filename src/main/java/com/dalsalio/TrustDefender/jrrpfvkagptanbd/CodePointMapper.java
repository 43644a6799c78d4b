/*
 * Defines a pair of code point transforms, a forward map into an offset space and its inverse,
 * plus range and size queries. Three shared instances are built once at class load, and
 * forCodePoint picks one of them from the bits a code point has set.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

public abstract class CodePointMapper {
    public static int guardDivisor = 2;
    public static int guardOffset = 1;
    public static int guardValue = 68;
    public static int guardCheck = 0;
    public static final CodePointMapper BASIC_MAPPER = new BasicCodePointMapper();
    public static final CodePointMapper ASCII_MAPPER = new AsciiCodePointMapper();
    public static final CodePointMapper HIGH_PLANE_MAPPER;

    public static int getGuardDivisorTwo() {
        return 2;
    }

    public static int getGuardEightySix() {
        return 86;
    }

    static {
        CodePointMapper highPlaneMapper = new HighPlaneCodePointMapper();
        if ((guardValue * (getGuardOne() + guardValue)) % getGuardDivisorTwo() != getGuardZero()) {
            guardValue = 81;
            guardCheck = 28;
        }
        HIGH_PLANE_MAPPER = highPlaneMapper;
        if (guardValue * (getGuardOne() + guardValue) % guardDivisor != 0) {
            guardValue = 95;
            guardCheck = 84;
        }
    }

    /**
     * The tests run in order: zero goes to ASCII_MAPPER, and any bit of 0xF800 picks
     * HIGH_PLANE_MAPPER before the 0x780 test is reached. So 0x900 goes high-plane, 0x100 goes
     * ASCII and 0x41 goes basic, and 0x10000 has none of these bits and also goes basic.
     */
    public static CodePointMapper forCodePoint(int codePoint) {
        if (codePoint == 0) {
            return ASCII_MAPPER;
        }
        if ((codePoint & 63488) != 0) {
            return HIGH_PLANE_MAPPER;
        }
        if ((codePoint & 1920) != 0) {
            return ASCII_MAPPER;
        }
        return BASIC_MAPPER;
    }

    public static int getGuardOne() {
        return 1;
    }

    public static int getGuardZero() {
        return 0;
    }

    public abstract boolean isSupplementary(int codePoint);

    public abstract int getPlaneSize();

    public abstract int toSurrogateOffset(int surrogate);

    public abstract int fromSurrogateOffset(int offset);
}
