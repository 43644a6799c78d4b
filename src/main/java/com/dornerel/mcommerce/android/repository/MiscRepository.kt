/*
 * Reads and writes the deals-toggle flag in tooltip preferences.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.preferences.TooltipPreferences
import com.dornerel.mcommerce.android.util.Settings

class MiscRepository {
    private val tp = TooltipPreferences(Settings.GetSingltone().appContext)

    /**
     * A missing stored value counts as enabled.
     */
    fun isDealsToggleEnabled() : Boolean  = tp.getDealsToggle() ?: true

    fun setDealsToggleTooltipShown(value : Boolean) {
        tp.setDealsToggle(value)
    }
}
