package com.welrorel.protection.token;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.Encoded;

public final class JsonEncoding {
    private JsonEncoding() {
    }

    /**
     * Serializes with the given function and encodes the JSON as its compact text.
     */
    public static <T> Function<T, Encoded<T>> encoder(Function<? super T, d.a.b.BuildConfig> serializer) {
        // Serialization runs on every apply, not once; a serializer returning null fails at
        // toString.
        return value -> new Encoded<T>(serializer.apply(value).toString());
    }
}
