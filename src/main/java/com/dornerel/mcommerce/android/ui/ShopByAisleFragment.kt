package com.dornerel.mcommerce.android.ui

/**
 * Log tag for this fragment, kept equal to the class name so log lines can be filtered by it.
 */
private const val TAG = "ShopByAisleFragment"
