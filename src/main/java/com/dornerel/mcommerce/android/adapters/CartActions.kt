package com.dornerel.mcommerce.android.adapters

import android.view.View

/**
 * Callbacks for the list's search, scan and past purchase entry points.
 */
interface CartActions {

    /**
     * Handle open search in list
     */
    fun onOpenSearch(view: View)

    /**
     * Handle open scan in list
     */
    fun onOpenScan(view: View)

    /**
     * Handle open past purchase in list
     */
    fun onOpenPastPurchases(view: View)
}
