/*
 * Configures the shared product-list screen for one department chosen in BogoAisleFragment. It
 * sets the layouts, header texts, sort options and initial sort position, and the analytics hooks.
 * The department id and name come from the fragment arguments: postInit copies them into the view
 * model, and setTitle reuses the name as the title.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.viewmodel.BogoProductListViewModel

class BogoProductListFragment : BaseProductListFragment<BogoProductListViewModel>() {
    override fun setViewModel(): BogoProductListViewModel {
        return ViewModelProviders.of(this, BogoProductListViewModel.Factory(ProductListRepository())).get(BogoProductListViewModel::class.java)
    }

    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }

    override fun setInitSortOptionPosition(): Int {
        // This is an index into the sort_values_for_deals array returned by setSortOptions, so 2
        // selects its third entry.
        return 2
    }

    override fun setTitle(): String {
        // This throws if the argument is absent, since null cannot be cast to String.
        // BogoAisleFragment fills it from the aisle name.
        return arguments?.get("selectionarg1") as String
    }

    override fun getHeaderText(): String {
        return ""
    }

    override fun trackState() {
        AdobeAnalytics.trackState("delivery", "deals", "bogo", mTitle)
    }

    override fun getSubHeaderLayout(): Int {
        return R.layout.bogo_sub_header
    }

    override fun setSortOptions(): Int {
        return R.array.sort_values_for_deals
    }

    override fun setHeaderListLayout(): Int {
        return R.layout.specials_bogo_header
    }

    override fun postInit() {
        mViewModel.bogoDepartmentId = arguments?.get("selectionarg") as String
        mViewModel.deptName = arguments?.get("selectionarg1") as String
    }

    /**
     * The observer for the list response calls stopRecording after the first layout that follows a
     * successful load, which stops this timer.
     */
    override fun startRecording() {
        AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.BOGO_PRODUCT_LIST)
    }

    override fun stopRecording() {
        AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.BOGO_PRODUCT_LIST)
    }
}
