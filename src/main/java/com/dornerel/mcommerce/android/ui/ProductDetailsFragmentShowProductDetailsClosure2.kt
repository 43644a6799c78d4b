/*
 * When a product-details group expands, scrolls the page's NestedScrollView down by 400 pixels on
 * a later pass of the main thread and asks the fragment to focus the expanded group's header view.
 */
package com.dornerel.mcommerce.android.ui

import android.widget.ExpandableListView

import androidx.core.widget.NestedScrollView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductDetailsExpandableListAdapter

internal class ProductDetailsFragmentShowProductDetailsClosure2(private val fragment: ProductDetailsFragment, private val productDetailsAdapter: ProductDetailsExpandableListAdapter) : ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        val rootScrollLayout = fragment.requireView().findViewById<NestedScrollView>(R.id.rootScrollLayout)
        // Scroll down once the expanded group has been laid out
        rootScrollLayout.post {
            fragment.requireView().findViewById<NestedScrollView>(R.id.rootScrollLayout).smoothScrollBy(0, 400)
        }
        fragment.focusOnProductDetailSection(productDetailsAdapter.getGroupViewByPosition(groupPosition), true)
    }
}
