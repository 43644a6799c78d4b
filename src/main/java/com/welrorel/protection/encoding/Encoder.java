package com.welrorel.protection.encoding;

public final class Encoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Encoder() {
    }

    /**
     * Lower-case hex, two digits per byte.
     */
    public static String encode(byte[] bytes) {
        // An empty input gives an empty string.
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift drops sign extension, so the byte -1 becomes "ff" and never
            // a negative index.
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
