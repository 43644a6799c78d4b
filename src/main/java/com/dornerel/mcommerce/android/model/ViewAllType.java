package com.dornerel.mcommerce.android.model;

/**
 * This enum signifies different types of View All pages.
 */
public enum ViewAllType {
	/**
	 * ELIGIBALE_ITEM is spelled as it stands; renaming it would break any code that uses the
	 * constant or its name string.
	 */
	LAST_ORDER, ELIGIBALE_ITEM
}
