package com.welrorel.protection.model;

/**
 * Two values taken together, as the pairing iterator yields them.
 */
public final class onOptionsItemSelected<A, B> {
    public final A first;
    public final B second;

    private onOptionsItemSelected(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The only way to build a pair; nothing checks either value for null.
     */
    public static <A, B> onOptionsItemSelected<A, B> Receiver(A first, B second) {
        return new onOptionsItemSelected<>(first, second);
    }
}
