/*
 * Configures the shared product-list base fragment for one category list: it supplies the view
 * model, layouts, title, sort options and analytics hooks. Every value that varies is read from
 * the fragment's arguments bundle under the keys "selectionarg1", "isfromaisles", "subsections"
 * and "selectionarg". postInit fills the view model's header flag and category id, with an empty
 * id when the argument is missing.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.ProductListByBloomReachViewModel

class ProductListByBloomReachFragment : BaseProductListFragment<ProductListByBloomReachViewModel>() {

    /**
     * The factory hands the view model a feature-flag retriever built on the application context,
     * and the provider keeps one instance per fragment.
     */
    override fun setViewModel(): ProductListByBloomReachViewModel =
        ViewModelProviders.of(this,
                ProductListByBloomReachViewModel.Factory(
                    FeaturesFlagRetriever(Settings.GetSingltone().appContext)
                )).get(ProductListByBloomReachViewModel::class.java)

    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }

    override fun setHeaderListLayout(): Int {
        return R.layout.club_card_special_details_header
    }

    override fun setTitle(): String {
        // Falls back to the shop-by-aisle title when the argument is missing or is not a String.
        return arguments?.get("selectionarg1") as? String ?: getString(R.string.shop_by_aisle_title)
    }

    /**
     * Intentionally empty: screen state is tracked only through trackDealsState here.
     */
    override fun trackState() {
    }

    override fun startRecording() {
        arguments?.apply {
            // A missing flag reads as false, so the timer starts only for lists opened from
            // aisles; stopRecording checks the same flag so starts and stops pair up.
            if (this.getBoolean("isfromaisles")) {
                AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.AISLES_PRODUCT_LIST)
            }
        }
    }

    override fun stopRecording() {
        arguments?.apply {
            if (this.getBoolean("isfromaisles")) {
                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.AISLES_PRODUCT_LIST)
            }
        }
    }

    override fun trackDealsState(isChecked: Boolean) {
        // The filter type is "deals" when the toggle is checked and an empty string otherwise.
        val data = AnalyticsReporter.mapWith(DataKeys.SRCH_FILTER_TYPE,
                if (isChecked) ("deals") else ""
        )
        val categories = arguments?.getStringArray("subsections")
        // Subsection names are passed as extra arguments only when the array exists and is
        // non-empty.
        if (categories == null || categories.isEmpty()) {
            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, data)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, data,
                    *arguments?.getStringArray("subsections")!!)
        }
    }

    override fun setSortOptions() = R.array.sort_values_for_productListByBloomReach

    /**
     * Selects the entry at index 1 of the sort array.
     */
    override fun setInitSortOptionPosition() = 1

    override fun postInit() {
        mViewModel.apply {
            hasHeader = true
            categoryId = arguments?.getString("selectionarg", "") ?: ""
        }
    }
}
