package com.welrorel.protection.functional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps the elements of an array. The result is built eagerly into a fresh list, so later changes
 * to the array do not show through.
 */
public final class ArrayMapper {
    private ArrayMapper() {
    }

    /**
     * Applies the mapper to each array element, in order.
     */
    @SuppressWarnings("unchecked")
    public static <A, B> Iterable<B> map(Function<? super A, ? extends B> mapper, Object[] items) {
        List<B> all = new ArrayList<>(items.length);
        for (Object item : items) {
            // The cast is unchecked; an element of the wrong type fails with a ClassCastException
            // inside the mapper, not here.
            all.add(mapper.apply((A) item));
        }
        // The returned list rejects changes.
        return Collections.unmodifiableList(all);
    }
}
