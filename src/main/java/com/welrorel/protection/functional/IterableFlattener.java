package com.welrorel.protection.functional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Flattens an Iterable of Iterables. The result is built eagerly into a fresh list, so later
 * changes to the sources do not show through.
 */
public final class IterableFlattener {
    private IterableFlattener() {
    }

    /**
     * The elements of each inner Iterable, in order.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Iterable<T> flatten(Iterable<? extends Iterable> parts) {
        List<T> all = new ArrayList<>();
        // A null inner Iterable throws a NullPointerException.
        for (Iterable part : parts) {
            for (Object item : part) {
                // The cast is unchecked; a wrong element type shows up only where the result is
                // read.
                all.add((T) item);
            }
        }
        return Collections.unmodifiableList(all);
    }
}
