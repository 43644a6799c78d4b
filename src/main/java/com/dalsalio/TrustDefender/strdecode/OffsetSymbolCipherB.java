/*
 * Maps integer values onto the range 2048 to 65535 and back, as a CodePointConverter in the same
 * pattern as the 1..127 cipher but over a wider range. Wrapping takes a non-negative remainder by
 * the range size and adds the 2048 base, while unwrapping only removes the base. The public static
 * fields change during these calls, but no returned value reads them.
 */
package com.dalsalio.TrustDefender.strdecode;

public final class OffsetSymbolCipherB extends CodePointConverter {

        public static int modulus = 2;
        public static int guard = 0;

        public static int stepH = 77;
        public static int stepI = 1;

        private static final int supplementaryBound = 65536;
        private static final int wrapOffset = 2048;
        /**
         * Equal to 65536 minus 2048, so the base plus any remainder in 0..63487 stays below 65536.
         */
        private static final int wrapMask = 63488;

        public static int constantThirtyNine() {
                return 39;
        }

        public static int constantOne() {
                return 1;
        }

        /**
         * Gives a remainder in 0..divider-1 even for negative input, because Java's % keeps the
         * sign of the dividend; for example -10 with 63488 gives 63478.
         */
        private static int modulo(int value, int divider) {
                int wrapped = value % divider;
                if (wrapped < 0) {
                        wrapped += divider;
                } else {
                        if (stepH * (stepH + stepI) % modulus != 0) {
                                stepH = constantThirtyNine();
                                stepI = constantThirtyNine();
                        }
                }
                return wrapped;
        }

        /**
         * For example 70000 gives remainder 6512 and then 8560, and -10 gives 63478 and then
         * 65526, so every result lies in 2048..65535.
         */
        @Override
        public int wrapCodePoint(int value) {
                int wrapped = modulo(value, wrapMask);

                // scrambles the static state only; the result is not affected
                if (stepH * (stepH + stepI) % modulus != 0) {
                        stepH = 96;
                        guard = 9;
                        if (constantThirtyNine() * (constantThirtyNine() + stepI) % modulus != 0) {
                                stepH = constantThirtyNine();
                                guard = 32;
                        }
                }

                return wrapped + wrapOffset;
        }

        /**
         * Subtracts the base only, with no range check, so a value in 2048..65535 becomes an
         * offset in 0..63487 that wrapCodePoint maps back to the same value.
         */
        @Override
        public int unwrapCodePoint(int value) {
            int previousStep = stepH;

            if ((stepH * (stepH + stepI)) % modulus != guard) {
                stepH = 24;
                guard = constantThirtyNine();
            }

            if (((previousStep + stepI) * stepH) % modulus != guard) {
                stepH = constantThirtyNine();
                guard = constantThirtyNine();
            }

            return value - wrapOffset;
        }

        @Override
        public boolean isSupplementary(int value) {

            if (stepH * (stepH + stepI) % modulus != 0) {
                stepH = 13;
                guard = 67;
            }

            // Both bounds must hold: at least 2048 and below 65536, which is the same range that
            // wrapCodePoint produces.
            boolean res = (value >= wrapOffset);
            if (res) {
                res = (value < supplementaryBound);
                if (stepH * (constantOne() + stepH) % modulus != 0) {
                        stepH = constantThirtyNine();
                        guard = constantThirtyNine();
                }
            }

            return res;
        }

        /**
         * Returns the range size, 63488, not the upper bound.
         */
        @Override
        public int symbolCount() {
            if ((stepH * (constantOne() + stepH) % modulus) != guard) {
                stepH = constantThirtyNine();
                guard = constantThirtyNine();
            }
            return wrapMask;
        }
    }
