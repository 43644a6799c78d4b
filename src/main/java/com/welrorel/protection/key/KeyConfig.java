/*
 * Pairs a Value with a Config and gives the pair field-based equality and hashing. Each equals and
 * hashCode call also advances the two static counters, each new value derived from the other and
 * reduced modulo 128, and the parity of an intermediate sum picks which code path runs.
 */
package com.welrorel.protection.key;

/**
 * Holds a value together with its configuration.
 */
public final class KeyConfig {
    // Scrambled counters that every call updates.
    private static int state = 0;
    private static int token = 1;
    /**
     * Both fields are public and mutable; equals and hashCode dereference value and config, so
     * both must be non-null by then or a NullPointerException follows.
     */
    public Value value;
    public com.welrorel.protection.config.Config config;

    public KeyConfig() {
    }

    /**
     * Stores both references as given, with no null checks.
     */
    public KeyConfig(Value value, com.welrorel.protection.config.Config config) {
        this.value = value;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        int current = token;
        int i = 1;
        // The expression equals current + 63: with token 1 it gives 64, so state becomes 64.
        int i1 = (current ^ 0x3f) + ((current & 0x3f) << 1);
        state = i1 % 128;
        int i2 = i1 % 2;
        // An identical reference returns true before any field is read.
        if ((this == obj ? 68 : 25) != 25) {
            int current1 = token;
            int i3 = (current1 ^ 3) - ~-(-((current1 & 3) << 1)) - 1;
            state = i3 % 128;
            int i4 = i3 % 2;
            int i5 = state;
            int i6 = i5 & 0x17;
            int i7 = -(-(i5 ^ 0x17 | i6));
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            token = i8 % 128;
            int i9 = i8 % 2;
            return true;
        }
        notEqual: {
            // A null obj skips this block and reaches the false return at the end.
            if ((obj != null ? 46 : 28) == 46) {
                int i3 = state;
                int i4 = (i3 ^ 0x13 | i3 & 0x13) << 1;
                int i5 = -(~i3 & 0x13 | i3 & ~0x13);
                int i6 = (i4 & i5) + (i5 | i4);
                token = i6 % 128;
                if ((i6 % 2 == 0 ? 1 : 0) != 0) {
                    Class ownClass = getClass();
                    Class otherClass = obj.getClass();
                    int i7;
                    try {
                        ((KeyConfig) null).superHashCode();
                        i7 = ownClass != otherClass ? 58 : 37;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i7 != 37) {
                        break notEqual;
                    }
                } else if ((getClass() != obj.getClass() ? 5 : 91) == 5) {
                    break notEqual;
                }
                KeyConfig keyConfig = (KeyConfig) obj;
                // A differing value ends the comparison with false, so config is compared only
                // when the values match.
                if ((!value.equals(keyConfig.value) ? 0 : 1) != 1) {
                    int current1 = token;
                    int i7 = current1 & 0x3d;
                    int i8 = i7 - ~-(-(current1 ^ 0x3d | i7)) - 1;
                    state = i8 % 128;
                    int i9 = i8 % 2;
                    int i10 = state;
                    int i11 = i10 & 0x3b;
                    int i12 = i11 + (i10 ^ 0x3b | i11);
                    token = i12 % 128;
                    if ((i12 % 2 == 0 ? 0 : i) != 0) {
                        return false;
                    }
                    try {
                        int i13 = 41 / 0;
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The result is decided by config once the values are equal.
                boolean equals = config.equals(keyConfig.config);
                int i7 = state;
                int i8 = (i7 & ~0xf | ~i7 & 0xf) - ~-(-((i7 & 0xf) << 1)) - 1;
                token = i8 % 128;
                int i9 = i8 % 2;
                return equals;
            }
        }
        int i3 = state;
        int i4 = (i3 ^ 0x62) + ((i3 & 0x62) << 1);
        // Together with the line above this gives state + 0x62 - 1, that is state + 97, before the
        // modulo.
        int i5 = (i4 & ~0) + (i4 | 0xffffffff);
        token = i5 % 128;
        int i6 = i5 % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        int current = token;
        int i = current & 9;
        int i1 = -(-(current ^ 9 | i));
        // i2 equals current + 9; with token 1 it is 10, which is even and selects the first
        // branch.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        state = i2 % 128;
        int hash;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            int i4 = value.hashCode() * 31;
            int i5 = -(-config.hashCode());
            // Reduces to 31 * value.hashCode() + config.hashCode(), with int overflow wrapping.
            hash = i4 - ((i5 | 0xffffffff) & ~(i5 & ~0)) - 0 - 1;
        } else {
            int i4 = value.hashCode() / 57;
            int i5 = -(-config.hashCode());
            int i6 = i4 & i5;
            // Reduces to value.hashCode() / 57 + config.hashCode().
            hash = ((i4 | i5) & ~i6) - ~-(-(i6 << 1)) - 1;
        }
        int i4 = state;
        int i5 = (i4 ^ 0x5f | i4 & 0x5f) << 1;
        int i6 = -(~i4 & 0x5f | i4 & ~0x5f);
        int i7 = (i5 & i6) + (i6 | i5);
        token = i7 % 128;
        int i8 = i7 % 2;
        return hash;
    }

    /**
     * Returns Object's identity hash, not the field-based hash above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
