/*
 * Product list screen built on BaseProductListFragment and driven by an AdobeRecsViewModel.
 * newInstance stores mBox under selectionarg and the title under selectionarg1. postInit later
 * copies mBox into the view model and turns the header off.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.viewmodel.AdobeRecsViewModel

class AdobeRecsFragment: BaseProductListFragment<AdobeRecsViewModel>() {

    companion object{
        /**
         * Apart from the arguments bundle, currentFragmentTAG is also set directly on the new
         * instance.
         */
        @JvmStatic fun newInstance(title: String, mBox: String, currentFragment: String): AdobeRecsFragment {
            val adobeRecsFragment = AdobeRecsFragment()
            val bundle = Bundle().apply {
                putString("selectionarg", mBox)
                putString("selectionarg1", title)
            }
            adobeRecsFragment.arguments = bundle
            adobeRecsFragment.currentFragmentTAG = currentFragment
            return adobeRecsFragment
        }
    }

    override fun setViewModel(): AdobeRecsViewModel {
        return ViewModelProviders.of(this, AdobeRecsViewModel.Factory(
            ProductListRepository()
        )).get(AdobeRecsViewModel::class.java)
    }

    override fun trackState() {}

    override fun setInitSortOptionPosition() = -1

    override fun setSortOptions() = R.array.sort_values_for_deals

    override fun setHeaderListLayout() = R.layout.club_card_special_details_header


    /**
     * The cast throws when selectionarg1 is absent, so the fragment must be created through
     * newInstance.
     */
    override fun setTitle(): String =
        arguments?.get("selectionarg1") as String

    override fun setItemLayout() = R.layout.pl_aisles_item_layout_tom

    override fun postInit() {
        mViewModel.hasHeader = false
        // The cast throws when selectionarg is absent, which is likewise supplied only by
        // newInstance.
        mViewModel.mBox = arguments?.get("selectionarg") as String
    }
}
