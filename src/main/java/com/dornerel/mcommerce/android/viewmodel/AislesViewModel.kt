/*
 * Shows the deals-toggle tooltip only when the Adobe Target tutorial visibility is 0 and the
 * repository reports the toggle enabled. Because && short-circuits, the repository is checked only
 * after visibility is 0.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.util.AdobeTargetUtils

class AislesViewModel:BaseObservableViewModel() {

    private var repository = MiscRepository()


    fun isDealsToggleTooltipEnabled() : Boolean {
        return AdobeTargetUtils.getDealsToggleTutorialVisibility() == 0 && repository.isDealsToggleEnabled()
    }

    fun setDealsToggleTooltipShown(isShown:Boolean) {
        repository.setDealsToggleTooltipShown(isShown)
    }
}
