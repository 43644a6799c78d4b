package com.dornerel.mcommerce.android.listener;

/**
 * A screen whose list can be sorted; position is the sort option picked.
 */
public interface SortDataInterface {
    /**
     * The implementer decides which order each position stands for and re-sorts its own list.
     */
    void onSortData(int position);
}
