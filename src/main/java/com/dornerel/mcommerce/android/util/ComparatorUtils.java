package com.dornerel.mcommerce.android.util;

import com.dornerel.mcommerce.android.model.ProductObject;

import java.util.Comparator;

/**
 * Orders of cart items: available items before unavailable ones (no price or flagged), then by
 * department and name, so that each department's items stand together under one header.
 */
public class ComparatorUtils {

    public static final Comparator<ProductObject> CART_COMPARATOR = (first, second) -> {
        // Boolean.compare puts false before true, so available items come first.
        int byAvailability = Boolean.compare(isUnavailable(first), isUnavailable(second));
        if (byAvailability != 0) {
            return byAvailability;
        }
        int byDepartment = compareText(first.getDepartmentName(), second.getDepartmentName());
        return byDepartment != 0 ? byDepartment : compareText(first.getName(), second.getName());
    };

    /**
     * As CART_COMPARATOR, with the age-restricted items that are available first.
     */
    public static final Comparator<ProductObject> CART_RESTRICTED_TOP_COMPARATOR = (first, second) -> {
        // The arguments are swapped so that true sorts first and restricted items lead.
        int byRestriction = Boolean.compare(isRestrictedTop(second), isRestrictedTop(first));
        return byRestriction != 0 ? byRestriction : CART_COMPARATOR.compare(first, second);
    };

    private static boolean isUnavailable(ProductObject product) {
        // A price of exactly 0.0 counts as unavailable, as does the flag 1.
        return product.getPrice() == 0.0 || product.isUnAvailable() == 1;
    }

    private static boolean isRestrictedTop(ProductObject product) {
        // Restricted items flagged unavailable stay among the unavailable ones.
        return product.isRestricted() && product.isUnAvailable() != 1;
    }

    // Null names sort last
    private static int compareText(String first, String second) {
        if (first == null) {
            return second == null ? 0 : 1;
        }
        if (second == null) {
            return -1;
        }
        // Case is ignored, so "apple" and "Apple" compare as equal.
        return first.compareToIgnoreCase(second);
    }
}
