package com.welrorel.protection.functional;

/**
 * A stored value that may be absent, as read back from a store.
 */
public final class Token<T> {
    private final T value;

    private Token(T value) {
        this.value = value;
    }

    /**
     * A null value gives an empty token.
     */
    public static <T> Token<T> of(T value) {
        return new Token<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        // This returns null when empty, whereas Option.get throws.
        return value;
    }

    /**
     * An empty token stays empty; a present one is mapped.
     */
    public <U> Token<U> flatMap(Function<? super T, Token<U>> mapper) {
        // An empty token gives a new empty token, and the mapper runs only for a present value.
        return value == null ? new Token<U>(null) : mapper.apply(value);
    }
}
