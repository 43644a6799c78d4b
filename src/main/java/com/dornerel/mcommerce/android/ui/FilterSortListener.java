/*
 * Callback the filter/sort dialog calls on Save with the filter list, the chosen sort index and
 * what changed.
 */
package com.dornerel.mcommerce.android.ui;

import com.dornerel.mcommerce.android.model.FilterObject;

import java.util.ArrayList;

public interface FilterSortListener {
    void onFilterSortSaved(final ArrayList<FilterObject> filters,
                           final int sortPosition,
                           final FilterSortDialogFragment.CHANGED_METHOD whatHasChanged);
}
