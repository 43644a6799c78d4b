/*
 * Places the expandable list's group indicator from the list's right edge and width read at run
 * time, so the result depends on the view having been laid out.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.customviews.NonScrollExpandableListView

internal class ProductDetailsFragmentShowProductDetailsClosure(private val productDetailsList: NonScrollExpandableListView) : Runnable {
    override fun run() {
        productDetailsList.setIndicatorBoundsRelative(productDetailsList.right - 80, productDetailsList.width)
    }
}
