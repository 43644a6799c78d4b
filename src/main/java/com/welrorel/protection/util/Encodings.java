package com.welrorel.protection.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Use CHARSET for every conversion between bytes and text so both sides agree.
 */
public final class Encodings {
    /**
     * The one charset used for text on the wire.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
