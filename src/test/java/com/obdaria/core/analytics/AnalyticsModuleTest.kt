package com.obdaria.core.analytics

import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * X2: a screen view and an action pass through the analytics engine to the Launch SDK (stand-in)
 * with the page name, the page path and the caller's context data.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsModuleTest {

    @Test
    fun screenViewAndActionReachTheSdkWithPageNameAndContextData() {
        // Launch alone: the app's own start (its application class, here or in an earlier test of
        // this process) also starts the older SDK, whose visitor id would then be used.
        AnalyticsModule.ANALYTICS.adobeAnalytics = false
        AnalyticsModule.init(
            RuntimeEnvironment.getApplication(), true,
            adobeLaunchConfig = AdobeLaunchConfiguration("launch-id", "banner", "shop", "delivery", isAFSDKEnabled = true)
        )

        val pageName = "appand:banner:delivery:home"
        // The null value is there to check that an entry without a value is dropped.
        trackState(pageName, PagePath("delivery", "home"), mapOf("sf.action" to "screenLoad", "sf.previouspage" to null))
        trackAction("add_to_cart", mapOf("sf.pagename" to pageName, "sf.cartitemcount" to 3))

        // Hits are read from the SDK's log, in the order of the calls, which the destructuring
        // below relies on.
        val hits = ShadowLog.getLogsForTag("AdobeExperienceSDK").map { it.msg }.filter { it.startsWith("Analytics hit") }
        assertEquals(2, hits.size)
        val (state, action) = hits
        assertTrue(state, state.contains("track state \"$pageName\""))
        // PagePath("delivery", "home") gives the subsection value home.
        assertTrue(state, state.contains("sf.subsection1=home") && state.contains("sf.action=screenLoad"))
        // Banner and channel come from the AdobeLaunchConfiguration arguments above, not from the
        // call.
        assertTrue(state, state.contains("sf.banner=banner") && state.contains("sf.channel=delivery"))
        // Exactly 38 digits, the visitor id form expected with Launch alone, as set up above.
        assertTrue(state, Regex("sf\\.visitorID=\\d{38}").containsMatchIn(state))
        // a context value without a value is not sent
        assertFalse(state, state.contains("sf.previouspage"))
        assertTrue(action, action.contains("track action \"add_to_cart\""))
        assertTrue(action, action.contains("sf.pagename=$pageName") && action.contains("sf.cartitemcount=3"))
        // the engine's own audit trail saw both
        val audit = ShadowLog.getLogsForTag(AUDIT_TAG).map { it.msg }
        // The audit entries start with a capital T, unlike the SDK's hits.
        assertTrue(audit.toString(), audit.contains("Track state \"$pageName\"") && audit.contains("Track action \"add_to_cart\""))
    }
}
