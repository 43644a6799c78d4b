/*
 * Narrows a product gallery list to the products whose aisle name is in a selected set of names,
 * then puts the base class's header row in front of the result. Callers set the names with
 * setFilterNames before calling applyFilter.
 */
package com.dornerel.mcommerce.android.viewmodel;

import com.dornerel.mcommerce.android.model.ProductObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BaseFilterGalleryViewModel extends BaseGalleryViewModel {

    /**
     * A null or empty set means no filtering at all.
     */
    HashSet<String> mFilterListNames = new HashSet<String>();

    public void setFilterNames(HashSet<String> filterNames) {
        mFilterListNames = filterNames;
    }

    /**
     * With a non-empty filter, a new list is built and returned and the input is left untouched;
     * otherwise the header goes into the input list itself. Example: filter {Dairy} over aisles
     * Dairy, Bakery, Dairy gives the header plus two products. If nothing matches, the empty
     * result gets no header.
     */
    protected List<ProductObject> applyFilter(List<ProductObject> result) {

        if (mFilterListNames != null && mFilterListNames.size() > 0) {
            List<ProductObject> filterProducts = new ArrayList<ProductObject>();
            for(int i=0; i<result.size(); i++) {
                if (mFilterListNames.contains(result.get(i).getAisleName())) {
                    filterProducts.add(result.get(i));
                }
            }
            addHeaderRow(filterProducts);
            result = filterProducts;
        } else {
            addHeaderRow(result);
        }

        return result;
    }
}
