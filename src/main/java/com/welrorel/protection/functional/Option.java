package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A value that may be absent. It iterates over its value, so an empty Option is an empty Iterable
 * and a present one holds exactly one element.
 */
public final class Option<T> implements Iterable<T> {
    /**
     * Empty Options of every type share this one instance.
     */
    private static final Option<?> EMPTY = new Option<>(null);
    private final T value;

    /**
     * A null value stands for empty, so a present Option never holds null.
     */
    private Option(T value) {
        this.value = value;
    }

    public static <T> Option<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("Option.of(null)");
        }
        return new Option<>(value);
    }

    public static <T> Option<T> ofNullable(T value) {
        return value == null ? Option.<T>empty() : new Option<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> empty() {
        return (Option<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    /**
     * other is called only when this Option is empty.
     */
    public T orElseGet(Supplier<? extends T> other) {
        return value != null ? value : other.get();
    }

    public <U> Option<U> map(Function<? super T, ? extends U> mapper) {
        // A mapper that returns null gives an empty Option, not an error.
        return value == null ? Option.<U>empty() : Option.<U>ofNullable(mapper.apply(value));
    }

    @SuppressWarnings("unchecked")
    public <U> Option<U> flatMap(Function<? super T, ? extends Option<? extends U>> mapper) {
        // The mapper's Option is returned unchanged and is not rewrapped.
        return value == null ? Option.<U>empty() : (Option<U>) mapper.apply(value);
    }

    public void ifPresent(Receiver<? super T> receiver) {
        if (value != null) {
            receiver.accept(value);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return value == null ? Collections.<T>emptyIterator() : Collections.singleton(value).iterator();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Option)) {
            return false;
        }
        Object other = ((Option<?>) o).value;
        // Equality is by value alone, so Options of equal values are equal whatever their type
        // parameters.
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Option.empty" : "Option[" + value + "]";
    }
}
