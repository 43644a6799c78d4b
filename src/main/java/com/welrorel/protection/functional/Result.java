package com.welrorel.protection.functional;

/**
 * Either the value of a call that succeeded or the exception of one that failed. Failures are
 * carried as values, so callers read both outcomes the same way.
 */
public final class Result<T, E extends Exception> {
    private final T value;
    private final E error;

    private Result(T value, E error) {
        this.value = value;
        this.error = error;
    }

    public static <T, E extends Exception> Result<T, E> success(T value) {
        // A success may hold null; get then returns null and toMaybe gives empty.
        return new Result<>(value, null);
    }

    public static <T, E extends Exception> Result<T, E> failure(E error) {
        // Emptiness of error marks a success, so a null error would read as one.
        if (error == null) {
            throw new NullPointerException("Result.failure(null)");
        }
        return new Result<>(null, error);
    }

    public boolean isFailure() {
        return error != null;
    }

    public T get() throws E {
        if (error != null) {
            // The stored exception is thrown itself, so its stack trace points to where it was
            // created, not to here.
            throw error;
        }
        return value;
    }

    public E getError() {
        return error;
    }

    public T orElse(T other) {
        return error != null ? other : value;
    }

    public <U> Result<U, E> map(Function<? super T, ? extends U> mapper) {
        // A failure is rebuilt with the same error and the mapper never runs.
        return error != null ? Result.<U, E>failure(error) : Result.<U, E>success(mapper.apply(value));
    }

    @SuppressWarnings("unchecked")
    public <U> Result<U, E> flatMap(Function<? super T, ? extends Result<? extends U, ? extends E>> mapper) {
        // The mapper's Result is returned unchanged and is not rewrapped.
        return error != null ? Result.<U, E>failure(error) : (Result<U, E>) mapper.apply(value);
    }

    /**
     * Turns a failure into a value; a success passes through unchanged.
     */
    public T recover(Function<? super E, ? extends T> handler) {
        return error != null ? handler.apply(error) : value;
    }

    public Option<T> toMaybe() {
        return error != null ? Option.<T>empty() : Option.ofNullable(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Result)) {
            return false;
        }
        Result<?, ?> other = (Result<?, ?>) o;
        return (value == null ? other.value == null : value.equals(other.value))
                && (error == null ? other.error == null : error.equals(other.error));
    }

    @Override
    public int hashCode() {
        // This is 31 times the value's hash plus the error's hash, so a success of null hashes to
        // 0.
        return 31 * (value == null ? 0 : value.hashCode()) + (error == null ? 0 : error.hashCode());
    }

    @Override
    public String toString() {
        return error != null ? "Result.failure[" + error + "]" : "Result.success[" + value + "]";
    }
}
