package com.dornerel.core.component.featureFlags

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.featureFlags.api.HandleGetFeatureFlags
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    @Test
    fun errorBodyGivesTheFirstSubErrorAndUnreadableBodyAServerError() {
        val errors = mutableListOf<NetworkErrorWrapper>()
        val handler = HandleGetFeatureFlags(object : SuspendedDelegate<List<FeatureFlagsAPIResponse>?> {
            override suspend fun onSuccess(response: List<FeatureFlagsAPIResponse>?) {}

            override suspend fun onError(error: NetworkErrorWrapper) {
                errors += error
            }
        })

        runBlocking {
            // The first subError's message wins over the top-level message, while errorCode comes
            // from the top level.
            handler.returnSuspendedError(BaseNetworkError("""{"errorCode":"FF1","message":"bad","subErrors":[{"message":"zip missing"}]}""", 400))
            // A body that is not JSON gives UNKNOWN_ERROR_CODE. The HTTP status is kept and it
            // counts as a server error.
            handler.returnSuspendedError(BaseNetworkError("<html>", 502))
        }

        assertEquals("zip missing", errors[0].errorString)
        assertEquals("FF1", errors[0].errorCode)
        // 400 counts as a client error, 502 as a server error.
        assertEquals(false, errors[0].isServerError)
        assertEquals(BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), errors[1].errorCode)
        assertEquals(true, errors[1].isServerError)
        assertEquals(502, errors[1].httpStatus)
    }

    @Test
    fun savedFlagsAreReadWithoutCaseAndUnknownFlagsTakeTheDefault() {
        val preferences = FeatureFlagsPreferences(RuntimeEnvironment.getApplication())
        // Names are saved as given, and the values use mixed case and words.
        preferences.saveFeatures(listOf(FeatureFlagsAPIResponse("DugArrival", "TRUE"), FeatureFlagsAPIResponse("slots", "no")))

        // Lookup ignores case. "TRUE" reads as enabled and "no" as disabled.
        assertTrue(preferences.featureEnabled("dugarrival"))
        assertFalse(preferences.featureEnabled("slots"))
        // A name never saved takes the default, which is true unless passed.
        assertTrue(preferences.featureEnabled("unknown"))
        assertFalse(preferences.featureEnabled("unknown", false))
    }
}
