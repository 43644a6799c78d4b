package com.welrorel.protection.model;

/**
 * The text form of a value of type T, as sent over the wire.
 */
public final class Encoded<T> {
    /**
     * When made by JsonEncoding.encoder, this holds the object's compact JSON text.
     */
    public final String value;

    public Encoded(String value) {
        this.value = value;
    }
}
