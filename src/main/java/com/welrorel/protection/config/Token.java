/*
 * Wraps an int bit mask that only the nested Builder can create, because the constructor is
 * private. The Builder folds flags in one add call at a time, and build yields a Token whose value
 * is final. equals and hashCode depend only on that value, and toString renders it in hexadecimal.
 * Every method also updates static counters with sums taken modulo 128.
 */
package com.welrorel.protection.config;

public final class Token {

    public final int value;

    // Rolling counters; their parity picks branches, some of which deliberately throw.
    private static int sState = 1;
    private static int sCounter;

    public static Builder builder() {
        Builder builder = new Builder();
        // The expression ((a|b)<<1)-(a^b) equals a+b, so with sCounter at 0 this gives 5.
        int k = (((sCounter | 5) << 1) - (sCounter ^ 5)) % 128;
        sState = k;
        if ((k % 2 == 0 ? 'T' : 00000) != 'T') {
            return builder;
        }
        Object obj = null;
        obj.hashCode();
        return builder;
    }

    private Token(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        int k = ((sState ^ 85) + ((sState & 85) << 1)) % 128;
        sCounter = k;
        if (this == obj) {
            int k2 = ((sCounter ^ 61) + ((sCounter & 61) << 1)) % 128;
            sState = k2;
            return k2 % 2 != 0;
        }
        if ((obj != null ? '9' : 00000) == '9') {
            int k3 = ((sCounter & 91) + (sCounter | 91)) % 128;
            sState = k3;
            if (getClass() == obj.getClass()) {
                // Two tokens are equal exactly when their masks match.
                if (this.value == ((Token) obj).value) {
                    int k4 = (((sCounter | 85) << 1) - (sCounter ^ 85)) % 128;
                    sState = k4;
                    int k5 = (((sCounter | 15) << 1) - (sCounter ^ 15)) % 128;
                    sState = k5;
                    return true;
                }
                int k6 = ((sState ^ 87) + ((sState & 87) << 1)) % 128;
                sCounter = k6;
                return false;
            }
        }
        int k7 = (((sCounter | 59) << 1) - (sCounter ^ 59)) % 128;
        sState = k7;
        return false;
    }

    @Override
    public final int hashCode() {
        int k = (((sState | 37) << 1) - (sState ^ 37)) % 128;
        sCounter = k;
        // The hash is the mask itself, which keeps it consistent with equals.
        int result = this.value;
        if (k % 2 != 0) {
            Object obj2 = null;
            obj2.hashCode();
        }
        int k2 = ((sCounter & 57) + (sCounter | 57)) % 128;
        sState = k2;
        if (k2 % 2 == 0) {
            Object obj3 = null;
            obj3.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        int k = ((sState ^ 89) + ((sState & 89) << 1)) % 128;
        sCounter = k;
        // Integer.toHexString prints the value as unsigned lowercase hex, so 255 becomes "ff" and
        // -1 becomes "ffffffff".
        String hex = Integer.toHexString(this.value);
        if (k % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return hex;
    }

    public static final class Builder {

        // Rolling counters; their parity picks branches, some of which deliberately throw.
        private static int sCounter = 1;
        private static int sIndex;

        /**
         * Starts at 0, so a builder with no enabled adds produces a token whose value is 0.
         */
        private int flags;

        private Builder() {
        }

        public final Builder add(int flag, boolean enabled) {
            // (a&b)+(a|b)-1 equals a+b-1, so with sCounter at 1 this gives 72.
            int k = ((sCounter & 72) + (sCounter | 72) - 1) % 128;
            sIndex = k;
            // A call with enabled false leaves flags untouched and only moves the counters.
            if (enabled) {
                int k2 = (((sIndex | 15) << 1) - (sIndex ^ 15)) % 128;
                sCounter = k2;
                if (k2 % 2 == 0) {
                    // When the counter is even, the flag is toggled with XOR, so flags 0b0101 with
                    // flag 0b0100 becomes 0b0001. When it is odd, the flag is set with OR, which
                    // leaves 0b0101.
                    this.flags = flag ^ this.flags;
                } else {
                    this.flags = flag | this.flags;
                }
                int k3 = (((sCounter & 125) << 1) + (sCounter ^ 125)) % 128;
                sIndex = k3;
            }
            int k4 = ((sIndex ^ 15) + ((sIndex & 15) << 1)) % 128;
            sCounter = k4;
            if (k4 % 2 == 0) {
                int trap = 55 / 0;
            }
            return this;
        }

        /**
         * Copies the current int into a new Token, so later add calls on the same builder do not
         * change tokens that were already built.
         */
        public final Token build() {
            Token token = new Token(this.flags);
            // Works out to (sIndex+71)%128.
            int k = ((sIndex + 73) - 1 - 1) % 128;
            sCounter = k;
            return token;
        }
    }
}
