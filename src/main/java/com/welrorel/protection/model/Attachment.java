package com.welrorel.protection.model;

/**
 * Extra data the caller sends along with a token request.
 */
public final class Attachment {
    /**
     * Sent as the "attachment" member of a token request only when one is given.
     */
    public final String value;

    public Attachment(String value) {
        this.value = value;
    }
}
