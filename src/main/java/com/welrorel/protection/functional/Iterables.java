package com.welrorel.protection.functional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers over Iterables. Results are built eagerly into fresh lists, so later changes to the
 * sources do not show through.
 */
public final class Iterables {
    private Iterables() {
    }

    /**
     * The elements of every part, in order.
     */
    @SafeVarargs
    public static <T> Iterable<T> concat(Iterable<? extends T>... parts) {
        // No parts give an empty list, and a null part throws a NullPointerException.
        List<T> all = new ArrayList<>();
        for (Iterable<? extends T> part : parts) {
            for (T item : part) {
                all.add(item);
            }
        }
        return Collections.unmodifiableList(all);
    }

    /**
     * Applies the mapper to each element, in order.
     */
    public static <A, B> Iterable<B> map(Function<? super A, ? extends B> mapper, Iterable<A> items) {
        List<B> all = new ArrayList<>();
        for (A item : items) {
            // Mapper results, null included, are kept, so there is exactly one entry per source
            // element.
            all.add(mapper.apply(item));
        }
        return Collections.unmodifiableList(all);
    }
}
