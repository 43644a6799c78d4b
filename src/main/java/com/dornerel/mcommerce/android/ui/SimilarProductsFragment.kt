/*
 * Lists products similar to one product, reusing BaseProductListFragment, which calls these
 * overrides for title, layouts, sort options and view model. newInstance stores the product id
 * under "selectionarg" and an optional page title under "selectionarg1". postInit copies the id
 * into the view model, and setTitle falls back to a string resource when no title was given.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel

/**
 * Create instances through newInstance so the argument bundle is always set.
 */
class SimilarProductsFragment : BaseProductListFragment<SimilarProductsViewModel>() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(productId: String, pageTitle: String? = null) = SimilarProductsFragment().apply {
            arguments = Bundle().apply {
                putString("selectionarg", productId)
                if (pageTitle != null) {
                    putString("selectionarg1", pageTitle)
                }
            }
        }
    }

    override fun setTitle(): String {
        // A missing key, a missing bundle or a value that is not a String all yield the
        // related-products title.
        return arguments?.get(
            "selectionarg1"
        ) as? String ?: getString(R.string.related_products_title)
    }

    /**
     * Index 1 in the sort values array is preselected.
     */
    override fun setInitSortOptionPosition() = 1

    override fun postInit() {
        mViewModel.hasHeader = true
        // Missing arguments or a missing key give an empty product id.
        mViewModel.productId = arguments?.getString("selectionarg", "") ?: ""
    }

    /**
     * Left empty, so this screen reports no analytics state.
     */
    override fun trackState() {}

    override fun setHeaderListLayout() = R.layout.club_card_special_details_header

    override fun setItemLayout() = R.layout.pl_aisles_item_layout_tom

    override fun setSortOptions() = R.array.sort_values_for_productListByBloomReach

    override fun setViewModel(): SimilarProductsViewModel {
        return ViewModelProviders.of(this).get(SimilarProductsViewModel::class.java)
    }
}
