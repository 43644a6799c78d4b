package com.dornerel.mcommerce.android.util

import android.view.View
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences.AddLastOrderType
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences.DealsToggleTutorialType
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences.WysiwygType

/**
 * The experiences the A/B tests (Adobe Target) chose for this user, as stored by
 * ABTestingRepository. The WYSIWYG and add-last-order choices are read once per session, so a
 * Target answer arriving later does not change a screen already shown; synchronizeAdobeTargetFlags
 * takes the stored choices in again.
 */
object AdobeTargetUtils {

    /**
     * Null until first read; after that the value holds until synchronizeAdobeTargetFlags.
     */
    private var wysiwygEnabled: Boolean? = null
    private var addLastOrder: Boolean? = null

    private fun preferences() = AdobeTargetPreferences(Settings.GetSingltone().appContext)

    val wysiwygEnabledForSession: Boolean
        @JvmName("wysiwygEnabledForSession") get() = getWysiwygEnabledForSession()

    val addLastOrderVisibility: Boolean
        @JvmName("addLastOrderVisibility") get() = getAddLastOrderVisibility()

    /**
     * The first call reads the preferences and keeps the answer; the lock makes concurrent first
     * calls store one value.
     */
    @JvmStatic
    @Synchronized
    fun getWysiwygEnabledForSession(): Boolean =
        wysiwygEnabled ?: (preferences().getWysiwygEnabled() == WysiwygType.ON).also { wysiwygEnabled = it }

    @JvmStatic
    @Synchronized
    fun getAddLastOrderVisibility(): Boolean =
        addLastOrder ?: (preferences().getAddLastOrderType() == AddLastOrderType.ON).also { addLastOrder = it }

    /**
     * VISIBLE when the test chose to show the deals toggle tutorial, GONE otherwise.
     */
    @JvmStatic
    fun getDealsToggleTutorialVisibility(): Int =
        if (preferences().getDealsToggleTutorialCtaType() == DealsToggleTutorialType.ON) View.VISIBLE else View.GONE

    /**
     * Takes the stored Target choices in for the rest of the session.
     */
    @JvmStatic
    @Synchronized
    fun synchronizeAdobeTargetFlags() {
        // This replaces the kept values even if they were already read, so screens shown after
        // this may differ from earlier ones.
        val preferences = preferences()
        wysiwygEnabled = preferences.getWysiwygEnabled() == WysiwygType.ON
        addLastOrder = preferences.getAddLastOrderType() == AddLastOrderType.ON
    }
}
