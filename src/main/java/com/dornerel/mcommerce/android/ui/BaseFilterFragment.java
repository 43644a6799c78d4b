/*
 * Declares filter-selection callbacks: selectFilter receives a list with its chosen filter, and
 * OnFilterSelection listeners accept either a list with a filter or an int.
 */
package com.dornerel.mcommerce.android.ui;

import com.dornerel.mcommerce.android.model.FilterObject;

import java.util.ArrayList;
import java.util.List;

public interface BaseFilterFragment {
    void selectFilter(List<FilterObject> list, FilterObject filterObject);

    interface OnFilterSelection {
        void onFilterSelection(ArrayList<FilterObject> list, FilterObject filterObject);
        void onFilterSelection(int i);
    }
}
