package com.welrorel.protection.functional;

/**
 * The value of a call that succeeded or the exception of one that failed.
 */
public final class Outcome<T, E extends Exception> {
    private final T value;
    private final E error;

    private Outcome(T value, E error) {
        this.value = value;
        this.error = error;
    }

    public static <T, E extends Exception> Outcome<T, E> success(T value) {
        // A success may hold null; toOption then gives empty.
        return new Outcome<>(value, null);
    }

    public static <T, E extends Exception> Outcome<T, E> failure(E error) {
        // Emptiness of error marks a success, so a null error would read as one.
        if (error == null) {
            throw new NullPointerException("Outcome.failure(null)");
        }
        return new Outcome<>(null, error);
    }

    /**
     * The value of a success; empty for a failure or a null value.
     */
    public Option<T> toOption() {
        return error != null ? Option.<T>empty() : Option.ofNullable(value);
    }
}
