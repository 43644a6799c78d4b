package com.welrorel.protection.model;

/**
 * A message the server sends along with a token.
 */
public final class LogMessage {
    /**
     * Taken from the token reply's "message" member when it is present and not null.
     */
    public final String text;

    public LogMessage(String text) {
        this.text = text;
    }
}
