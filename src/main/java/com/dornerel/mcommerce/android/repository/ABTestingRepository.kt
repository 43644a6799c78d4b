/*
 * Requests A/B test content for a campaign, sending the banner, the device type and the sign-in
 * state as parameters. Each result arrives in a callback, is wrapped with its campaign ID and is
 * published on one LiveData that all campaigns share. Separate methods store chosen variants in
 * AdobeTargetPreferences.
 */
package com.dornerel.mcommerce.android.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.analytics.loadABTest
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponse
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class ABTestingRepository {
    /**
     * Shared by every campaign, so it holds only the latest response; observers must check the
     * campaign ID.
     */
    val liveData = MutableLiveData<ABTestingResponse>()
    val adobeTargetPreferences: AdobeTargetPreferences

    init {
        adobeTargetPreferences = AdobeTargetPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * These codes are sent as the signInStatus parameter.
     */
    enum class LoginStatus(val status: String) {
        LOGGED_OUT("g"),
        LOGGED_IN("c")
    }

    /**
     * Login state and tablet status are read at call time; for a signed-in tablet the params are
     * banner=vons, isTablet=true, signInStatus=c.
     */
    fun loadAdobeTargetRequest(campaignId: String, defaultValue: String?) {
        val context = Settings.GetSingltone().appContext
        val params = hashMapOf(
            "banner" to "vons",
            "isTablet" to if (Utils.isTablet()) "true" else "false",
            "signInStatus" to if (LoginPreferences(context).isLoggedIn) LoginStatus.LOGGED_IN.status else LoginStatus.LOGGED_OUT.status
        )
        loadABTest(
            mbox = campaignId,
            defaultContent = defaultValue,
            params = params
        ) {
            // The callback may run off the main thread, so each value is set on the main thread; each result is
            // tagged with its campaignId so observers of the shared liveData can tell campaigns
            // apart.
            val adobeTargetUIProperties = ABTestingResponse(campaignId, it)
            Handler(Looper.getMainLooper()).post { liveData.value = adobeTargetUIProperties }
        }
    }

    /**
     * Each save method passes its result unchanged, null included, to the matching preference
     * setter.
     */
    fun saveAddLastOrderType(result: String?) {
        adobeTargetPreferences.setAddLastOrderType(result)
    }

    fun saveDealsToggleTutorialType(result: String?) {
        adobeTargetPreferences.setDealsToggleTutorialCtaType(result)
    }

    fun saveProductRedesignType(result: String?) {
        adobeTargetPreferences.setProductRedesignEnabled(result)
    }

    fun saveWysiwygType(result: String?) {
        adobeTargetPreferences.setWysiwygEnabled(result)
    }
}
