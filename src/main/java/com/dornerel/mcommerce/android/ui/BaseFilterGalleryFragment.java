/*
 * Adds department or aisle filtering to a gallery fragment. showFilterContainer builds the filter
 * list once from the items a subclass returns from queryEligibleItemFromDatabase. It then opens a
 * FilterSortDialogFragment on the back stack with copied filters, the current selection and the
 * sort options, and this fragment as listener. applyFilter keeps products whose department or
 * aisle name is in mFilterListNames and adds a header row.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.dornerel.mcommerce.android.db.BaseDBManager;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.ProductObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BaseFilterGalleryFragment extends BaseGalleryFragment implements FilterSortListener {
    public static final int FILTER_DEPT = 1;
    static final int FILTER_AISLE = 2;
    protected LinearLayout mFilterContainer;
    int filterCounter = 0;
    ArrayList<FilterObject> mFilterList;
    FilterObject mSelectedFilterObject;
    /**
     * applyFilter treats a null or empty set as no filtering and returns the whole product list.
     */
    HashSet<String> mFilterListNames = new HashSet<>();
    BaseDBManager mBaseDBManager;

    public void showFilterContainer(int filterAisleType) {
        Bundle args = new Bundle();
        // Built only on first open and then cached, so a later call with a different
        // filterAisleType still shows the first list unless mFilterList is reset to null.
        if (mFilterList == null) {
            if (filterAisleType == FILTER_DEPT) {
                mFilterList = getFilterList(getDeptNames(queryEligibleItemFromDatabase()), null);
            } else {
                mFilterList = getFilterList(getAisleNames(queryEligibleItemFromDatabase()), null);
            }
        }
        // Sends copy() of each filter rather than the cached objects.
        args.putSerializable("ARG_FILTER", copyFilterList(mFilterList));
        args.putSerializable("ARG_SELECTED_FILTER", mSelectedFilterObject);
        args.putSerializable("ARG_SORT", options);
        args.putSerializable("ARG_SELECTED_SORT", optionInDialog);
        FilterSortDialogFragment filterSortDialogFragment = new FilterSortDialogFragment();
        filterSortDialogFragment.setFilterSortListener(this);
        filterSortDialogFragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Adding the transaction to the back stack lets Back dismiss the dialog.
        transaction.addToBackStack(null);
        filterSortDialogFragment.show(transaction, "searchflownarrow");
    }

    /**
     * applyFilter reads this to choose which product name to match; it defaults to department.
     */
    public int getFilterAisleType() {
        return FILTER_DEPT;
    }

    public int getFilterCounter() {
        return filterCounter;
    }

    List<ProductObject> applyFilter(List<ProductObject> productList) {
        if (mFilterListNames != null && mFilterListNames.size() > 0) {
            ArrayList<ProductObject> mFilteredProductList = new ArrayList<>();
            // Example: with names {"Dairy"} and department filtering, only products whose
            // department name is Dairy are kept, in their original order.
            for (int i = 0; i < productList.size(); i++) {
                // Matches on the name the filter was built from: department by default, else aisle.
                if (mFilterListNames.contains(getFilterAisleType() == FILTER_DEPT ? productList.get(i).getDepartmentName() : productList.get(i).getAisleName())) {
                    mFilteredProductList.add(productList.get(i));
                }
            }
            // The header row is added in both branches, either to the new filtered list or
            // directly to the caller's own list.
            addHeaderRow(mFilteredProductList);
            return mFilteredProductList;
        } else {
            addHeaderRow(productList);
            return productList;
        }
    }

    /**
     * Builds a new list holding copy() of each filter, in order; a null list throws
     * NullPointerException.
     */
    private ArrayList<FilterObject> copyFilterList(ArrayList<FilterObject> objFilterList) {
        ArrayList<FilterObject> filtersCPArray = new ArrayList<>();
        for (FilterObject objFilter : objFilterList) {
            filtersCPArray.add(objFilter.copy());
        }
        return filtersCPArray;
    }

    protected abstract List<ProductObject> queryEligibleItemFromDatabase();

    /**
     * Does nothing at this level; the saved filter and sort choice is not applied here.
     */
    @Override
    public void onFilterSortSaved(ArrayList<FilterObject> selectedFilter, int selectedOption, FilterSortDialogFragment.CHANGED_METHOD changedMethod) {

    }
}
