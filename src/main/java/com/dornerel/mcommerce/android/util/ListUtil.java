package com.dornerel.mcommerce.android.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtil {

    /**
     * A new list of the first count items, or of all when there are fewer; null gives an empty list.
     */
    public static <T> List<T> getFirst(List<T> list, int count) {
        if (list == null || count <= 0) {
            return new ArrayList<>();
        }
        // Copied out of the subList view so the result is independent of the source; e.g. 5 items
        // with count 3 give 3, and count 10 gives all 5.
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }
}
