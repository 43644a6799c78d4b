/*
 * Lists the products of one club card special using the shared product list screen. This class
 * provides the item and header layouts, the sort choices and the analytics calls. The special's id
 * and title come from the arguments that ClubCardSpecialsAislesFragment sets.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.viewmodel.ClubCardSpecialsDetailsViewModel

class ClubCardSpecialsDetailFragment : BaseProductListFragment<ClubCardSpecialsDetailsViewModel>() {
    override fun setItemLayout(): Int = R.layout.pl_aisles_item_layout_tom
    override fun setHeaderListLayout(): Int = R.layout.club_card_special_details_header
    override fun setViewModel(): ClubCardSpecialsDetailsViewModel = ViewModelProviders.of(this, ClubCardSpecialsDetailsViewModel.Factory())
            .get(ClubCardSpecialsDetailsViewModel::class.java)

    /**
     * Throws if the arguments or the "selectionarg1" key are missing, because null cannot be cast
     * to String.
     */
    override fun setTitle() = arguments?.get("selectionarg1") as String
    override fun setSortOptions(): Int = R.array.sort_values_for_deals
    /**
     * Zero-based index into sort_values_for_deals, so the third entry is selected first.
     */
    override fun setInitSortOptionPosition(): Int = 2
    override fun trackState() {
        // Uses mTitle, which the base class holds, as the last part of the tracked state.
        AdobeAnalytics.trackState("delivery", "deals", "clubcardspecials", mTitle)
    }

    override fun postInit() {
        // Copies the special id into the view model; a missing "selectionarg" makes the cast
        // throw.
        mViewModel.clubCardSpecialId = arguments?.get("selectionarg") as String
    }

    override fun startRecording() {
        // Starts the same screen timer that stopRecording stops, so the two calls must use the
        // same AnalyticsScreen value.
        AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.CARD_SPECIALS_DETAILS)

    }

    override fun stopRecording() {
        AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.CARD_SPECIALS_DETAILS)
    }
}
