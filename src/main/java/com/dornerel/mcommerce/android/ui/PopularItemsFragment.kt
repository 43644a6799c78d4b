/*
 * Lists popular items through BaseProductListFragment, supplying only the layouts, title, sort
 * options and view model; the tracking and post-init hooks are left empty.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.PopularItemsViewModel

class PopularItemsFragment : BaseProductListFragment<PopularItemsViewModel>() {

    override fun setItemLayout() = R.layout.pl_aisles_item_layout_tom
    override fun setHeaderListLayout() = R.layout.club_card_special_details_header
    /**
     * Index into the sort_values_for_aisle array, so its fourth entry is preselected.
     */
    override fun setInitSortOptionPosition() = 3
    override fun setSortOptions(): Int = R.array.sort_values_for_aisle

    override fun trackState() {

    }

    override fun postInit() {


    }


    override fun setViewModel(): PopularItemsViewModel {
        val vm = ViewModelProviders.of(
            this,
            PopularItemsViewModel.Factory()
        ).get(PopularItemsViewModel::class.java)
        return vm
    }

    override fun setTitle(): String {
        return this.resources.getString(R.string.label_popular_items)

    }


    override fun refreshAdapter() {
        super.refreshAdapter()
    }

    /**
     * Showing a hidden fragment reuses its view, so the list is refreshed each time it becomes
     * visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshAdapter()
        }
    }
}
