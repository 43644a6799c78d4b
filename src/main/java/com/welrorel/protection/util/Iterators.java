package com.welrorel.protection.util;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Option;

import java.util.Iterator;

public final class Iterators {
    private Iterators() {
    }

    /**
     * The first element the predicate accepts, consuming the iterator up to it; empty if none does.
     */
    public static <T> Option<T> findFirst(Iterator<T> iterator, Function<? super T, Boolean> predicate) {
        // An empty iterator gives empty without calling the predicate.
        while (iterator.hasNext()) {
            T item = iterator.next();
            // The Boolean is unboxed here, so a predicate returning null throws
            // NullPointerException.
            if (predicate.apply(item)) {
                return Option.of(item);
            }
        }
        return Option.empty();
    }
}
