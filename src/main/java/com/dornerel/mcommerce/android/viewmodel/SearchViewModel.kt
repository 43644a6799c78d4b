/*
 * Holds search screen state for data binding, mainly whether the deals toggle tooltip should show.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View
import androidx.databinding.Bindable
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.util.AdobeTargetUtils

class SearchViewModel : BaseObservableViewModel() {

    private val miscRepository = MiscRepository()

    /**
     * True only when the target visibility is VISIBLE, the toggle is enabled and results have
     * loaded once, so it is false before the first load.
     */
    @Bindable
    fun isDealsToggleTooltipEnabled(): Boolean =
        AdobeTargetUtils.getDealsToggleTutorialVisibility() == View.VISIBLE &&
        miscRepository.isDealsToggleEnabled() && isSearchResultsLoadedOnce

    /**
     * Saves the shown flag, then notifies so bindings recompute the tooltip condition.
     */
    fun setDealsToggleTooltipShown(isShown: Boolean) {
        miscRepository.setDealsToggleTooltipShown(isShown)
        notifyPropertyChanged(BR.dealsToggleTooltipEnabled)
    }

    /**
     * Any assignment, even of the same value, makes the tooltip binding re-evaluate.
     */
    var isSearchResultsLoadedOnce = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.dealsToggleTooltipEnabled)
        }
    var isIncludeOutOfStockFilterChecked = true
}
